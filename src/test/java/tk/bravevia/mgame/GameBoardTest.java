/*
 * Tests GameBoard's sliding, merging, scoring and end-of-game rules on hand-made 4x4 grids. Each
 * test builds its board through board(), which copies the given rows into cells. It also gives
 * GameBoard a Random whose bounded draws are always 0, so the tile added after a changing move is
 * a 4 in the first empty cell, as the assertions rely on. Results are then read cell by cell and
 * through getScore and canMove.
 */
package tk.bravevia.mgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {

    /** The new tile always goes into the first empty cell and is a 4. */
    static Random firstCellFour() {
        // Only nextInt(int) is overridden, so every bounded draw the board makes returns 0.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
    }

    static GameBoard board(int[][] cells) {
        GameBoard board = new GameBoard(firstCellFour());
        for (int row = 0; row < GameBoard.SIZE; row++) {
            // Cloning each row lets a test edit its input array afterwards without changing a
            // board already built, as the canMove test does. The input must have at least SIZE
            // rows.
            board.cells[row] = cells[row].clone();
        }
        return board;
    }

    @Test
    public void eachTileMergesOncePerMoveAndScoresItsValue() {
        GameBoard board = board(new int[][]{
                {2, 2, 2, 2},
                {2, 2, 4, 0},
                {4, 0, 4, 8},
                {8, 8, 8, 0}});
        assertTrue(board.move(GameBoard.LEFT));
        // the new tile, a 4, takes the first empty cell (0,2)
        assertArrayEquals(new int[]{4, 4, 4, 0}, board.cells[0]);
        // 2,2,4 gives 4,4: the 4 made by the merge does not merge again with the 4 that slid next
        // to it.
        assertArrayEquals(new int[]{4, 4, 0, 0}, board.cells[1]);
        // 4,_,4,8 closes the gap first, so the two 4s merge into 8 and the old 8 stays beside it
        // unmerged.
        assertArrayEquals(new int[]{8, 8, 0, 0}, board.cells[2]);
        // 8,8,8 gives 16,8: the pair nearest the move side merges first and the third 8 is left
        // alone.
        assertArrayEquals(new int[]{16, 8, 0, 0}, board.cells[3]);
        // 4+4 + 4 + 8 + 16
        assertEquals(36, board.getScore());
    }

    @Test
    public void tilesSlideTowardsTheMoveInEveryDirection() {
        int[][] start = {
                {2, 0, 0, 2},
                {0, 0, 0, 0},
                {0, 0, 0, 0},
                {2, 0, 0, 0}};
        // Each direction gets a fresh board from the same start, because move changes the board in
        // place.
        GameBoard right = board(start);
        right.move(GameBoard.RIGHT);
        assertEquals(4, right.get(0, 3));
        assertEquals(2, right.get(3, 3));

        GameBoard up = board(start);
        up.move(GameBoard.UP);
        assertEquals(4, up.get(0, 0));
        assertEquals(2, up.get(0, 3));
        assertEquals(0, up.get(3, 0));

        GameBoard down = board(start);
        down.move(GameBoard.DOWN);
        assertEquals(4, down.get(3, 0));
        assertEquals(2, down.get(3, 3));
        assertEquals(0, down.get(0, 3));
    }

    @Test
    public void aMoveThatChangesNothingAddsNoTile() {
        GameBoard board = board(new int[][]{
                {2, 4, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0}});
        // Row 0 is already packed left with no equal pair. With the helper's Random a new tile
        // would land at (0,2), so the unchanged row shows none was added.
        assertFalse(board.move(GameBoard.LEFT));
        assertArrayEquals(new int[]{2, 4, 0, 0}, board.cells[0]);
        assertEquals(0, board.cells[1][0]);
        assertEquals(0, board.getScore());
    }

    @Test
    public void noMoveIsLeftOnlyWhenTheBoardIsFullWithoutEqualNeighbours() {
        int[][] full = {
                {2, 4, 8, 16},
                {32, 64, 128, 256},
                {2, 4, 8, 16},
                {32, 64, 128, 256}};
        // The grid has no equal horizontal or vertical neighbours, so nothing can merge. Each edit
        // below adds exactly one way out: a horizontal pair, then a vertical pair, then an empty
        // cell.
        assertFalse(board(full).canMove());
        full[0][1] = 2;   // beside (0,0)
        assertTrue(board(full).canMove());
        full[0][1] = 4;
        full[1][0] = 2;   // under (0,0)
        assertTrue(board(full).canMove());
        // An empty cell alone is enough for canMove, even with no equal neighbours anywhere.
        full[1][0] = 0;
        assertTrue(board(full).canMove());
    }
}
