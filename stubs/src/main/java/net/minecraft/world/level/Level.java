package net.minecraft.world.level;

/** Stand-in for Minecraft's Level under Mojang/SRG names: client side or server side. */
public class Level {
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }
}
