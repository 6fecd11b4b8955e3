package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player under Mojang/SRG names. */
public class Player {
    private final Level level;
    private final UUID uuid;

    public Player(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public UUID m_20148_() { return uuid; }

    public Level m_9236_() { return level; }
}
