/*
 * Runs a mouse-driven maze game on a 21x21 grid from MazeGenerator. Each method_25394 call both
 * draws and advances play, so speed is per call: the marker waits for the mouse to touch it, then
 * chases it, and any wall contact costs one of three lives and sends it back to the start. Layout
 * (cellSize, mazeLeft, mazeTop) must exist before positions mean anything, so method_25426
 * computes it and then calls resetGame. A win reports to SoulPathClient.completeMaze, shows a
 * victory line for 1.5 s, then calls method_7331 on the local player and passes null to
 * method_1507.
 */
package g10per.soul_path.client;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

public class MazeGameScreen extends class_437 {
    // 固定迷宫尺寸
    private static final int MAZE_SIZE = 21;
    /**
     * Collision treats half of this, 2.5 px, as the marker radius, while drawing uses at least 3
     * px.
     */
    private static final float PLAYER_SIZE = 5.0f;  // 玩家大小（像素）
    private static final float MOVE_SPEED = 3.0f;   // 移动速度（像素/帧）
    /**
     * When lives run out they return to this count along with a new maze.
     */
    private static final int MAX_LIVES = 3;
    
    /**
     * Passed to SoulPathClient.completeMaze, which only sets its flag when this matches the
     * pending id.
     */
    private final UUID playerUUID;
    
    private MazeGenerator maze;
    /**
     * Pixel side of one cell; 0 until calculateCellSize runs.
     */
    private int cellSize;
    private float playerX, playerY;  // 玩家中心坐标（相对于迷宫）
    /**
     * Pixel center of cell (19,19) relative to the maze corner, halved with integer division.
     */
    private int targetX, targetY;    // 终点坐标
    private boolean gameWon;
    /**
     * Cleared again by resetGame after every wall hit, so each retry needs a new start touch.
     */
    private boolean isStarted;
    private long winTime;
    /**
     * Screen pixel of the maze's top-left corner.
     */
    private int mazeLeft, mazeTop;
    private int lives;
    
    // 玩家轨迹点
    private final List<TrailPoint> trail = new ArrayList<>();
    /**
     * Once this many points are stored, the oldest one is dropped.
     */
    private static final int MAX_TRAIL_LENGTH = 30;
    
    public MazeGameScreen(UUID playerUUID) {
        super(class_2561.method_43471("screen.soul_path.title"));
        this.playerUUID = playerUUID;
        // 使用时间戳作为种子，确保每次游戏开始都是不同的迷宫
        this.maze = new MazeGenerator(MAZE_SIZE, System.currentTimeMillis());
        this.gameWon = false;
        this.isStarted = false;
        this.lives = MAX_LIVES;
        // cellSize is still 0 here, so player and target both land at pixel 0; the resetGame call
        // in method_25426 sets the real positions.
        resetGame();
    }
    
    /**
     * With cellSize 20 the player starts at 20+10 = 30 and the target sits at 19*20+10 = 390 on
     * each axis. Lives, the maze and gameWon are not touched.
     */
    private void resetGame() {
        // 玩家从迷宫左上角开始
        this.playerX = 1 * cellSize + cellSize / 2.0f;  // 起点在迷宫左上角
        this.playerY = 1 * cellSize + cellSize / 2.0f;
        // 终点是起点的对称位置（右下角）
        this.targetX = (MAZE_SIZE - 2) * cellSize + cellSize / 2;
        this.targetY = (MAZE_SIZE - 2) * cellSize + cellSize / 2;
        this.isStarted = false;
        this.trail.clear();
    }
    
    @Override
    protected void method_25426() {
        calculateCellSize();
        calculateMazePosition();
        // Depends on the fresh cellSize, so it must follow calculateCellSize.
        resetGame();
    }
    
    /**
     * Fits 21 cells into the screen minus 80 px across and 140 px down, then clamps to 12..28: an
     * 854x480 screen gives min(774, 340)/21 = 16.
     */
    private void calculateCellSize() {
        int availableWidth = this.field_22789 - 80;
        int availableHeight = this.field_22790 - 140;
        
        cellSize = Math.min(availableWidth, availableHeight) / MAZE_SIZE;
        cellSize = class_3532.method_15340(cellSize, 12, 28);
    }
    
    private void calculateMazePosition() {
        // Centers the maze: width 854 with cellSize 16 gives (854-336)/2 = 259.
        mazeLeft = (this.field_22789 - MAZE_SIZE * cellSize) / 2;
        mazeTop = (this.field_22790 - MAZE_SIZE * cellSize) / 2;
    }
    
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        this.method_25420(graphics);
        // Repeated on each draw so the maze stays centered after size changes.
        calculateMazePosition();
        
        // 迷宫背景
        graphics.method_25294(mazeLeft, mazeTop, mazeLeft + MAZE_SIZE * cellSize, mazeTop + MAZE_SIZE * cellSize, 0xFF0F1020);
        
