/*
 * Static state shared by the death-screen listener and the maze screen: one pending player id and
 * a completion flag, where a win only counts for the pending id.
 */
package g10per.soul_path.client;

import java.util.UUID;

public class SoulPathClient {

    private static UUID pendingRespawnPlayer = null;
    private static boolean mazeCompleted = false;

    public static void init() {}
    
    /**
     * A new pending id always clears any earlier completion.
     */
    public static void setPendingRespawn(UUID playerUUID) {
        pendingRespawnPlayer = playerUUID;
        mazeCompleted = false;
    }
    
    public static boolean isPendingRespawn(UUID playerUUID) {
        return pendingRespawnPlayer != null && pendingRespawnPlayer.equals(playerUUID);
    }
    
    public static void completeMaze(UUID playerUUID) {
        if (isPendingRespawn(playerUUID)) {
            mazeCompleted = true;
        }
    }
    
    public static boolean isMazeCompleted() {
        return mazeCompleted;
    }
    
    public static void clearPendingRespawn() {
        pendingRespawnPlayer = null;
        mazeCompleted = false;
    }
}
