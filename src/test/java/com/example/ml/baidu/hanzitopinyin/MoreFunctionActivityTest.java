/*
 * Checks that each row of the more-functions list, and the about_us view, starts the expected
 * screen. Wi-Fi is set so that rows needing a network open their screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreFunctionActivityTest {

    @Test
    public void moreFunctionsRowsOpenTheirScreens() throws Exception {
        StoryHub.enter();
        StoryHub.network(ConnectivityManager.TYPE_WIFI);
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();
        ListView rows = (ListView) more.findViewById(R.id.zhang_jie);
        // One entry per list row, in row order. null marks the feedback-mail row, whose started
        // intent wraps the mail in EXTRA_INTENT instead of naming a component.
        String[] screens = {AllChengYu.class.getName(), GuanZhuGuShi.class.getName(), MoreChengYuStory.class.getName(),
                ChengYuZhiShi.class.getName(), null, AboutUs.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            // getView builds each row directly from the adapter, so a row is reachable whether or
            // not the list has laid it out. The click goes to the row's zhang_jie_layout view.
            rows.getAdapter().getView(i, null, rows).findViewById(R.id.zhang_jie_layout).performClick();
            Intent intent = shadowOf(more).getNextStartedActivity();
            if (screens[i] == null) {
                Intent mail = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("成语故事的意见", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            } else {
                assertEquals(screens[i], intent.getComponent().getClassName());
            }
        }
        more.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUs.class.getName(), nextScreen(more));
    }
}
