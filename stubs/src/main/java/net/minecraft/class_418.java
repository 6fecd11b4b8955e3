package net.minecraft;

/** Stand-in for Minecraft's DeathScreen (class_418): a title and a Respawn button that calls the player's method_7331(). */
public class class_418 extends class_437 {
    public class_418() {
        super(class_2561.method_43471("deathScreen.title"));
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xA0500000);
        graphics.method_25300(field_22793, "You Died!", field_22789 / 2, 60, 0xFFFFFF);
        graphics.method_25294(field_22789 / 2 - 100, field_22790 / 4 + 72, field_22789 / 2 + 100, field_22790 / 4 + 92, 0xFF6F6F6F);
        graphics.method_25300(field_22793, "Respawn", field_22789 / 2, field_22790 / 4 + 77, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (Math.abs(mouseX - field_22789 / 2) > 100 || mouseY < field_22790 / 4 + 72 || mouseY > field_22790 / 4 + 92) {
            return false;
        }
        field_22787.field_1724.method_7331();
        return true;
    }
}
