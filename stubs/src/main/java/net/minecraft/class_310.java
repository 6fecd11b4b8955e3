package net.minecraft;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/** Stand-in for Minecraft's client (MinecraftClient, class_310): the local player, the screen shown and the game window. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_746 field_1724 = new class_746();
    public class_437 screen;
    public int width = 854, height = 480;
    private int mouseX, mouseY;

    public static class_310 method_1551() { return INSTANCE; }

    /** setScreen: null closes the screen. */
    public void method_1507(class_437 newScreen) {
        // Here null just closes the screen. Minecraft also calls removed() on the old screen, and
        // turns null into the title screen when there is no world, or into the death screen while
        // the player is dead.
        screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, width, height);
            ScreenEvents.AFTER_INIT.forEach(listener -> listener.afterInit(this, newScreen, width, height));
        }
    }

    public void render(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_25294(0, 0, width, height, 0xFF5A7F3A);
        if (screen != null) {
            screen.method_25394(graphics, mouseX, mouseY, 0);
        }
    }

    /** The window, about 60 frames a second; the player starts dead. */
    public void run() {
        method_1507(new class_418());
        JPanel panel = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                if (getWidth() != width || getHeight() != height) {
                    width = getWidth();
                    height = getHeight();
                    if (screen != null) screen.method_25410(class_310.this, width, height);
                }
                render(new class_332((Graphics2D) g), mouseX, mouseY);
            }
        };
        MouseAdapter mouse = new MouseAdapter() {
            @Override public void mouseMoved(MouseEvent e) { mouseX = e.getX(); mouseY = e.getY(); }
            @Override public void mousePressed(MouseEvent e) { if (screen != null) screen.method_25402(e.getX(), e.getY(), e.getButton() - 1); }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        panel.setPreferredSize(new Dimension(width, height));
        JFrame frame = new JFrame("Minecraft 1.20.1 (stand-in)");
        frame.addKeyListener(new KeyAdapter() {
            @Override public void keyPressed(KeyEvent e) { if (screen != null) screen.method_25404(e.getKeyCode() == 27 ? 256 : e.getKeyCode(), 0, 0); }
        });
        frame.add(panel);
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        new Timer(16, e -> panel.repaint()).start();
    }
}
