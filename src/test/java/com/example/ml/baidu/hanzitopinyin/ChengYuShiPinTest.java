/*
 * Checks the story-video list and its player. With no network, a row tap opens nothing and shows a
 * toast. With Wi-Fi, the tap stores the position plus one under whichShiPinSelect and opens
 * ShiPinPlay, which shows that story's title and loads the matching numbered mp4.
 */
package com.example.ml.baidu.hanzitopinyin;

import static com.zhy.sample_circlemenu.StoryHub.lastToast;
import static com.zhy.sample_circlemenu.StoryHub.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StoryHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChengYuShiPinTest {

    @Test
    public void storyVideosListAndPlayer() throws Exception {
        StoryHub.enter();
        ChengYuShiPin videos = Robolectric.buildActivity(ChengYuShiPin.class).setup().get();
        assertEquals("故事视频列表", ((TextView) videos.findViewById(R.id.button_title)).getText().toString());
        ListView list = (ListView) videos.findViewById(R.id.gview);
        assertEquals(4, list.getAdapter().getCount());

        // With network(-1), the tap starts no screen and the toast asks for a connection.
        StoryHub.network(-1);
        shadowOf(list).performItemClick(2);
        assertNull(nextScreen(videos));
        assertEquals("没有连接网络\n请先链接网络", lastToast());

        StoryHub.network(ConnectivityManager.TYPE_WIFI);
        shadowOf(list).performItemClick(2);
        // The stored index is one-based: tapping row 2 saves 3, and the player loads the file
        // 3.mp4.
        assertEquals(3, videos.getSharedPreferences("data", 0).getInt("whichShiPinSelect", -1));
        assertEquals(ShiPinPlay.class.getName(), nextScreen(videos));

        ShiPinPlay play = Robolectric.buildActivity(ShiPinPlay.class).setup().get();
        assertEquals("狐假虎威", ((TextView) play.findViewById(R.id.shi_pin_title)).getText().toString());
        VideoView view = (VideoView) play.findViewById(R.id.shi_pin_view);
        assertTrue(shadowOf(view).getVideoURIString().endsWith("/cheng_yu_shi_pin/3.mp4"));
    }
}
