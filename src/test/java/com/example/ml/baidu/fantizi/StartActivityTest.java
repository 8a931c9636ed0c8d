/*
 * Checks the main menu and its first-run declaration dialog. The menu list has one row per page in
 * a fixed order, and its helper and exit controls open the about page and finish the activity. The
 * declaration appears on every launch until its not-show-later button stores 1 under this page's
 * WHETHER_SHOW_SHENG_MING key. Cancel only closes the dialog for that one launch.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void menuRowsOpenTheirPages() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.zhang_jie);
        // Row order matters: row i must open pages[i].
        Class<?>[] pages = {RenShiFanTiZi.class, FanTiZiChange.class, DuoFanYiJian.class, GuanZhuFanTiZi.class,
                StageSelect.class, QuShiFanTiZi.class, YiHunfanTiZi.class};
        assertEquals(pages.length, list.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            // The click goes to the row's inner layout, and a fresh view from the adapter is
            // enough to trigger the navigation.
            list.getAdapter().getView(i, null, list).findViewById(R.id.zhang_jie_layout).performClick();
            assertEquals(pages[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.layout_goto_helper).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declarationShowsUntilNotShowLater() {
        // the story part's first-run flag (set by its search page) must not hide the declaration
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putInt(com.example.ml.baidu.hanzitopinyin.SearchActivity.WHETHER_SHOW_SHENG_MING, 1).commit();
        // Building the activity shows the declaration without any tap.
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The declaration text is held in the view with id single_fan_ti_zi.
        TextView text = dialog.findViewById(R.id.single_fan_ti_zi);
        assertTrue(text.getText().toString().contains("\u60a8\u597d"));

        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // After cancel, a new launch shows a new dialog, which proves cancel stored nothing.
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());

        again.findViewById(R.id.not_show_later).performClick();
        assertFalse(again.isShowing());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt(StartActivity.WHETHER_SHOW_SHENG_MING, 0));
        // With the flag stored, no new dialog appears, so the latest dialog is still the earlier
        // one.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }
}
