/*
 * Tests the free-mode chain game, which is built anew against the stub server before each test.
 * submit types an idiom into the input and presses the submit button, and checks that need a
 * lookup then poll through waitFor, which also idles the main looper so the results can reach the
 * views. The tests cover the order of the input rules, history rows and their explanation dialogs,
 * the hint dialog, network failures, the end of a game and its restart, and the music player,
 * which is read by reflection.
 */
package com.melvebex.chengyu.jielong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.util.Music;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChengYuJieLong00Test {

    private ChengYuJieLong00 activity;
    private EditText input;
    private ListView history;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        activity = Robolectric.buildActivity(ChengYuJieLong00.class).setup().get();
        input = activity.findViewById(R.id.cheng_yu_input);
        history = activity.findViewById(R.id.cheng_yu_history_list);
    }

    /** Waits for the app's background lookups, letting the main looper run, up to 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Stops after at most 200 rounds of 50 ms, which is about 10 seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A final idle and assert make a timeout fail the test.
        assertTrue(done.getAsBoolean());
    }

    private void submit(String text) {
        input.setText(text);
        activity.findViewById(R.id.ti_jiao).performClick();
    }

    /** The dialog on top once it is the one holding the given view. */
    static Dialog dialogWith(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private String row(int n) {
        // Each history row is built from the adapter and its text view is read.
        return ((TextView) history.getAdapter().getView(n, null, history).findViewById(R.id.cheng_yu_history_text)).getText().toString();
    }

    @Test
    public void chainWithHintAndExplanation() throws Exception {
        submit("一心一意");
        // Waits for both the new row and for the dialog on top to be closed.
        waitFor(() -> history.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("一心一意", row(0));
        // After a valid idiom, its last character is filled into the input as the start of the
        // next one.
        assertEquals("意", input.getText().toString());

        // 提示：以"意"开头的成语，选用一个填进输入框
        activity.findViewById(R.id.ti_shi).performClick();
        Dialog hint = dialogWith(R.id.cheng_yu_jie_long_ti_shi_list);
        ListView hints = hint.findViewById(R.id.cheng_yu_jie_long_ti_shi_list);
        assertEquals(2, hints.getAdapter().getCount());
        // Tapping the image in a hint row fills the input with that idiom and closes the hint
        // dialog.
        hints.getAdapter().getView(0, null, hints).findViewById(R.id.cheng_yu_history_image).performClick();
        assertEquals("意气风发", input.getText().toString());
        assertFalse(hint.isShowing());

        activity.findViewById(R.id.ti_jiao).performClick();
        waitFor(() -> history.getAdapter().getCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("意气风发", row(1));

        // 释义（1196-2）
        history.getAdapter().getView(1, null, history).findViewById(R.id.cheng_yu_history_image).performClick();
        Dialog explanation = dialogWith(R.id.pin_yin_text);
        assertEquals("yì qì fēng fā", ((TextView) explanation.findViewById(R.id.pin_yin_text)).getText().toString());
    }

    @Test
    public void failedRequestsSayTheNetworkFailed() throws Exception {
        submit("一心一意");
        waitFor(() -> history.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // Saves the current port, with 8765 as the fallback, so it can be restored in the finally
        // block.
        String port = System.getProperty("stub.server.port", "8765");
        // With port 1 the lookups are expected to fail, since the waits below look for the
        // network-failure toast.
        System.setProperty("stub.server.port", "1");
        try {
            submit("意气风发");
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
            // A failed lookup adds no row to the history.
            assertEquals(1, history.getAdapter().getCount());

            // Clears the earlier toast, so the next wait needs a new failure toast from the
            // explanation tap.
            ShadowToast.reset();
            history.getAdapter().getView(0, null, history).findViewById(R.id.cheng_yu_history_image).performClick();
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("stub.server.port", port);
        }
    }

    @Test
    public void rulesAreCheckedInOrder() throws Exception {
        submit("一心");
        // The length rule is checked without a lookup, so the toast is read at once with no wait.
        assertEquals("只能输入四字成语", ShadowToast.getTextOfLatestToast());
        submit("一二三四");
        // A four-character input that is not an idiom is rejected only after a lookup.
        waitFor(() -> "输入的不是成语，请重新输入！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, history.getAdapter().getCount());

        submit("一心一意");
        waitFor(() -> history.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        submit("一心一意");
        // The repeat check comes before the chain check and runs without a lookup.
        assertEquals("此成语本局游戏已经出现过！", ShadowToast.getTextOfLatestToast());
        submit("画蛇添足");
        // 画蛇添足 does not start with 意, the last character of 一心一意, so it is rejected and the
        // history keeps one row.
        assertEquals("输入成语开头和前面一个成语结尾不一样", ShadowToast.getTextOfLatestToast());
        assertEquals(1, history.getAdapter().getCount());
    }

    @Test
    public void onlyAResultEqualToTheTextIsAnIdiom() throws Exception {
        // "各显神通"只在"八仙过海，各显神通"里
        submit("各显神通");
        waitFor(() -> "输入的不是成语，请重新输入！".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // A rejected input stays in the input box.
        assertEquals("各显神通", input.getText().toString());
        // 搜索"八仙过海"时第一条结果是"八仙过海，各显神通"，成语在第二条
        submit("八仙过海");
        waitFor(() -> history.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("八仙过海", row(0));
    }

    @Test
    public void gameOverWhenNoIdiomFollowsAndRestart() throws Exception {
        submit("悲欢离合");
        // Once 悲欢离合 is accepted, the game-over dialog with the restart button appears.
        Dialog over = dialogWith(R.id.game_restart);
        assertEquals("游戏已经结束", ((TextView) over.findViewById(R.id.text_warning)).getText().toString());
        over.findViewById(R.id.game_restart).performClick();
        assertEquals(0, history.getAdapter().getCount());
        // A restart clears both the history and the input.
        assertEquals("", input.getText().toString());

        // 重新开始后第一个成语可以随便接
        submit("一心一意");
        waitFor(() -> history.getAdapter().getCount() == 1);
    }

    private static MediaPlayer music() throws Exception {
        // Reads the static mediaPlayer field of Music by reflection.
        Field player = Music.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(null);
    }

    @Test
    public void musicFollowsTheWelcomeToggle() throws Exception {
        // Robolectric's player plays any source it is given media info for
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<ChengYuJieLong00> playing = Robolectric.buildActivity(ChengYuJieLong00.class).setup();
        assertTrue(music().isPlaying());
        playing.pause();
        // Pausing the activity leaves the player null.
        assertNull(music());
        playing.get().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("whetheMusicIsOn", 1).commit();
        playing.resume();
        // With whetheMusicIsOn set to 1, resuming the activity does not create a player.
        assertNull(music());
    }
}
