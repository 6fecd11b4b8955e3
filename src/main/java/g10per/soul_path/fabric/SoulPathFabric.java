/*
 * Fabric entry point whose only step is calling SoulPath.init.
 */
package g10per.soul_path.fabric;

import g10per.soul_path.SoulPath;

import net.fabricmc.api.ModInitializer;

public final class SoulPathFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        SoulPath.init();
    }
}
