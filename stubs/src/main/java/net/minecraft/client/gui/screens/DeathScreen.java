package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's DeathScreen under Mojang names. */
public class DeathScreen extends Screen {}
