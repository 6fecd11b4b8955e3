package net.minecraft;

/** Stand-in for Minecraft's TextRenderer (class_327); the stand-in class_332 draws text with java.awt's font. */
public class class_327 {}
