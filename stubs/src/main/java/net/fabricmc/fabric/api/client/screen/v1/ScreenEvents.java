package net.fabricmc.fabric.api.client.screen.v1;

import java.util.ArrayList;

import net.minecraft.class_310;
import net.minecraft.class_437;

/** Stand-in for Fabric API's ScreenEvents: AFTER_INIT, which the stand-in class_310 fires once a screen is initialised. */
public final class ScreenEvents {
    public static final Event AFTER_INIT = new Event();

    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    public static final class Event extends ArrayList<AfterInit> {
        public void register(AfterInit listener) { add(listener); }
    }
}
