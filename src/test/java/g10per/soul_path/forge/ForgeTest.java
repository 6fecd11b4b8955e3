/*
 * Loads the Forge entry classes through ModLoader, then posts events on FORGE_BUS to exercise the
 * client handlers. An Init.Post for a death screen marks the local player as pending respawn,
 * while the same event for a plain screen does not. A respawn event clears the mark only when the
 * player's Level is client side.
 */
package g10per.soul_path.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import g10per.soul_path.client.SoulPathClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ForgeTest {
    /**
     * UUID of the local player of the single Minecraft instance, the player the handlers mark and
     * clear.
     */
    final UUID player = Minecraft.m_91087_().f_91074_.m_20148_();

    @BeforeAll
    static void load() throws Exception {
        // The client class is given by name, so ModLoader registers its client @EventBusSubscriber
        // methods. SoulPathForge is constructed only if it carries @Mod.
        ModLoader.load(SoulPathForge.class.getName(), "g10per.soul_path.forge.client.SoulPathForgeClient");
    }

    @Test
    void deathScreenMarksThePlayerAndAnotherScreenDoesNot() throws Exception {
        SoulPathClient.clearPendingRespawn();
        // Cleared first, so any mark seen afterwards must come from the events posted here.
        ModLoader.FORGE_BUS.post(new ScreenEvent.Init.Post(new Screen()));
        assertFalse(SoulPathClient.isPendingRespawn(player));
        ModLoader.FORGE_BUS.post(new ScreenEvent.Init.Post(new DeathScreen()));
        assertTrue(SoulPathClient.isPendingRespawn(player));
    }

    @Test
    void clientSideRespawnClearsTheMarkAndServerSideDoesNot() throws Exception {
        SoulPathClient.setPendingRespawn(player);
        // Same UUID, but in a server-side Level(false), so the mark has to survive this event.
        ModLoader.FORGE_BUS.post(new PlayerEvent.PlayerRespawnEvent(new Player(new Level(false), player)));
        assertTrue(SoulPathClient.isPendingRespawn(player));
        ModLoader.FORGE_BUS.post(new PlayerEvent.PlayerRespawnEvent(Minecraft.m_91087_().f_91074_));
        assertFalse(SoulPathClient.isPendingRespawn(player));
    }
}
