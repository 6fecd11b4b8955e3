package g10per.soul_path.forge;

import dev.architectury.platform.forge.EventBuses;

import g10per.soul_path.SoulPath;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SoulPath.MOD_ID)
public final class SoulPathForge {
    /**
     * The event bus must be registered before SoulPath.init so that content registered during init
     * is handled at the right time.
     */
    public SoulPathForge() {
        // Submit our event bus to let Architectury API register our content on the right time.
        EventBuses.registerModEventBus(SoulPath.MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());

        // Run our common setup.
        SoulPath.init();
    }
}
