package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Forge's PlayerEvent.PlayerRespawnEvent. */
public class PlayerEvent {
    /**
     * This event has no end-conquered flag, unlike Forge's PlayerRespawnEvent.
     */
    public static class PlayerRespawnEvent {
        private final Player player;

        public PlayerRespawnEvent(Player player) { this.player = player; }

        public Player getEntity() { return player; }
    }
}
