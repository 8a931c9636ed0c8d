/*
 * Checks the learn page's list of simplified/traditional pairs, which holds five pairs per row.
 * Tapping a pair opens a dialog with its pinyin and both forms, and copy puts the traditional form
 * on the clipboard and closes the dialog. Following the same pair twice stores it only once and
 * shows the already-followed toast.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenShiFanTiZiTest {

    /**
     * Builds a fresh view for the row, taps one of its pair buttons, and returns the dialog that
     * the tap opened.
     */
    private static Dialog tap(ListView list, int row, int button) {
        View line = list.getAdapter().getView(row, null, list);
        line.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void learnPairsCopyAndFollow() {
        RenShiFanTiZi activity = Robolectric.buildActivity(RenShiFanTiZi.class).setup().get();
        ListView list = activity.findViewById(R.id.ren_shi_fan_ti_zi);
        int pairs = GetFanOrJianHanZiString.jianTiChar.length();
        // Each row holds five pairs, so the row count is the pair count rounded up: for example,
        // 12 pairs give (12 + 4) / 5 = 3 rows.
        assertEquals((pairs + 4) / 5, list.getAdapter().getCount());

        Dialog dialog = tap(list, 0, R.id.hanzi02);
        assertEquals("xué", ((Button) dialog.findViewById(R.id.single_pin_yin)).getText().toString());
        assertEquals("学", ((Button) dialog.findViewById(R.id.single_jian_ti_zi)).getText().toString());
        assertEquals("學", ((Button) dialog.findViewById(R.id.single_fan_ti_zi)).getText().toString());
        dialog.findViewById(R.id.copy).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("學", clipboard.getText().toString());

        // Following the same pair twice leaves a single entry in each saved string; the second
        // confirm only shows the already-followed toast.
        tap(list, 0, R.id.hanzi02).findViewById(R.id.confirm).performClick();
        tap(list, 0, R.id.hanzi02).findViewById(R.id.confirm).performClick();
        SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        assertEquals("學", sp.getString("saveFanTiZi", ""));
        assertEquals("学", sp.getString("saveJianTiZi", ""));
        assertEquals("此繁体字已添加关注",
                ((Button) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString());
    }
}
