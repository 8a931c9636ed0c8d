/*
 * Drives the traditional-character challenge screen through Robolectric. Each test seeds the
 * shared "data" preferences with a stage and a character index before launch, then reads them back
 * after taps. The helper candidate finds a first-screen button whose text does or does not equal
 * toFanTi of the shown simplified character, so the tests pick a right or a wrong answer without
 * hard-coding characters. The first test checks that a wrong tap only counts, while a right tap on
 * the last of ten characters advances the stage. The second checks the all-cleared panel and the
 * restart that resets all progress.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FanTiZiTiaoZhanTest {

    /**
     * IDs of the six candidate buttons on the first game screen; candidate scans them in this
     * order and returns the first match.
     */
    private static final int[] SCREEN1 = {R.id.fanti01, R.id.fanti02, R.id.fanti03, R.id.fanti04, R.id.fanti05, R.id.fanti06};

    /**
     * Both tests use this object and write with commit, so the seeded values are already stored
     * when the activity reads them during setup.
     */
    private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);

    private static Button candidate(FanTiZiTiaoZhan activity, boolean right) {
        String jianti = ((Button) activity.findViewById(R.id.jiantizi01)).getText().toString();
        for (int id : SCREEN1) {
            Button button = activity.findViewById(id);
            // Comparing equals(...) == right lets one loop serve both cases: right true returns
            // the button showing the expected traditional form, and right false returns the first
            // button showing anything else.
            if (button.getText().toString().equals(GetFanOrJianHanZiString.toFanTi(jianti)) == right) {
                return button;
            }
        }
        // Reached only when no button matches, for example when the answer is absent from screen
        // one or when all six show it.
        throw new AssertionError("no candidate");
    }

    @Test
    public void rightTapMovesOnWrongTapDoesNot() {
        // Index 9 is the tenth and last character of stage 0, so one right answer must finish the
        // stage.
        sp.edit().putInt("currentStage", 0).putInt("currentNumber", 9).commit();
        FanTiZiTiaoZhan activity = Robolectric.buildActivity(FanTiZiTiaoZhan.class).setup().get();
        assertEquals(GetFanOrJianHanZiString.toGetFeiYouXiJianTi(0, 9),
                ((Button) activity.findViewById(R.id.jiantizi01)).getText().toString());
        // The counter shows currentNumber + 1 over ten: 9 + 1 gives 10/10.
        assertEquals("字数  10/10", ((Button) activity.findViewById(R.id.zishu_top)).getText().toString());

        // A wrong answer raises wrongClick but leaves the saved index and the visible screen
        // unchanged.
        candidate(activity, false).performClick();
        assertEquals(1, activity.wrongClick);
        assertEquals(9, sp.getInt("currentNumber", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_screen01).getVisibility());

        // The right answer on the last character moves to stage 1 at character 0 and raises
        // maxStageNumber to 1. It also switches to the second screen, whose labels count stages
        // from one.
        candidate(activity, true).performClick();
        assertEquals(1, sp.getInt("currentStage", -1));
        assertEquals(0, sp.getInt("currentNumber", -1));
        assertEquals(1, sp.getInt("maxStageNumber", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_screen02).getVisibility());
        assertEquals(GetFanOrJianHanZiString.toGetFeiYouXiJianTi(1, 0),
                ((Button) activity.findViewById(R.id.jiantizi02)).getText().toString());
        assertEquals("第 2 关", ((TextView) activity.findViewById(R.id.game_head)).getText().toString());
        assertEquals("欢迎进入第 2 关", ((Button) activity.findViewById(R.id.welcome_guoguan)).getText().toString());
    }

    @Test
    public void lastCharacterShowsAllClearedAndRestartResets() {
        // Stage 49 with character 9 is the final character of all 50 stages, so the right answer
        // shows the all-cleared panel instead of advancing, and currentStage stays 49.
        sp.edit().putInt("currentStage", 49).putInt("currentNumber", 9).putInt("maxStageNumber", 49).commit();
        FanTiZiTiaoZhan activity = Robolectric.buildActivity(FanTiZiTiaoZhan.class).setup().get();
        candidate(activity, true).performClick();
        View allCleared = activity.findViewById(R.id.have_played_all_gamee_layout);
        assertEquals(View.VISIBLE, allCleared.getVisibility());
        assertEquals(49, sp.getInt("currentStage", -1));

        // Restart only starts the panel's slide-out animation; the preferences are still unchanged
        // at this point.
        activity.findViewById(R.id.restart).performClick();
        // the reset happens when the 2 s slide-out ends
        Animation slideOut = allCleared.getAnimation();
        // Sampling the transformation once at now and once 2500 ms later moves the animation past
        // its end, so its end callback runs without waiting in real time. Idling the main looper
        // then runs any work that callback posted.
        long now = AnimationUtils.currentAnimationTimeMillis();
        slideOut.getTransformation(now, new Transformation());
        slideOut.getTransformation(now + 2500, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
        // After the reset all three counters are zero, the panel is hidden, and the game restarts
        // at stage 0, character 0, on the second screen.
        assertEquals(0, sp.getInt("currentStage", -1));
        assertEquals(0, sp.getInt("currentNumber", -1));
        assertEquals(0, sp.getInt("maxStageNumber", -1));
        assertEquals(View.INVISIBLE, allCleared.getVisibility());
        assertEquals(GetFanOrJianHanZiString.toGetFeiYouXiJianTi(0, 0),
                ((Button) activity.findViewById(R.id.jiantizi02)).getText().toString());

        // Return home finishes the activity.
        activity.findViewById(R.id.return_home).performClick();
        assertTrue(activity.isFinishing());
    }
}
