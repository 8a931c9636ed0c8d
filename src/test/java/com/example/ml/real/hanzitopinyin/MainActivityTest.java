/*
 * Tests the character-to-pinyin screen. The convert button turns the input into a result dialog
 * holding one line of text and readings plus a list of per-character rows. Tapping a polyphone
 * opens a dialog of its readings, tapping a non-Han entry only toasts, and empty input only
 * toasts. click() idles the main looper after each press so posted work has run before checks.
 */
package com.example.ml.real.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The toast carries its own view, so its text is read from R.id.button_str_show inside it.
     */
    private static String toastText() {
        return text(ShadowToast.getLatestToast().getView(), R.id.button_str_show);
    }

    @Test
    public void eachCharacterShowsWithItsPinyinAndAPolyphoneShowsAllItsReadings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText("银行行长ab");
        click(activity.findViewById(R.id.changeToPinYin));

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        String str = text(result.getWindow().getDecorView(), R.id.textview_str_hanzi_and_pinyin);
        // The line is the input, a newline, then one entry per character separated by spaces, with
        // a polyphone's readings joined by '/': 行 appears as xíng/háng, 长 ends in cháng, and
        // letters stay as typed.
        assertTrue(str, str.startsWith("银行行长ab\nyín xíng/háng/"));
        assertTrue(str, str.endsWith("/cháng ab"));

        ListView list = (ListView) result.findViewById(R.id.result_pinyin_of_result);
        // Rows hold five characters each, so the six-character input fills row 0 with 银, 行, 行, 长,
        // a and leaves b alone on row 1.
        View row = list.getChildAt(0);
        assertEquals("银", text(row, R.id.hanzi01));
        assertEquals("yín", text(row, R.id.pinyin01));
        // a letter is passed through unchanged
        assertEquals("a", text(row, R.id.hanzi05));
        assertEquals("a", text(row, R.id.pinyin05));
        // the second row holds only "b"
        View lastRow = list.getChildAt(1);
        assertEquals("b", text(lastRow, R.id.hanzi01));
        // Unused slots in the short last row are INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.hanzi02).getVisibility());

        // hanzi02 is the first 行, a polyphone, so its readings dialog opens.
        click(row.findViewById(R.id.hanzi02));
        Dialog duoyinzi = ShadowDialog.getLatestDialog();
        assertTrue(duoyinzi.isShowing());
        assertEquals("行", text(duoyinzi.getWindow().getDecorView(), R.id.hanzi_show));
        String readings = text(duoyinzi.getWindow().getDecorView(), R.id.duoyinzi_pinyin_show);
        assertTrue(readings, readings.contains("xíng") && readings.contains("háng"));
        click(duoyinzi.findViewById(R.id.close));

        click(row.findViewById(R.id.hanzi05));
        assertEquals("您点击的不是汉字", toastText());
    }

    @Test
    public void aLongTextKeepsTheFullLineAndCloseOnScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText("床前明月光疑是地上霜举头望明月低头思故乡春眠不觉晓处处闻啼鸟夜来风雨声花落知多少");
        click(activity.findViewById(R.id.changeToPinYin));
        Dialog result = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.textview_str_hanzi_and_pinyin, R.id.close}) {
            View view = result.findViewById(id);
            Rect shown = new Rect();
            // Each view must be visible with a visible height equal to its full height, so the
            // many rows of the 40-character input neither cut off the text line nor push the close
            // button off screen.
            assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        }
        click(result.findViewById(R.id.close));
        assertFalse(result.isShowing());
    }

    @Test
    public void clearEmptiesTheInputAndAnEmptyInputGivesOnlyAToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.input);
        input.setText("长");
        click(activity.findViewById(R.id.button_clear));
        assertEquals("", input.getText().toString());

        click(activity.findViewById(R.id.changeToPinYin));
        assertEquals("请先输入汉字", toastText());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
