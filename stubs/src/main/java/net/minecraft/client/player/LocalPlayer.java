package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LocalPlayer under Mojang names: a player in the client's level. */
public class LocalPlayer extends Player {
    public LocalPlayer() { super(new Level(true), UUID.randomUUID()); }
}
