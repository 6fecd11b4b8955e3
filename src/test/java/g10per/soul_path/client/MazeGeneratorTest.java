/*
 * Checks MazeGenerator on 21×21 grids. The border and everything beyond it read as wall, the start
 * is open, a path joins start and target, and the seed alone fixes the layout. FabricTest also
 * uses solve to steer the maze screen along a solution.
 */
package g10per.soul_path.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class MazeGeneratorTest {
    /** The cells from the start to the target, by a breadth-first walk; empty when none joins them. */
    static List<int[]> solve(MazeGenerator maze) {
        // Indexed by y*21+x and fixed to size 21. Each entry is the cell the walk first reached
        // that cell from, and null means not yet reached.
        int[][] from = new int[21 * 21][];
        Deque<int[]> queue = new ArrayDeque<>(List.of(new int[] {1, 1}));
        while (!queue.isEmpty()) {
            int[] cell = queue.poll();
            for (int[] next : new int[][] {{cell[0] + 1, cell[1]}, {cell[0] - 1, cell[1]}, {cell[0], cell[1] + 1}, {cell[0], cell[1] - 1}}) {
                // isWall is true outside the grid, so the walk never indexes beyond the array.
                if (!maze.isWall(next[0], next[1]) && from[next[1] * 21 + next[0]] == null) {
                    from[next[1] * 21 + next[0]] = cell;
                    queue.add(next);
                }
            }
        }
        LinkedList<int[]> path = new LinkedList<>();
        // Walks back from the target (19,19). The start has no special entry and is re-reached
        // from a neighbour, so the loop stops at x+y == 2, which only (1,1) gives among open
        // cells. The target is included and the start is not; an unreached target gives an empty
        // list.
        for (int[] cell = {19, 19}; from[cell[1] * 21 + cell[0]] != null && cell[0] + cell[1] > 2; cell = from[cell[1] * 21 + cell[0]]) {
            path.addFirst(cell);
        }
        return path;
    }

    @Test
    void mazeIsClosedOpenAtStartAndTargetAndSolvable() {
        MazeGenerator maze = new MazeGenerator(21, 7);
        for (int i = -1; i <= 21; i++) {
            // Covering -1 through 21 checks both the border ring and the cells just outside it.
            assertTrue(maze.isWall(i, 0) && maze.isWall(i, 20) && maze.isWall(0, i) && maze.isWall(20, i));
            assertTrue(maze.isWall(i, -1) && maze.isWall(i, 21) && maze.isWall(-1, i) && maze.isWall(21, i));
        }
        assertFalse(maze.isWall(1, 1));
        assertFalse(solve(maze).isEmpty());
    }

    @Test
    void seedDecidesTheMaze() {
        assertEquals(layout(1), layout(1));
        assertNotEquals(layout(1), layout(2));
    }

    private static List<Boolean> layout(long seed) {
        MazeGenerator maze = new MazeGenerator(21, seed);
        // Flattens the grid row by row into 441 booleans, so two layouts compare cell by cell.
        return IntStream.range(0, 21 * 21).mapToObj(i -> maze.isWall(i % 21, i / 21)).toList();
    }
}
