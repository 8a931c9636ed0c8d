/*
 * Checks the list of simplified characters that have several traditional forms. There is one row
 * per character of DuoFanYiJianData.jia_Ti_Duo_Fan, and the forms appear on up to four buttons
 * with unused ones hidden. Tapping a form opens a detail dialog whose confirm saves the pair to
 * the data preferences.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.ml.data.fantizi.DuoFanYiJianData;
import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DuoFanYiJianTest {

    @Test
    public void formsOfOneSimplifiedWithExampleWords() {
        DuoFanYiJian activity = Robolectric.buildActivity(DuoFanYiJian.class).setup().get();
        ListView list = activity.findViewById(R.id.duo_fan_yi_jian);
        // The count equals the string's length, so each character of jia_Ti_Duo_Fan is one row.
        assertEquals(DuoFanYiJianData.jia_Ti_Duo_Fan.length(), list.getAdapter().getCount());

        // 发 has two forms, 台 four
        View fa = list.getAdapter().getView(0, null, list);
        assertEquals("发", ((Button) fa.findViewById(R.id.jianti)).getText().toString());
        assertEquals("發", ((Button) fa.findViewById(R.id.fanti01)).getText().toString());
        assertEquals("髮", ((Button) fa.findViewById(R.id.fanti04)).getText().toString());
        // With two forms, the first and fourth slots are used and the second is hidden.
        assertEquals(View.GONE, fa.findViewById(R.id.fanti02).getVisibility());
        // The row for 台 is found by its index in the data string, which matches the row order.
        int tai = DuoFanYiJianData.jia_Ti_Duo_Fan.indexOf("台");
        View row = list.getAdapter().getView(tai, null, list);
        String[] forms = {"臺", "檯", "颱", "台"};
        int[] ids = {R.id.fanti01, R.id.fanti02, R.id.fanti03, R.id.fanti04};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(View.VISIBLE, row.findViewById(ids[i]).getVisibility());
            assertEquals(forms[i], ((Button) row.findViewById(ids[i])).getText().toString());
        }

        fa.findViewById(R.id.fanti04).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the form's pinyin, its simplified character and, visible here, example
        // words that use that form.
        assertEquals("fà", ((Button) dialog.findViewById(R.id.single_pin_yin)).getText().toString());
        assertEquals("发", ((Button) dialog.findViewById(R.id.single_jian_ti_zi)).getText().toString());
        Button zuCi = dialog.findViewById(R.id.fan_ti_zu_ci);
        assertEquals(View.VISIBLE, zuCi.getVisibility());
        assertEquals("頭髮、理髮", zuCi.getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        // Confirm stores the traditional form under saveFanTiZi and its simplified form under
        // saveJianTiZi.
        assertEquals("髮", activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("saveFanTiZi", ""));
        assertEquals("发", activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("saveJianTiZi", ""));
    }
}
