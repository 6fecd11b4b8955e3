package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

/** Stand-in for Forge Mod Loader on the client, given the classes that its scan would find. */
public final class ModLoader {
    public static final IEventBus FORGE_BUS = new IEventBus();

    public static void load(String... classNames) throws ReflectiveOperationException {
        for (String name : classNames) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // bus() and modid() are ignored here, and every client subscriber joins FORGE_BUS;
            // Forge picks the bus from bus().
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                FORGE_BUS.register(type);
            }
        }
    }
}
