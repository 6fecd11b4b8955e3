package net.minecraft;

/** Stand-in for Minecraft's DeathScreen (class_418): a title and a Respawn button that calls the player's method_7331(). */
public class class_418 extends class_437 {
    public class_418() { super(class_2561.method_43471("deathScreen.title")); }

    @Override public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        int x = field_22789 / 2, y = field_22790 / 4 + 72;
        graphics.method_25294(0, 0, field_22789, field_22790, 0xA0500000);
        graphics.method_25300(field_22793, "You Died!", x, 60, 0xFFFFFF);
        graphics.method_25294(x - 100, y, x + 100, y + 20, 0xFF6F6F6F);
        graphics.method_25300(field_22793, "Respawn", x, y + 5, 0xFFFFFF);
    }

    /**
     * The button answers at once here; Minecraft's death screen keeps its buttons disabled for
     * about the first second.
     */
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        int x = field_22789 / 2, y = field_22790 / 4 + 72;
        boolean onButton = Math.abs(mouseX - x) <= 100 && mouseY >= y && mouseY <= y + 20;
        if (onButton) {
            field_22787.field_1724.method_7331();
        }
        return onButton;
    }
}
