/*
 * Robolectric tests for three screens reached from the overlay menu: the DialogActivity rows, the
 * MoreChengYu online idiom lookup and the CaiChengYu guessing game. Each check builds a fresh
 * activity with setup() and drives it with clicks, text changes or a touch event. It then reads
 * the result from the next started intent, the latest toast (through the StoryHub helpers) or view
 * text. StoryHub.network sets the connectivity type that later clicks see, so where those calls
 * sit inside a test decides which branch each click takes.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.lastToast;
import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /**
     * Each check gets a new menu because a clicked row finishes the activity, so the next row
     * needs an unfinished instance.
     */
    private static DialogActivity menu() {
        return Robolectric.buildActivity(DialogActivity.class).setup().get();
    }

    @Test
    public void overlayMenuRows() throws Exception {
        // Wi-Fi is set first so that rows needing a network open their screen instead of showing
        // the no-network toast checked further down.
        StoryHub.network(ConnectivityManager.TYPE_WIFI);
        // rows and screens are parallel arrays, so rows[i] must open screens[i]. llayout02 is left
        // out because its started intent carries a mail intent inside it rather than naming a
        // screen.
        int[] rows = {R.id.llayout01, R.id.llayout03, R.id.llayout04, R.id.llayout05};
        String[] screens = {AboutUs.class.getName(), MoreChengYu.class.getName(), CaiChengYu.class.getName(), ChengYuZhiShi.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            DialogActivity menu = menu();
            menu.findViewById(rows[i]).performClick();
            assertTrue(menu.isFinishing());
            assertEquals(screens[i], nextScreen(menu));
        }
        DialogActivity menu = menu();
        menu.findViewById(R.id.llayout02).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, so the subject is read from
        // that inner intent.
        Intent mail = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("成语故事的意见", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With network set to -1, which matches neither ConnectivityManager type used here, the
        // llayout04 row stays on the menu, starts nothing and only shows a toast.
        StoryHub.network(-1);
        menu = menu();
        menu.findViewById(R.id.llayout04).performClick();
        assertNull(nextScreen(menu));
        assertEquals("没有连接网络\n请先链接网络", lastToast());

        menu = menu();
        // A touch-down at (1, 1) on the menu itself, away from any row, is expected to close the
        // menu.
        menu.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void moreIdiomsAreLookedUpOnline() throws Exception {
        // Starts the local stub server that answers the lookups. The last case sends the lookups
        // to port 1 instead, through the stub.server.port system property.
        stubserver.StubServer.start();
        MoreChengYu more = Robolectric.buildActivity(MoreChengYu.class).setup().get();
        ListView list = (ListView) more.findViewById(R.id.more_cheng_yu_list);
        TextView state = (TextView) more.findViewById(R.id.search_state);
        ((EditText) more.findViewById(R.id.edit_search)).setText("兔");
        // The lookup finishes off the main thread, so the loop polls. It runs up to 250 rounds of
        // a 20 ms sleep plus the pending main-looper tasks, about 5 s in all, and stops as soon as
        // the status text starts with the expected prefix.
        for (int i = 0; i < 250 && !state.getText().toString().startsWith("含"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("含“兔”的成语：2 个", state.getText().toString());
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) more.findViewById(R.id.edit_search)).setText("猫");
        // A query with no matches must empty the list to zero rows rather than keep the previous
        // two.
        for (int i = 0; i < 250 && !state.getText().toString().startsWith("没有"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("没有含“猫”的成语", state.getText().toString());
        assertEquals(0, list.getAdapter().getCount());

        // Saves the current port so the finally block restores it even when the assertion fails,
        // which keeps later lookups on the working server.
        String port = System.getProperty("stub.server.port", "8765");
        // Sending the lookups to port 1, where the stub server was not started, makes them fail so
        // that the status shows the failure text.
        System.setProperty("stub.server.port", "1");
        try {
            ((EditText) more.findViewById(R.id.edit_search)).setText("龙");
            for (int i = 0; i < 250 && !state.getText().toString().equals("查询失败"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("查询失败", state.getText().toString());
        } finally {
            System.setProperty("stub.server.port", port);
        }
    }

    @Test
    public void guessTheIdiomFromItsMeaning() {
        CaiChengYu game = Robolectric.buildActivity(CaiChengYu.class).setup().get();
        int[] choices = {R.id.cai_choice_1, R.id.cai_choice_2, R.id.cai_choice_3, R.id.cai_choice_4};
        Button right = null, wrong = null;
        // Sorts the four choice buttons into the one whose text is the right answer and a wrong
        // one. With several non-matching buttons, the last one seen is kept as wrong.
        for (int id : choices) {
            Button choice = (Button) game.findViewById(id);
            if (choice.getText().toString().equals("守株待兔")) right = choice; else wrong = choice;
        }
        wrong.performClick();
        assertEquals("答错了，再想想", lastToast());
        assertEquals("得分：0", ((TextView) game.findViewById(R.id.cai_score)).getText().toString());
        right.performClick();
        assertEquals("答对了！", lastToast());
        assertEquals("得分：1", ((TextView) game.findViewById(R.id.cai_score)).getText().toString());
        // A right answer moves to the next question, so the question text now starts with the
        // number 2.
        assertTrue(((TextView) game.findViewById(R.id.cai_question)).getText().toString().startsWith("第 2 题："));

        // 答案的位置每题随机，不按题号轮换
        int inTurn = 0;
        // Answers 12 questions correctly and counts how often the answer sat in slot current % 4,
        // with current read before the click. If placement rotated with the question number, every
        // round would match, so inTurn must stay below 12.
        for (int q = 0; q < 12; q++) {
            // The scan assumes game.answer is always one of the four button texts; otherwise slot
            // would run past the end of choices.
            int slot = 0;
            while (!((Button) game.findViewById(choices[slot])).getText().toString().equals(game.answer)) slot++;
            if (slot == game.current % choices.length) inTurn++;
            game.findViewById(choices[slot]).performClick();
        }
        assertTrue(inTurn < 12);
    }
}
