/*
 * Builds a square grid of walls from a seed. Every cell starts as wall. A recursive depth-first
 * walk from (1,1) then opens cells two steps apart, together with the wall cell between each pair.
 * isWall reads the grid and treats any coordinate outside it as wall. A given size and seed always
 * give the same layout, because the walk's only randomness is a seeded Random.
 */
package g10per.soul_path.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MazeGenerator {
    private final boolean[][] walls;
    private final Random random;

    public MazeGenerator(int size, long seed) {
        this.walls = new boolean[size][size];
        this.random = new Random(seed);
        for (boolean[] row : walls) {
            Arrays.fill(row, true);
        }
        carve(1, 1);
    }

    // 随机深度优先，在奇数格上挖出完美迷宫
    private void carve(int x, int y) {
        walls[y][x] = false;
        List<int[]> steps = Arrays.asList(new int[][] {{2, 0}, {-2, 0}, {0, 2}, {0, -2}});
        Collections.shuffle(steps, random);
        for (int[] step : steps) {
            int nextX = x + step[0];
            int nextY = y + step[1];
            // The outer ring is never opened. With size 21, nextX and nextY stay within 1..19, so
            // row and column 0 and 20 keep their walls.
            if (nextX > 0 && nextY > 0 && nextX < walls.length - 1 && nextY < walls.length - 1 && walls[nextY][nextX]) {
                // Halving the step opens the cell in between. A step of (2,0) from (1,1) clears
                // (2,1) before moving on to (3,1).
                walls[y + step[1] / 2][x + step[0] / 2] = false;
                carve(nextX, nextY);
            }
        }
    }

    public boolean isWall(int x, int y) {
        return x < 0 || y < 0 || x >= walls.length || y >= walls.length || walls[y][x];
    }
}
