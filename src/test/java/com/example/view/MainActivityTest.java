/*
 * Runs the main activity under Robolectric against the stub server, with the "data" preferences
 * set so the data-use warning is on and another category is selected. It checks that the list
 * holds one row per GuShiData.pinyin_name entry, that tapping a row and confirming the warning
 * stores that row's category and starts VideoViewDemo, and that the back key asks before closing
 * the activity.
 */
package com.example.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dada.GuShiData;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void storyListWarnsThenPlaysItsOwnCategoryAndBackAsksBeforeLeaving() throws Exception {
        StubServer.start();
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        data.edit().putInt(Settings.WARNING_WHETHER_OPEN, 1).putString(VideoViewDemo.WHICH_GU_SHI_SELECT, "论语").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper, so the list is filled before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.gridView);
        assertEquals(GuShiData.pinyin_name.size(), list.getAdapter().getCount());

        // Position 2 is tapped, and the assertion below expects 3 to be stored as the video index.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning dialog appears only because WARNING_WHETHER_OPEN was set to 1, and its
        // confirm button has the id about_us.
        warning.findViewById(R.id.about_us).performClick();
        assertEquals(3, data.getInt(VideoViewDemo.WHICH_Shi_PIN_SELECT, 0));
        // The seeded value "论语" is replaced, which shows that the tap writes its own category over
        // the old selection.
        assertEquals("学唐诗", data.getString(VideoViewDemo.WHICH_GU_SHI_SELECT, ""));
        assertEquals(VideoViewDemo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("  确定退出程序?", ((TextView) exit.findViewById(R.id.shuo_ming_first)).getText().toString());
        // The exit dialog reuses the about_us id for its confirm button.
        exit.findViewById(R.id.about_us).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
