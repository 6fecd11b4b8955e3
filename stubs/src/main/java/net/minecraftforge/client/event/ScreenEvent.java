package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;

/** Stand-in for Forge's ScreenEvent.Init.Post, fired after a screen is initialised. */
public class ScreenEvent {
    public static class Init {
        public static class Post {
            private final Screen screen;

            public Post(Screen screen) { this.screen = screen; }

            public Screen getScreen() { return screen; }
        }
    }
}
