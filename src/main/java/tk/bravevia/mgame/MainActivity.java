/*
 * Runs the 2048 screen on top of GameBoard. onCreate builds a grid of TextViews that mirrors the
 * board. Swipes, arrow keys and buttons then call GameBoard.move or newGame. After each change,
 * showBoard copies the cells, the score and the stored best score to the views. When a successful
 * move leaves no move possible, a dialog that cannot be cancelled offers only a new game. The best
 * score is kept in the private preferences file game2048 under best_score.
 */
package tk.bravevia.mgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.game2048.util.UtilAd;

import java.util.Random;

/**
 * 2048 游戏：滑动或方向键移动方块，显示分数和最高分（存在 preferences 里），
 * 没有可走的步时弹出游戏结束。
 */
public class MainActivity extends Activity {

    static final String PREFERENCES_NAME = "game2048";
    static final String BEST_SCORE = "best_score";

    /**
     * One board lasts for the activity's lifetime; newGame resets it in place rather than
     * replacing it.
     */
    GameBoard gameBoard = new GameBoard(new Random());

    /**
     * Uses the same [row][col] indexing as GameBoard, so showBoard can copy cell by cell.
     */
    TextView[][] tiles = new TextView[GameBoard.SIZE][GameBoard.SIZE];

    TextView score_2048;
    TextView best_score_2048;

    // 手指按下的位置，抬起时据此判断滑动方向
    float downX;
    float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2048);

        score_2048 = (TextView) findViewById(R.id.score_2048);
        best_score_2048 = (TextView) findViewById(R.id.best_score_2048);

        // 4×4 的方块，每行一个横向的 LinearLayout
        LinearLayout board = (LinearLayout) findViewById(R.id.board_2048);
        int tileHeight = getResources().getDimensionPixelSize(R.dimen.tile_size_2048);
        int margin = getResources().getDimensionPixelSize(R.dimen.tile_margin_2048);
        for (int row = 0; row < GameBoard.SIZE; row++) {
            LinearLayout line = new LinearLayout(this);
            line.setOrientation(LinearLayout.HORIZONTAL);
            board.addView(line);
            for (int col = 0; col < GameBoard.SIZE; col++) {
                TextView tile = new TextView(this);
                tile.setGravity(Gravity.CENTER);
                tile.setTextSize(24);
                // Width 0 with weight 1 makes the four tiles in a row share its width equally; the
                // height is fixed from resources.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, tileHeight, 1);
                params.setMargins(margin, margin, margin, margin);
                line.addView(tile, params);
                tiles[row][col] = tile;
            }
        }

        board.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true below consumes ACTION_DOWN as well, which is what lets this
                // listener receive the matching ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // 滑动距离太短不算
                    float minDistance = getResources().getDimension(R.dimen.tile_margin_2048) * 4;
                    // The horizontal direction wins only when it is the larger component;
                    // otherwise the vertical one is tried. Example with minDistance 16 px: dx 30,
                    // dy 10 moves RIGHT; dx 10, dy -20 moves UP; dx 12, dy 8 does nothing.
                    if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > minDistance) {
                        move(dx > 0 ? GameBoard.RIGHT : GameBoard.LEFT);
                    } else if (Math.abs(dy) > minDistance) {
                        move(dy > 0 ? GameBoard.DOWN : GameBoard.UP);
                    }
                }
                return true;
            }
        });

        Button new_game_2048 = (Button) findViewById(R.id.new_game_2048);
        new_game_2048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGame();
            }
        });

        Button about_2048 = (Button) findViewById(R.id.about_2048);
        about_2048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AboutUs.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // 底部广告
        UtilAd.showSmallCustomAd((LinearLayout) findViewById(R.id.banner_ads_layout), this);

        // This runs last because showBoard writes into the tiles and score views set up above.
        newGame();
    }

    void newGame() {
        gameBoard.newGame();
        showBoard();
    }

    void move(int direction) {
        // An unchanged board means no redraw and no game-over check.
        if (!gameBoard.move(direction)) {
            return;
        }
        showBoard();
        if (!gameBoard.canMove()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.game_over_2048)
                    .setMessage(getString(R.string.score_2048, gameBoard.getScore()))
                    .setCancelable(false)
                    .setPositiveButton(R.string.new_game_2048, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            newGame();
                        }
                    })
                    .show();
        }
    }

    // 刷新方块、分数；分数超过最高分就存起来
    void showBoard() {
        for (int row = 0; row < GameBoard.SIZE; row++) {
            for (int col = 0; col < GameBoard.SIZE; col++) {
                int value = gameBoard.get(row, col);
                TextView tile = tiles[row][col];
                tile.setText(value == 0 ? "" : String.valueOf(value));
                tile.setBackgroundColor(getResources().getColor(tileColor(value)));
                // Empty cells (value 0) also get the dark text colour, though their text is empty.
                tile.setTextColor(getResources().getColor(value <= 4 ? R.color.tile_text_dark_2048 : R.color.tile_text_light_2048));
            }
        }
        // The best score is read back on every call, so it still shows after a new game; it is
        // committed synchronously only when it is beaten.
        int best = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE).getInt(BEST_SCORE, 0);
        if (gameBoard.getScore() > best) {
            best = gameBoard.getScore();
            getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE).edit().putInt(BEST_SCORE, best).commit();
        }
        // score_2048 and best_score_2048 are format strings that take the number as their
        // argument.
        score_2048.setText(getString(R.string.score_2048, gameBoard.getScore()));
        best_score_2048.setText(getString(R.string.best_score_2048, best));
    }

    /**
     * Returns a colour resource id, not a colour. Every value above 1024, and any value not
     * listed, shares the 2048 colour.
     */
    static int tileColor(int value) {
        switch (value) {
            case 0:
                return R.color.tile_empty_2048;
            case 2:
                return R.color.color02;
            case 4:
                return R.color.color04;
            case 8:
                return R.color.color08;
            case 16:
                return R.color.color16;
            case 32:
                return R.color.color32;
            case 64:
                return R.color.color64;
            case 128:
                return R.color.color128;
            case 256:
                return R.color.color256;
            case 512:
                return R.color.color512;
            case 1024:
                return R.color.color1024;
            default:
                return R.color.color2048;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each arrow key makes exactly one move, the same as a swipe in that direction.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                move(GameBoard.LEFT);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                move(GameBoard.RIGHT);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                move(GameBoard.UP);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                move(GameBoard.DOWN);
                return true;
            // Back is consumed and handed to UtilAd.showBackAd instead of the default handling.
            case KeyEvent.KEYCODE_BACK:
                UtilAd.showBackAd(this);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
