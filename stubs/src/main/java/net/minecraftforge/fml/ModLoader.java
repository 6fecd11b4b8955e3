package net.minecraftforge.fml;

import java.util.Arrays;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

/**
 * Stand-in for Forge Mod Loader on the client: of the mod classes it is given (what FML's scan would find),
 * it constructs each @Mod class and registers each @Mod.EventBusSubscriber class for CLIENT on the Forge bus.
 */
public final class ModLoader {
    public static final IEventBus FORGE_BUS = new IEventBus();

    public static void load(String... classNames) throws ReflectiveOperationException {
        for (String name : classNames) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                FORGE_BUS.register(type);
            }
        }
    }
}
