/*
 * Drives MainActivity under Robolectric to check several behaviours: the 2048 grid is drawn into
 * its TextView tiles, it moves on arrow keys and swipes, a game-over dialog offers a new game, the
 * best score is kept in SharedPreferences, and the about button opens AboutUs. Tests swap in a
 * board from GameBoardTest.board, so the tile added after each move is a predictable 4. They then
 * send input and idle the main Looper before reading tiles and labels. The helpers read displayed
 * text, so assertions check what the player sees rather than the board's arrays.
 */
package tk.bravevia.mgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Runs any work queued on the main Looper by the key handling before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tile(MainActivity activity, int row, int col) {
        return activity.tiles[row][col].getText().toString();
    }

    private static int filledTiles(MainActivity activity) {
        int filled = 0;
        for (TextView[] row : activity.tiles) {
            for (TextView tile : row) {
                // An empty tile shows no text, so counting non-empty text counts the cells that
                // hold a number.
                if (tile.getText().length() > 0) {
                    filled++;
                }
            }
        }
        return filled;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boardShowsAndMovesBySwipeAndArrowKeys() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new game starts with two tiles on the board.
        assertEquals(2, filledTiles(activity));

        // Replacing gameBoard after setup makes the next move act on this grid.
        activity.gameBoard = GameBoardTest.board(new int[][]{
                {2, 2, 4, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0}});
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // 2+2 merged, the 4 slid beside it, the new 4 took the first empty cell
        assertEquals("4", tile(activity, 0, 0));
        assertEquals("4", tile(activity, 0, 1));
        assertEquals("4", tile(activity, 0, 2));
        assertEquals("", tile(activity, 0, 3));
        // The only merge was 2+2, so the score is 4.
        assertEquals("分数：4", text(activity, R.id.score_2048));

        // a swipe down the board moves the tiles down
        View board = activity.findViewById(R.id.board_2048);
        // The press is at y=20 and the release at y=400 on the same x: a 380-pixel downward drag
        // with no sideways part, which the assertions below show moves the tiles down.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The single 4 in each of columns 0 to 2 drops to row 3. The added 4 takes (0,0), the
        // first empty cell, which is why (0,1) is checked to be empty.
        assertEquals("4", tile(activity, 3, 0));
        assertEquals("4", tile(activity, 3, 1));
        assertEquals("4", tile(activity, 3, 2));
        assertEquals("", tile(activity, 0, 1));

        press(activity, KeyEvent.KEYCODE_BACK);
        // The back key finishes the activity rather than moving the board.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameOverWhenNoMoveIsLeftAndNewGameStartsAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.gameBoard = GameBoardTest.board(new int[][]{
                {2, 4, 2, 4},
                {4, 2, 4, 2},
                {2, 4, 2, 4},
                {2, 4, 8, 0}});
        // the last row slides right and the new 4 fills (3,0): no equal neighbours remain
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The prompt is read through ShadowAlertDialog, so it has to be a platform AlertDialog for
        // this lookup to find it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("游戏结束", shadowOf(dialog).getTitle().toString());

        // The positive button starts a new game: two fresh tiles and the score label back at 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, filledTiles(activity));
        assertEquals("分数：0", text(activity, R.id.score_2048));
    }

    @Test
    public void bestScoreIsKeptAcrossGames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.gameBoard = GameBoardTest.board(new int[][]{
                {2, 2, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0}});
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // A new game after scoring 4 resets the score but keeps 4 as the best. A freshly built
        // activity then reads the same best from the stored preferences.
        activity.findViewById(R.id.new_game_2048).performClick();
        assertEquals("分数：0", text(activity, R.id.score_2048));
        assertEquals("最高分：4", text(activity, R.id.best_score_2048));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("最高分：4", text(again, R.id.best_score_2048));

        // a lower score leaves a higher best as it is
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putInt(MainActivity.BEST_SCORE, 100).commit();
        again.gameBoard = GameBoardTest.board(new int[][]{
                {2, 2, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0}});
        // This move scores only 4. The label shows the stored 100 rather than the 4 this activity
        // loaded at start, so after a scoring move the best is checked against the stored value.
        press(again, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("最高分：100", text(again, R.id.best_score_2048));
    }

    @Test
    public void aboutButtonOpensAboutUs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.about_2048).performClick();
        // Comparing the started intent's component class name checks that the click targets
        // AboutUs explicitly.
        assertEquals(AboutUs.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
