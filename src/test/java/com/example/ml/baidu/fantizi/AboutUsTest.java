/*
 * Checks that each of the four link rows on AboutUs starts a view intent for its own address, and
 * that the return row then finishes the activity.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void rowsOpenTheirPagesAndBackFinishes() {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        // rows and urls are parallel arrays: a click on rows[i] must open urls[i].
        int[] rows = {R.id.bt_goto_boke, R.id.bt_goto_fangdai, R.id.bt_goto_2048, R.id.bt_goto_16change};
        String[] urls = {"http://blog.example/s/articlelist_1.html", "http://app.mi.com/detail/85034",
                "http://blog.example/s/blog_2048.html", "http://app.mi.com/detail/84004"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only its own row's intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
        activity.findViewById(R.id.return_calculator).performClick();
        assertTrue(activity.isFinishing());
    }
}