        // 发光边框
        graphics.method_25294(mazeLeft - 1, mazeTop - 1, mazeLeft + MAZE_SIZE * cellSize + 1, mazeTop, 0xFF3A3A5A);
        graphics.method_25294(mazeLeft - 1, mazeTop + MAZE_SIZE * cellSize, mazeLeft + MAZE_SIZE * cellSize + 1, mazeTop + MAZE_SIZE * cellSize + 1, 0xFF3A3A5A);
        graphics.method_25294(mazeLeft - 1, mazeTop, mazeLeft, mazeTop + MAZE_SIZE * cellSize, 0xFF3A3A5A);
        graphics.method_25294(mazeLeft + MAZE_SIZE * cellSize, mazeTop, mazeLeft + MAZE_SIZE * cellSize + 1, mazeTop + MAZE_SIZE * cellSize, 0xFF3A3A5A);
        
        // 迷宫墙体
        for (int y = 0; y < MAZE_SIZE; y++) {
            for (int x = 0; x < MAZE_SIZE; x++) {
                if (maze.isWall(x, y)) {
                    int blockX = mazeLeft + x * cellSize;
                    int blockY = mazeTop + y * cellSize;
                    graphics.method_25294(blockX, blockY, blockX + cellSize, blockY + cellSize, 0xFF2D2D4D);
                }
            }
        }
        
        // 绘制玩家轨迹
        for (int i = 0; i < trail.size(); i++) {
            TrailPoint point = trail.get(i);
            // The oldest point is faintest; with 30 points the newest gets 29/30*0.6, about 0.58,
            // which is alpha 147.
            float alpha = (float)i / trail.size() * 0.6f;
            int trailColor = ((int)(255 * alpha) << 24) | 0x4ADE80;
            graphics.method_25294(mazeLeft + (int)point.x - 2, mazeTop + (int)point.y - 2,
                         mazeLeft + (int)point.x + 2, mazeTop + (int)point.y + 2, trailColor);
        }
        
        // 终点（发光效果）
        float pulse = (float)Math.sin(System.currentTimeMillis() / 200.0) * 0.3f + 0.7f;
        // At least 3 px; cellSize 16 gives 4.
        int targetRadius = Math.max(3, cellSize / 4);
        int tx = mazeLeft + targetX;
        int ty = mazeTop + targetY;
        // The sine above keeps pulse between 0.4 and 1.0 over about 1.26 s, scaling red and green
        // while the glow keeps alpha 0x44.
        int glowColor = 0x44000000 | ((int)(255 * pulse) << 16) | ((int)(100 * pulse) << 8);
        graphics.method_25294(tx - targetRadius - 3, ty - targetRadius - 3, tx + targetRadius + 3, ty + targetRadius + 3, glowColor);
        int targetColor = 0xFF000000 | ((int)(255 * pulse) << 16) | ((int)(140 * pulse) << 8);
        graphics.method_25294(tx - targetRadius, ty - targetRadius, tx + targetRadius, ty + targetRadius, targetColor);
        
        // 玩家
        int px = mazeLeft + (int)playerX;
        int py = mazeTop + (int)playerY;
        // 2.5 truncates to 2, so Math.max makes the drawn radius 3.
        int playerRadius = Math.max(3, (int)(PLAYER_SIZE / 2));
        graphics.method_25294(px - playerRadius - 1, py - playerRadius - 1, px + playerRadius + 1, py + playerRadius + 1, 0xFF2A9D5F);
        graphics.method_25294(px - playerRadius, py - playerRadius, px + playerRadius, py + playerRadius, 0xFF4ADE80);
        
        // 生命值
        graphics.method_27535(this.field_22793, class_2561.method_43471("screen.soul_path.lives"), mazeLeft, mazeTop - 25, 0xFFFFFF);
        // Hearts are 12 px squares 16 px apart, red below the remaining lives and gray after.
        for (int i = 0; i < MAX_LIVES; i++) {
            int heartX = mazeLeft + 35 + i * 16;
            int heartY = mazeTop - 27;
            graphics.method_25294(heartX, heartY, heartX + 12, heartY + 12, 
                         i < lives ? 0xFFFF5555 : 0xFF444444);
        }
        
        // 标题
        graphics.method_25300(this.field_22793, class_2561.method_43471("screen.soul_path.goal").getString(), 
                this.field_22789 / 2, mazeTop - 45, 0xFFFFFF);
        
        // 状态提示
        if (!isStarted && !gameWon) {
            graphics.method_25300(this.field_22793, class_2561.method_43471("screen.soul_path.start").getString(), 
                    this.field_22789 / 2, mazeTop - 25, 0xAAAAAA);
        } else if (isStarted && !gameWon) {
            graphics.method_25300(this.field_22793, class_2561.method_43471("screen.soul_path.warning").getString(), 
                    this.field_22789 / 2, mazeTop - 25, 0xFFAA55);
        }
        
