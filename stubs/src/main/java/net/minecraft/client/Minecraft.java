package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/** Stand-in for Minecraft's client under Mojang/SRG names: the one instance and its local player. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_ = new LocalPlayer();

    public static Minecraft m_91087_() { return INSTANCE; }
}
