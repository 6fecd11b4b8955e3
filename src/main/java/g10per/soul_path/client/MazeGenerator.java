package g10per.soul_path.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Random;

public class MazeGenerator {
    private final boolean[][] walls;

    // 在奇数格上随机深度优先挖出完美迷宫，从起点 (1, 1) 出发
    public MazeGenerator(int size, long seed) {
        this.walls = new boolean[size][size];
        for (boolean[] row : walls) {
            Arrays.fill(row, true);
        }
        Random random = new Random(seed);
        Deque<int[]> stack = new ArrayDeque<>();
        walls[1][1] = false;
        stack.push(new int[] {1, 1});
        while (!stack.isEmpty()) {
            int[] cell = stack.peek();
            List<int[]> next = new ArrayList<>();
            for (int[] step : new int[][] {{2, 0}, {-2, 0}, {0, 2}, {0, -2}}) {
                int x = cell[0] + step[0];
                int y = cell[1] + step[1];
                if (x > 0 && y > 0 && x < size - 1 && y < size - 1 && walls[y][x]) {
                    next.add(new int[] {x, y});
                }
            }
            if (next.isEmpty()) {
                stack.pop();
                continue;
            }
            int[] chosen = next.get(random.nextInt(next.size()));
            walls[(cell[1] + chosen[1]) / 2][(cell[0] + chosen[0]) / 2] = false;
            walls[chosen[1]][chosen[0]] = false;
            stack.push(chosen);
        }
    }

    public boolean isWall(int x, int y) {
        return x < 0 || y < 0 || x >= walls.length || y >= walls.length || walls[y][x];
    }
}
