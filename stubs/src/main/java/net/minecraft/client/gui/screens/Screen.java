package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's Screen under Mojang names. */
public class Screen {}
