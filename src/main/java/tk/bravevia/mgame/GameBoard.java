/*
 * Holds the 4×4 grid and the score and applies one move at a time. move reads each row or column
 * in travel order through rowOf and colOf, so one slideAndMerge that always pushes toward index 0
 * serves all four directions. It then writes back only the cells that changed. A new tile is added
 * only when something changed, and canMove tells the caller when no move is left. The caller
 * supplies the Random.
 */
package tk.bravevia.mgame;

import java.util.Random;

/**
 * 2048 的棋盘：4×4 的格子，0 表示空格。移动时方块向一边滑动，相同的两个相邻方块合并成一个，
 * 每个方块一次移动只合并一次，合并得到的数加到分数上；棋盘有变化时再随机放一个 2 或 4。
 */
public class GameBoard {

    public static final int SIZE = 4;

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    /**
     * Indexed [row][col]. It is package-private, so code in the same package can read or preset
     * cells directly.
     */
    final int[][] cells = new int[SIZE][SIZE];

    int score = 0;

    private final Random random;

    public GameBoard(Random random) {
        this.random = random;
    }

    // 新游戏：清空棋盘和分数，放两个方块
    public void newGame() {
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                cells[row][col] = 0;
            }
        }
        score = 0;
        addRandomTile();
        addRandomTile();
    }

    public int getScore() {
        return score;
    }

    public int get(int row, int col) {
        return cells[row][col];
    }

    /**
     * 向 direction 移动一次。棋盘变了就加一个新方块并返回 true，没变返回 false。
     */
    public boolean move(int direction) {
        boolean changed = false;
        for (int line = 0; line < SIZE; line++) {
            // 按移动方向取出一行（或一列）：下标 0 是方块滑向的那一端
            int[] values = new int[SIZE];
            for (int i = 0; i < SIZE; i++) {
                values[i] = cells[rowOf(direction, line, i)][colOf(direction, line, i)];
            }
            // Each line is read in full before any write, and no two lines share a cell, so the
            // lines do not affect each other.
            int[] moved = slideAndMerge(values);
            for (int i = 0; i < SIZE; i++) {
                if (moved[i] != values[i]) {
                    changed = true;
                    cells[rowOf(direction, line, i)][colOf(direction, line, i)] = moved[i];
                }
            }
        }
        if (changed) {
            addRandomTile();
        }
        return changed;
    }

    // 还能不能移动：有空格，或者有相邻的两个相同方块
    public boolean canMove() {
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                if (cells[row][col] == 0) {
                    return true;
                }
                // Only the right and lower neighbours are checked; together they cover every
                // adjacent pair once.
                if (col + 1 < SIZE && cells[row][col] == cells[row][col + 1]) {
                    return true;
                }
                if (row + 1 < SIZE && cells[row][col] == cells[row + 1][col]) {
                    return true;
                }
            }
        }
        return false;
    }

    // 一行向下标 0 滑动并合并，合并出的数加到分数上
    private int[] slideAndMerge(int[] values) {
        int[] result = new int[SIZE];
        int count = 0;
        boolean lastMerged = false;
        for (int value : values) {
            if (value == 0) {
                continue;
            }
            // lastMerged stops a freshly merged tile from merging again. [2,2,4,0] gives [4,4,0,0]
            // for 4 points, and [2,2,2,2] gives [4,4,0,0] for 8.
            if (count > 0 && !lastMerged && result[count - 1] == value) {
                result[count - 1] = value * 2;
                score += value * 2;
                lastMerged = true;
            } else {
                result[count++] = value;
                lastMerged = false;
            }
        }
        return result;
    }

    private static int rowOf(int direction, int line, int i) {
        switch (direction) {
            case UP:
                return i;
            case DOWN:
                return SIZE - 1 - i;
            default:
                return line;
        }
    }

    private static int colOf(int direction, int line, int i) {
        switch (direction) {
            case LEFT:
                return i;
            case RIGHT:
                return SIZE - 1 - i;
            default:
                return line;
        }
    }

    // 在一个随机的空格里放 2（九成）或 4（一成）
    void addRandomTile() {
        int empty = 0;
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                if (cells[row][col] == 0) {
                    empty++;
                }
            }
        }
        if (empty == 0) {
            return;
        }
        // Example: with 5 empty cells and which set to 2, the third empty cell in row-major order
        // is filled, because the post-decrement reaches 0 there.
        int which = random.nextInt(empty);
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                if (cells[row][col] == 0 && which-- == 0) {
                    cells[row][col] = random.nextInt(10) == 0 ? 4 : 2;
                    return;
                }
            }
        }
    }
}
