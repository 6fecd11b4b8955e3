package net.minecraft;

/** Stand-in for Minecraft's Screen (class_437). */
public class class_437 {
    public class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793;

    protected class_437(class_2561 title) {}

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        method_25426();
    }

    protected void method_25426() {}
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {}
    public void method_25420(class_332 graphics) { graphics.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    public void method_25410(class_310 client, int width, int height) { init(client, width, height); }
    public boolean method_25421() { return true; }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft's Screen first asks shouldCloseOnEsc and then calls
        // close().
        if (keyCode == 256) {
            field_22787.method_1507(null);
        }
        return keyCode == 256;
    }
}
