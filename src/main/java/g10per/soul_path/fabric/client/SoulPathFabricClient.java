/*
 * Client entry point: runs SoulPathClient.init, then registers a listener that stores the local
 * player's method_5667 id whenever a class_418 screen finishes initializing.
 */
package g10per.soul_path.fabric.client;

import g10per.soul_path.client.SoulPathClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_418;

public final class SoulPathFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        SoulPathClient.init();
        
        // 监听死亡画面初始化，记录待重生的玩家
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Other screens are ignored; each new match overwrites the id and clears completion.
            if (screen instanceof class_418) {
                if (client.field_1724 != null) {
                    SoulPathClient.setPendingRespawn(client.field_1724.method_5667());
                }
            }
        });
    }
}
