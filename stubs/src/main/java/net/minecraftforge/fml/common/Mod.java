package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Forge's @Mod and @Mod.EventBusSubscriber, read by the stand-in ModLoader. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        /**
         * Forge defaults these three; here each must be given.
         */
        String modid();

        Bus bus();

        Dist[] value();

        enum Bus {
            FORGE
        }
    }
}
