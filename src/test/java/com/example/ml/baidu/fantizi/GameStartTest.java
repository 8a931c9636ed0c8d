/*
 * Checks the game start page. Its two buttons open stage selection and the converter, and the help
 * button shows the how-to-play overlay. Back is consumed without finishing while the overlay is
 * visible, and finishes the activity once the overlay is hidden.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    // Only created: the start button pulses forever, and a shown window would redraw it without end.
    @Test
    public void buttonsHelpOverlayAndBack() {
        GameStart activity = Robolectric.buildActivity(GameStart.class).create().get();
        activity.findViewById(R.id.start_game).performClick();
        // getNextStartedActivity removes the queued intent, so each assertion sees only the launch
        // caused by the click just before it.
        assertEquals(StageSelect.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.fan_ti_change).performClick();
        assertEquals(FanTiZiChange.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View help = activity.findViewById(R.id.how_to_play_game_layout);
        assertEquals(View.INVISIBLE, help.getVisibility());
        activity.findViewById(R.id.how_to_play_game).performClick();
        assertEquals(View.VISIBLE, help.getVisibility());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the help overlay is visible, back returns true but the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(activity.isFinishing());

        // The overlay is hidden directly so the second back press exercises the finishing branch.
        help.setVisibility(View.INVISIBLE);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }
}
