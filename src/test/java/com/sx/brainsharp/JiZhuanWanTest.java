/*
 * Exercises the brain-teaser section under Robolectric. Picking a kind on the kind grid starts the
 * play screen with that kind's "typedate" code. The play screen pages through the kind's questions
 * and reveals answers, and the random screen shows a question fetched from the server started by
 * StubServer. The static helpers text and waitForText are shared with the other test classes of
 * this package. The paging test opens the same kind twice because the play screen remembers its
 * position between launches.
 */
package com.sx.brainsharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JiZhuanWanTest {

    @Test
    public void teaserKindOpensItsQuestions() {
        // The start screen is set up before the kind grid is built, so whatever it prepares on
        // creation is in place for the grid.
        Robolectric.buildActivity(StartActivity.class).setup();
        BrainSharpKindSelectActivity kinds = Robolectric.buildActivity(BrainSharpKindSelectActivity.class).setup().get();
        GridView grid = (GridView) kinds.findViewById(R.id.kind_gridview);
        assertEquals("经典", ((TextView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.kind_name)).getText().toString());
        // Position 4 is clicked with id 4, and the grid's item listener must turn that position
        // into the "10005" kind code checked below.
        grid.performItemClick(null, 4, 4);
        Intent play = shadowOf(kinds).getNextStartedActivity();
        assertEquals(PlayGameJiZhuanWanActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("10005", play.getStringExtra("typedate"));
        kinds.findViewById(R.id.btn_sui_ji).performClick();
        assertEquals(SuiJiJiZhuanWanActivity.class.getName(), shadowOf(kinds).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teasersGoBackAndForthAndShowTheAnswer() {
        Intent intent = new Intent().putExtra("typedate", "10005");
        PlayGameJiZhuanWanActivity play = Robolectric.buildActivity(PlayGameJiZhuanWanActivity.class, intent).setup().get();
        // This kind holds three questions, so the counter starts at "1/3", and moving left from
        // the first one only shows a toast.
        assertEquals("什么东西你明明有，别人却用得比你多？", text(play, R.id.btn_content));
        assertEquals("1/3", text(play, R.id.current_question_number_text));
        play.findViewById(R.id.btn_left).performClick();
        assertEquals("已经是第一个问题了", ShadowToast.getTextOfLatestToast());
        play.findViewById(R.id.btn_daan).performClick();
        assertEquals(View.VISIBLE, play.findViewById(R.id.btn_answer).getVisibility());
        assertEquals("你的名字", text(play, R.id.btn_answer));
        play.findViewById(R.id.btn_right).performClick();
        assertEquals("什么车寸步难行？", text(play, R.id.btn_content));
        // Moving to another question hides the answer again, so each question starts with its
        // answer unrevealed.
        assertEquals(View.INVISIBLE, play.findViewById(R.id.btn_answer).getVisibility());
        // Two more moves right go from the second question to the third and then wrap round to the
        // first, giving "1/3" again.
        play.findViewById(R.id.btn_right).performClick();
        play.findViewById(R.id.btn_right).performClick();
        assertEquals("1/3", text(play, R.id.current_question_number_text));
        // 再开这一种，从上次看到的那题接着看
        play.findViewById(R.id.btn_right).performClick();
        // A second launch with the same intent starts at "2/3", the question last moved to on the
        // first screen.
        PlayGameJiZhuanWanActivity again = Robolectric.buildActivity(PlayGameJiZhuanWanActivity.class, intent).setup().get();
        assertEquals("2/3", text(again, R.id.current_question_number_text));
    }

    @Test
    public void randomTeaserComesFromTheServer() throws Exception {
        StubServer.start();
        SuiJiJiZhuanWanActivity random = Robolectric.buildActivity(SuiJiJiZhuanWanActivity.class).setup().get();
        // The question arrives from the network after setup, so it is polled for rather than read
        // at once.
        String question = waitForText(random, R.id.btn_content);
        random.findViewById(R.id.btn_daan).performClick();
        String answer = text(random, R.id.btn_answer);
        List<String> rows = Files.readAllLines(Paths.get("stubs/stubserver/data/riddles-jizhuanwan.tsv"), StandardCharsets.UTF_8);
        // The question and answer joined by a tab must equal a whole row of the server's data
        // file, which proves both came from one record.
        assertTrue(question + "\t" + answer, rows.contains(question + "\t" + answer));
        random.findViewById(R.id.fenxiang).performClick();
        assertEquals("随机脑筋急转弯", shadowOf(random).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
    }

    /**
     * Reads the shown text of the view with that id, which must be a TextView or the cast fails.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits (bounded) until the server's answer has been shown in the view. */
    static String waitForText(android.app.Activity activity, int id) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, while the text is empty or the literal
        // "null". Each round drains the main looper so that posted UI updates run. If the limit is
        // reached, whatever is shown is returned and the caller's assertions decide.
        for (int i = 0; i < 200 && (text(activity, id).isEmpty() || text(activity, id).equals("null")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(activity, id);
    }
}
