/*
 * Builds a fresh Settings activity for each of its three buttons and reads warningWhetherOpen from
 * the "data" preferences after each click. The open button writes 1 and shows a custom toast, the
 * close button writes 0, and the close_settings button keeps the stored value; every click
 * finishes the activity.
 */
package com.example.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.melvebex.corporation.superchengyucidian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void openAndCloseStoreTheWarningSetting() {
        Settings open = Robolectric.buildActivity(Settings.class).setup().get();
        open.findViewById(R.id.bt_open).performClick();
        // A default of -1 tells a missing key apart from a stored 0.
        assertEquals(1, open.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("warningWhetherOpen", -1));
        // The toast has a custom view, so its text is read from button_str_show and not with
        // getTextOfLatestToast.
        assertEquals("流量消耗提醒功能已经打开",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString());
        assertTrue(open.isFinishing());

        Settings close = Robolectric.buildActivity(Settings.class).setup().get();
        close.findViewById(R.id.bt_close).performClick();
        assertEquals(0, close.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("warningWhetherOpen", -1));
        assertTrue(close.isFinishing());

        Settings back = Robolectric.buildActivity(Settings.class).setup().get();
        back.findViewById(R.id.close_settings).performClick();
        // The 0 written by the close button persists in the shared preferences, so this check
        // shows that close_settings does not set the value to 1.
        assertEquals(0, back.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("warningWhetherOpen", -1));
        assertTrue(back.isFinishing());
    }
}
