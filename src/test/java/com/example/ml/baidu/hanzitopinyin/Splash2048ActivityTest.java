/*
 * Checks the 2048 splash screen. At first nothing has started and the screen stays open. After
 * SPLASH_TIME of main-looper time it starts the game's MainActivity and finishes.
 */
package com.example.ml.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Splash2048ActivityTest {

    @Test
    public void splashLeadsToTheGameAndFinishes() {
        Splash2048Activity activity = Robolectric.buildActivity(Splash2048Activity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // idleFor moves the paused main looper's clock forward by exactly SPLASH_TIME, which runs
        // the delayed start without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash2048Activity.SPLASH_TIME));
        assertEquals(tk.bravevia.mgame.MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
