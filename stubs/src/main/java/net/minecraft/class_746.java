package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746, Mojang: LocalPlayer), the local player. */
public class class_746 {
    private final UUID uuid = UUID.randomUUID();
    public int respawnRequests;

    public UUID method_5667() { return uuid; }

    /** respawn(): stands in for sending the respawn request to the server. */
    public void method_7331() {
        respawnRequests++;
        System.out.println("Respawn request sent for player " + uuid);
    }
}
