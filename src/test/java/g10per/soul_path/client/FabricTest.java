/*
 * Runs the mod inside this repository's Fabric-style client. Before all tests the launcher runs
 * the mod's entrypoints. Before each test the pending-respawn mark is cleared and a death screen
 * is opened through method_1507, which fires AFTER_INIT. Each test clicks Respawn and then drives
 * the maze screen by rendering frames with the mouse over chosen cells. Private MazeGameScreen
 * fields are read by reflection, and respawnRequests on the player counts the respawn calls
 * actually sent.
 */
package g10per.soul_path.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FabricTest {
    static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() throws Exception {
        Launcher.loadMod();
    }

    @BeforeEach
    void die() {
        SoulPathClient.clearPendingRespawn();
        client.method_1507(new class_418());
    }

    @Test
    void deathMarksThePlayerAndRespawnOpensTheMazeWhichEscapeDoesNotClose() {
        assertTrue(SoulPathClient.isPendingRespawn(client.field_1724.method_5667()));
        int requests = client.field_1724.respawnRequests;
        clickRespawn();
        // 256 is the key code class_437 treats as escape. The assertions check that the maze
        // screen stays open and that no respawn was sent.
        client.screen.method_25404(256, 0, 0);
        assertTrue(client.screen instanceof MazeGameScreen);
        assertEquals(requests, client.field_1724.respawnRequests);
    }

    @Test
    void wallCostsALifeAndThreeLostGiveANewMaze() throws Exception {
        clickRespawn();
        Object maze = field("maze");
        List<Object> lives = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            moveTo(1, 1);
            moveTo(0, 1);
            lives.add(field("lives"));
        }
        // Each round enters the start (1,1) and then the border wall at (0,1). Lives go 2, then 1,
        // and the third loss resets them to 3 with a different maze object.
        assertEquals(List.of(2, 1, 3), lives);
        assertNotSame(maze, field("maze"));
    }

    @Test
    void solvedPathWinsThenRespawnsAfterOneAndAHalfSeconds() throws Exception {
        clickRespawn();
        int requests = client.field_1724.respawnRequests;
        moveTo(1, 1);
        // The solver assumes a 21-cell maze whose target is (19,19), and its path leaves out the
        // start that moveTo(1, 1) has just entered.
        for (int[] cell : MazeGeneratorTest.solve((MazeGenerator) field("maze"))) {
            moveTo(cell[0], cell[1]);
        }
        assertTrue(SoulPathClient.isMazeCompleted());
        assertEquals(requests, client.field_1724.respawnRequests);
        // Waits past the 1.5 second delay. The next frame gives the screen its chance to send the
        // respawn and close.
        Thread.sleep(1600);
        frame(0, 0);
        assertEquals(requests + 1, client.field_1724.respawnRequests);
        assertNull(client.screen);
    }

    private void clickRespawn() {
        // class_418 draws the button from height/4+72 to height/4+92 and 100 pixels either side of
        // the centre, so height/4+80 lands inside it.
        client.screen.method_25402(client.width / 2, client.height / 4 + 80, 0);
    }

    private void moveTo(int x, int y) throws Exception {
        int cell = (int) field("cellSize");
        for (int i = 0; i < 8; i++) {
            frame((int) field("mazeLeft") + x * cell + cell / 2, (int) field("mazeTop") + y * cell + cell / 2);
        }
    }

    private void frame(int mouseX, int mouseY) {
        client.render(new class_332(new BufferedImage(client.width, client.height, BufferedImage.TYPE_INT_ARGB).createGraphics()), mouseX, mouseY);
    }

    /**
     * Reads from whatever screen is current, so it throws if that screen is not a MazeGameScreen.
     */
    private static Object field(String name) throws Exception {
        Field field = MazeGameScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(client.screen);
    }
}
