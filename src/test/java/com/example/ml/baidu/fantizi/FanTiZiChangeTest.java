/*
 * Exercises FanTiZiChange through its input box and buttons. fanTiZi converts to traditional and
 * jianTiZi to simplified, and each shows a result dialog with copy buttons. Tapping a character in
 * the result opens a single-character dialog, and its confirm appends to the saved pairs. Empty
 * input and taps on non-Chinese characters only raise toasts. The helper and about rows start
 * their screens.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FanTiZiChangeTest {

    private static String toastText() {
        // Toasts use a custom view whose text sits on a Button with the id button_str_show.
        return ((Button) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString();
    }

    private static Dialog convert(FanTiZiChange activity, String input, int button) {
        ((EditText) activity.findViewById(R.id.input)).setText(input);
        activity.findViewById(button).performClick();
        // Returns the latest dialog of the whole test, which is null if none has been shown yet.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void convertToTraditionalAndBackAndCopy() {
        FanTiZiChange activity = Robolectric.buildActivity(FanTiZiChange.class).setup().get();
        // 学习汉语 becomes 學習漢語, and the dialog puts the input line first, labelled by direction.
        Dialog dialog = convert(activity, "学习汉语", R.id.fanTiZi);
        assertEquals("繁体转换结果", ((Button) dialog.findViewById(R.id.change_result_head)).getText().toString());
        assertEquals("简体:学习汉语\n繁体:學習漢語",
                ((TextView) dialog.findViewById(R.id.textview_str_hanzi_and_pinyin)).getText().toString());
        // copyFanTi copies only the traditional result; copyFanTiAndJianTi below copies both
        // labelled lines as shown.
        dialog.findViewById(R.id.copyFanTi).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("學習漢語", clipboard.getText().toString());
        assertEquals("繁体复制成功", toastText());

        dialog = convert(activity, "學習漢語", R.id.jianTiZi);
        assertEquals("繁体:學習漢語\n简体:学习汉语",
                ((TextView) dialog.findViewById(R.id.textview_str_hanzi_and_pinyin)).getText().toString());
        dialog.findViewById(R.id.copyFanTiAndJianTi).performClick();
        assertEquals("繁体:學習漢語\n简体:学习汉语", clipboard.getText().toString());

        activity.findViewById(R.id.button_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.input)).getText().toString());
    }

    @Test
    public void emptyInputAndNonChineseTapOnlyShowToasts() {
        FanTiZiChange activity = Robolectric.buildActivity(FanTiZiChange.class).setup().get();
        // Null proves that empty input opens no dialog at all, since none was shown earlier in
        // this test.
        assertNull(convert(activity, "", R.id.fanTiZi));
        assertEquals("请输入要转换的汉字", toastText());

        Dialog dialog = convert(activity, "a", R.id.fanTiZi);
        ListView list = dialog.findViewById(R.id.result_pinyin_of_result);
        list.getAdapter().getView(0, null, list).findViewById(R.id.hanzi01).performClick();
        // Tapping the Latin letter opens no new dialog; the result dialog is still the latest one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("您点击的不是汉字", toastText());
    }

    @Test
    public void followFromEitherDirectionSavesTraditionalAndSimplified() {
        FanTiZiChange activity = Robolectric.buildActivity(FanTiZiChange.class).setup().get();
        SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Each case holds the input, its other form, and the button id as a string that is parsed
        // back below.
        String[][] cases = {{"学", "學", "" + R.id.fanTiZi}, {"國", "国", "" + R.id.jianTiZi}};
        for (String[] c : cases) {
            ListView list = convert(activity, c[0], Integer.parseInt(c[2])).findViewById(R.id.result_pinyin_of_result);
            View row = list.getAdapter().getView(0, null, list);
            row.findViewById(R.id.hanzi01).performClick();
            Dialog single = ShadowDialog.getLatestDialog();
            // The traditional character is the converted output for fanTiZi and the input itself
            // for jianTiZi.
            String fan = Integer.parseInt(c[2]) == R.id.fanTiZi ? c[1] : c[0];
            assertEquals(fan, ((Button) single.findViewById(R.id.single_fan_ti_zi)).getText().toString());
            single.findViewById(R.id.confirm).performClick();
        }
        // The two confirms accumulate: each appends its pair, giving 學國 and 学国.
        assertEquals("學國", sp.getString("saveFanTiZi", ""));
        assertEquals("学国", sp.getString("saveJianTiZi", ""));
    }

    @Test
    public void helpAndAboutRowsOpenTheirPages() {
        FanTiZiChange activity = Robolectric.buildActivity(FanTiZiChange.class).setup().get();
        activity.findViewById(R.id.layout_goto_helper).performClick();
        // Each getNextStartedActivity call consumes one intent, so the second assertion sees only
        // the about row's intent.
        assertEquals(HowToUseThisSoftWare.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_goto_aboutus).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
