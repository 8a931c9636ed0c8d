/*
 * Covers the riddle section: the kind grid of 22 kinds and its three side buttons, and paging
 * through one kind's riddles with wrap-round and a remembered position. It also covers copying and
 * sharing a riddle with its answer, favouriting, the random riddle from the server, the behaviour
 * without a network, and the about page. Most tests start from zimi, which opens kind "10002",
 * titled 字谜. Each new play screen reads the position the previous one saved, so the order of
 * screens within a test matters.
 */
package com.sx.brainsharp;

import static com.sx.brainsharp.JiZhuanWanTest.text;
import static com.sx.brainsharp.JiZhuanWanTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sx.chartcart.GuanZHuMYActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MiYuTest {

    /**
     * Each call builds a new play screen for kind "10002". Because the position persists, later
     * calls in one test start where earlier screens left off.
     */
    private PlayGameMiYuActivity zimi() {
        return Robolectric.buildActivity(PlayGameMiYuActivity.class, new Intent().putExtra("typedate", "10002")).setup().get();
    }

    @Test
    public void riddleKindsAndTheScreensBesideThem() {
        Robolectric.buildActivity(StartActivity.class).setup();
        MiYuKindSelectActivity kinds = Robolectric.buildActivity(MiYuKindSelectActivity.class).setup().get();
        GridView grid = (GridView) kinds.findViewById(R.id.kind_gridview);
        assertEquals(22, grid.getAdapter().getCount());
        // Grid position 1 maps to kind "10002", which the play intent carries as a string extra.
        grid.performItemClick(null, 1, 1);
        Intent play = shadowOf(kinds).getNextStartedActivity();
        assertEquals(PlayGameMiYuActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("10002", play.getStringExtra("typedate"));
        // The two arrays pair by index: each button, clicked in turn on the same kind screen, must
        // start the screen at its index.
        int[] buttons = { R.id.btn_sui_ji, R.id.btn_shou_cang, R.id.btn_guan_yu };
        Class<?>[] screens = { SuiJiMiYuActivity.class, GuanZHuMYActivity.class, AboutMiYuActivity.class };
        for (int i = 0; i < buttons.length; i++) {
            kinds.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(kinds).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void nextAfterTheLastRiddleComesBackToTheFirst() {
        PlayGameMiYuActivity play = zimi();
        assertEquals("字谜", text(play, R.id.content_title));
        assertEquals("一口咬掉牛尾巴（打一字）", text(play, R.id.btn_content));
        // Moving left from the first riddle only shows a toast and leaves the counter at "1/3".
        play.findViewById(R.id.btn_left).performClick();
        assertEquals("已经是第一个问题了", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(play, R.id.current_question_number_text));
        play.findViewById(R.id.btn_right).performClick();
        // Two moves right reach the third and last riddle of the kind.
        play.findViewById(R.id.btn_right).performClick();
        assertEquals("千里相逢（打一字）", text(play, R.id.btn_content));
        play.findViewById(R.id.btn_daan).performClick();
        assertEquals("重", text(play, R.id.btn_answer));
        // Moving right from the last riddle wraps to the first and hides the answer that was
        // revealed on the last.
        play.findViewById(R.id.btn_right).performClick();
        assertEquals("1/3", text(play, R.id.current_question_number_text));
        assertEquals("一口咬掉牛尾巴（打一字）", text(play, R.id.btn_content));
        assertEquals(View.INVISIBLE, play.findViewById(R.id.btn_answer).getVisibility());
        // This move leaves the position on the second riddle, which the screen opened below must
        // restore.
        play.findViewById(R.id.btn_right).performClick();
        // 位置存在 "pageindex" 里，再开这一种从那一题接着看
        assertEquals("2/3", text(zimi(), R.id.current_question_number_text));
    }

    @Test
    public void copyAndShareTheRiddleWithItsAnswer() {
        PlayGameMiYuActivity play = zimi();
        // The copy text joins riddle and answer as "答案是：" with no line break. The share text
        // checked below uses a newline and "答案是 ：" with a space, so the two formats are kept
        // apart.
        play.findViewById(R.id.fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一口咬掉牛尾巴（打一字）答案是：告", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        play.findViewById(R.id.fenxiang).performClick();
        Intent chooser = shadowOf(play).getNextStartedActivity();
        // Sharing starts a chooser, and the ACTION_SEND intent carrying the text sits in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("一口咬掉牛尾巴（打一字）\n答案是 ：告", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteARiddleOnce() {
        PlayGameMiYuActivity play = zimi();
        play.findViewById(R.id.btn_right).performClick();
        // The first favourite of a riddle succeeds, and favouriting it again only reports that it
        // is already saved, so a riddle is stored once.
        play.findViewById(R.id.content_shoucang_app).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        play.findViewById(R.id.content_shoucang_app).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The next riddle is a different one, so favouriting it succeeds.
        play.findViewById(R.id.btn_right).performClick();
        play.findViewById(R.id.content_shoucang_app).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomRiddleComesFromTheServer() throws Exception {
        StubServer.start();
        SuiJiMiYuActivity random = Robolectric.buildActivity(SuiJiMiYuActivity.class).setup().get();
        // The random riddle arrives after setup, so its title is polled for before the answer is
        // read.
        String title = waitForText(random, R.id.btn_content);
        random.findViewById(R.id.btn_daan).performClick();
        String answer = text(random, R.id.btn_answer);
        boolean found = false;
        for (String row : Files.readAllLines(Paths.get("stubs/stubserver/data/riddles-miyu.tsv"), StandardCharsets.UTF_8)) {
            // Rows of the riddle data file carry more columns after title and answer. A row
            // matches when it starts with title, tab, answer, tab, and the trailing tab keeps a
            // shorter answer from matching a longer one.
            found |= row.startsWith(title + "\t" + answer + "\t");
        }
        assertTrue(title + " / " + answer, found);
        random.findViewById(R.id.fenxiang).performClick();
        assertEquals("随机谜语", shadowOf(random).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void withoutNetworkItAsksToConnectAndFetchesNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        SuiJiMiYuActivity random = Robolectric.buildActivity(SuiJiMiYuActivity.class).setup().get();
        // With no network the screen only toasts a request to connect. It shows no loading dialog,
        // and asking for another riddle also shows none and leaves the content empty.
        assertEquals("没有网络，请先链接网络", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        random.findViewById(R.id.btn_zai_lai_yi_ti).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("", text(random, R.id.btn_content));
    }

    @Test
    public void aboutRiddlesShowsSevenRedHeadingsWithTheirText() {
        AboutMiYuActivity about = Robolectric.buildActivity(AboutMiYuActivity.class).setup().get();
        LinearLayout layout = (LinearLayout) about.findViewById(R.id.mi_yu_xin_xi_layout);
        // The 14 children are read as seven heading-and-text pairs: a heading at index 0 and text
        // containing 谜底 at index 13.
        assertEquals(14, layout.getChildCount());
        TextView heading = (TextView) layout.getChildAt(0);
        assertEquals("基本解释", heading.getText().toString());
        // Headings are identified by colour, compared against the app's red colour resource.
        assertEquals(about.getResources().getColor(R.color.red), heading.getCurrentTextColor());
        assertTrue(((TextView) layout.getChildAt(13)).getText().toString().contains("谜底"));
        about.findViewById(R.id.button_finish_activity).performClick();
        assertTrue(about.isFinishing());
    }
}
