/*
 * Marks a pending respawn in SoulPathClient when a death screen finishes initializing, and clears
 * it when a client-side respawn event arrives for the same player. The two handlers share no state
 * of their own.
 */
package g10per.soul_path.forge.client;

import g10per.soul_path.SoulPath;
import g10per.soul_path.client.SoulPathClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SoulPath.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SoulPathForgeClient {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Other screens' init events are ignored.
        if (event.getScreen() instanceof DeathScreen) {
            Minecraft mc = Minecraft.m_91087_();
            // With no player present there is nothing to mark.
            if (mc.f_91074_ != null) {
                SoulPathClient.setPendingRespawn(mc.f_91074_.m_20148_());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Clearing only happens client-side and only for the player that was marked.
        if (event.getEntity().m_9236_().m_5776_() &&
                SoulPathClient.isPendingRespawn(event.getEntity().m_20148_())) {
            SoulPathClient.clearPendingRespawn();
        }
    }
}
