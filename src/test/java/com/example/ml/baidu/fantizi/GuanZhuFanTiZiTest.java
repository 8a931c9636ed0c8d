/*
 * Checks the followed-characters page. It lists the pairs saved as the parallel strings
 * saveJianTiZi and saveFanTiZi. Unfollowing a character through its dialog removes that character
 * from both strings at the same position.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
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
public class GuanZhuFanTiZiTest {

    @Test
    public void followListUnfollow() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Three followed pairs are stored as two strings whose characters line up by index.
        sp.edit().putString("saveJianTiZi", "来学国").putString("saveFanTiZi", "來學國").commit();
        GuanZhuFanTiZi activity = Robolectric.buildActivity(GuanZhuFanTiZi.class).setup().get();
        assertEquals("我的关注", ((TextView) activity.findViewById(R.id.head_text)).getText().toString());
        ListView list = activity.findViewById(R.id.ren_shi_fan_ti_zi);

        // hanzi02 in row 0 holds the second pair, so confirming in its dialog removes 學 and 学,
        // leaving 來國 and 来国.
        list.getAdapter().getView(0, null, list).findViewById(R.id.hanzi02).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button confirm = dialog.findViewById(R.id.confirm);
        assertEquals("取消关注", confirm.getText().toString());
        confirm.performClick();

        assertEquals("來國", sp.getString("saveFanTiZi", ""));
        assertEquals("来国", sp.getString("saveJianTiZi", ""));
        // A fresh view of row 0 now shows 國 in the second slot, so the adapter reflects the
        // shortened strings.
        TextView second = list.getAdapter().getView(0, null, list).findViewById(R.id.hanzi02);
        assertEquals("國", second.getText().toString());
    }
}