        // 玩家移动（鼠标跟随，碰到墙壁扣血）
        if (!gameWon) {
            float relMouseX = class_3532.method_15340(mouseX - mazeLeft, 0, MAZE_SIZE * cellSize);
            float relMouseY = class_3532.method_15340(mouseY - mazeTop, 0, MAZE_SIZE * cellSize);
            
            // Play starts once the mouse comes within 10 px of the marker center.
            if (!isStarted) {
                float startDx = relMouseX - playerX;
                float startDy = relMouseY - playerY;
                if (Math.sqrt(startDx * startDx + startDy * startDy) < 10) {
                    isStarted = true;
                }
            } else {
                // 记录轨迹
                if (trail.size() >= MAX_TRAIL_LENGTH) {
                    trail.remove(0);
                }
                // The pre-move position is recorded on every call after the start, even when the
                // marker stays still.
                trail.add(new TrailPoint(playerX, playerY));
                
                float dx = relMouseX - playerX;
                float dy = relMouseY - playerY;
                float distance = (float)Math.sqrt(dx * dx + dy * dy);
                
                if (distance > 0.1f) {
                    // The unit direction times min(3, distance) never overshoots the mouse: at
                    // distance 2 the step is exactly 2 px.
                    float moveX = (dx / distance) * Math.min(MOVE_SPEED, distance);
                    float moveY = (dy / distance) * Math.min(MOVE_SPEED, distance);
                    
                    // Each axis is tested alone from the current position; if either would touch a
                    // wall the whole step is dropped and a life is lost, so the marker cannot
                    // slide along walls.
                    if (!checkCollision(playerX + moveX, playerY) && !checkCollision(playerX, playerY + moveY)) {
                        playerX += moveX;
                        playerY += moveY;
                    } else {
                        lives--;
                        if (lives <= 0) {
                            // 生命耗尽，重新生成迷宫
                            this.maze = new MazeGenerator(MAZE_SIZE, System.currentTimeMillis());
                            lives = MAX_LIVES;
                        }
                        resetGame();
                    }
                }
            }
            
            // 检查是否到达终点
            float goalDx = targetX - playerX;
            float goalDy = targetY - playerY;
            // The marker center must be within 7.5 px of the target center; this also runs before
            // the start touch, and setting gameWon keeps the notification to one call.
            if (Math.sqrt(goalDx * goalDx + goalDy * goalDy) < 7.5) {
                gameWon = true;
                winTime = System.currentTimeMillis();
                // 通知游戏完成
                SoulPathClient.completeMaze(playerUUID);
            }
        } else {
            // 1.5秒后自动返回
            if (System.currentTimeMillis() - winTime > 1500) {
                // Runs after 1.5 s; method_7331 is skipped if field_1724 is null, but
                // method_1507(null) always follows.
                class_310 mc = class_310.method_1551();
                // 发送重生包
                if (mc.field_1724 != null) {
                    mc.field_1724.method_7331();
                }
                this.field_22787.method_1507(null);
            } else {
                // "§a" is the Minecraft green formatting code.
                graphics.method_25300(this.field_22793, "§a" + class_2561.method_43471("screen.soul_path.victory").getString(), 
                        this.field_22789 / 2, mazeTop + MAZE_SIZE * cellSize + 30, 0x4ADE80);
            }
        }
        
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
    }
    
    /**
     * True when a circle of radius 2.5 at (x, y) overlaps a wall square in the 3x3 cells around
     * the point; the 12 px minimum cell keeps farther walls out of reach. Example: cellSize 20, x
     * = 22.4 beside a wall spanning 0..20 with y inside it: nearest x is 20, distance 2.4 < 2.5, a
     * hit.
     */
    private boolean checkCollision(float x, float y) {
        // 检查玩家中心周围的单元格
        int cellX = (int)(x / cellSize);
        int cellY = (int)(y / cellSize);
        
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int checkX = cellX + dx;
                int checkY = cellY + dy;
                
                if (maze.isWall(checkX, checkY)) {
                    float wallX = checkX * cellSize;
                    float wallY = checkY * cellSize;
                    
                    // 找到墙壁上最接近玩家中心的点
                    float closestX = class_3532.method_15363(x, wallX, wallX + cellSize);
                    float closestY = class_3532.method_15363(y, wallY, wallY + cellSize);
                    
                    // 计算距离
                    float distX = x - closestX;
                    float distY = y - closestY;
                    if (Math.sqrt(distX * distX + distY * distY) < PLAYER_SIZE / 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every key reports handled and super is never called, so superclass key handling does not
        // run.
        return true;
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return true;  // 锁定鼠标
    }
    
    @Override
    public void method_25410(class_310 minecraft, int width, int height) {
        super.method_25410(minecraft, width, height);
        // Only cell size and offsets change; player and target pixels keep the old scale.
        calculateCellSize();
        calculateMazePosition();
    }
    
    @Override
    public boolean method_25421() {
        return false;  // 不暂停游戏
    }
    
    private static class TrailPoint {
        float x, y;
        TrailPoint(float x, float y) { this.x = x; this.y = y; }
    }
}
