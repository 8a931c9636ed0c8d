/*
 * Checks under Robolectric that each of AboutUs's three link rows starts an ACTION_VIEW intent for
 * its page, and that the return control finishes the activity.
 */
package tk.bravevia.mgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void rowsOpenTheirPagesAndBackFinishes() {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        // rows and urls are paired by index, so both arrays must keep the same order and length.
        int[] rows = {R.id.bt_goto_boke, R.id.bt_goto_16chage, R.id.bt_goto_2048};
        String[] urls = {"http://blog.example/articles.html", "http://apps.example/detail/1", "http://blog.example/post-2048.html"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the oldest started intent off the queue, so each click
            // is checked before the next one is made.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
        activity.findViewById(R.id.return_us_about).performClick();
        assertTrue(activity.isFinishing());
    }
}
