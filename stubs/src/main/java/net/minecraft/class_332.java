package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;

/** Stand-in for Minecraft's DrawContext (class_332): draws onto a java.awt Graphics2D, an image's or the window's. */
public class class_332 {
    private final Graphics2D graphics;

    public class_332(Graphics2D graphics) { this.graphics = graphics; }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        // Reversed corners draw nothing here; Minecraft's fill swaps them first.
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int rgb) {
        return drawText(text.getString(), x, y, rgb);
    }

    /** Centred; "§" and the character after it are a formatting code, not shown. */
    public void method_25300(class_327 textRenderer, String text, int centreX, int y, int rgb) {
        text = text.replaceAll("§.", "");
        drawText(text, centreX - graphics.getFontMetrics().stringWidth(text) / 2, y, rgb);
    }

    private int drawText(String text, int x, int y, int rgb) {
        graphics.setColor(new Color((rgb & 0xFF000000) == 0 ? rgb | 0xFF000000 : rgb, true));
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
        return x + graphics.getFontMetrics().stringWidth(text);
    }
}
