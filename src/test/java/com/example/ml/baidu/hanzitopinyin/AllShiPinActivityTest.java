/*
 * Checks the video host page when a category label is stored. The pager shows only that category,
 * and its list has one row per entry in LiWengDuiYunData.pinyin_name. Tapping the first row opens
 * a dialog whose close button starts the player. The player's address is
 * LiWengDuiYunData.shi_pin_qian followed by the URL-encoded name of the first episode.
 */
package com.example.ml.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.datenew.LiWengDuiYunData;
import com.example.view.Settings;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AllShiPinActivityTest {

    @Test
    public void storedLabelShowsThatOneCategoryAndPlaysFromIt() throws Exception {
        StubServer.start();
        // The label stored under SHI_PIN_LEI_XING picks which single category the pager shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString(AllShiPinActivity.SHI_PIN_LEI_XING, "笠翁对韵").putInt(Settings.WARNING_WHETHER_OPEN, 0).commit();
        AllShiPinActivity host = Robolectric.buildActivity(AllShiPinActivity.class).setup().get();
        // Idling the main looper runs any work the page posted during setup before the pager is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) host.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("笠翁对韵", pager.getAdapter().getPageTitle(0));

        ListView list = (ListView) host.findViewById(R.id.gridView);
        assertEquals(LiWengDuiYunData.pinyin_name.size(), list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the close button of the dialog that the row tap opened is what starts the player
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The captured intent is passed to a new player, so the address it received can be read
        // from the second child of its video view.
        VideoViewDemo player = Robolectric.buildActivity(VideoViewDemo.class, next).setup().get();
        // The first episode's name is URL-encoded as UTF-8 and appended to the prefix.
        assertEquals(LiWengDuiYunData.shi_pin_qian + URLEncoder.encode("一东", "UTF-8"),
                ((TextView) ((ViewGroup) player.videoPlayer).getChildAt(1)).getText().toString());
    }
}
