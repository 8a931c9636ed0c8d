/*
 * Checks that each of the four link rows on the about-us page starts a view intent for its own
 * address, in row order, and that exit finishes the page.
 */
package com.example.ml.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvebex.chengyu.jielong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void rowsOpenTheirPagesAndExitFinishes() {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        // rows and urls are parallel arrays: the intent started by rows[i] must carry urls[i] as
        // its data.
        int[] rows = {R.id.bt_goto_boke, R.id.bt_goto_fangdai, R.id.bt_goto_2048, R.id.bt_goto_16change};
        String[] urls = {"http://blog.example/articlelist.html", "http://app.mi.com/detail/85034",
                "http://blog.example/post.html", "http://app.mi.com/detail/84004"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // ACTION_VIEW with the address as data means the page asks the system to open the
            // link, instead of starting one of its own screens.
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
        activity.findViewById(R.id.exit_app).performClick();
        assertTrue(activity.isFinishing());
    }
}
