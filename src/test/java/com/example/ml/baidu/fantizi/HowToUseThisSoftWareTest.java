/*
 * Checks the help page. Its back button finishes it, and the help text quotes the labels of both
 * conversion buttons and the follow page, while never mentioning pinyin.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertTrue;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseThisSoftWareTest {

    @Test
    public void backFinishes() {
        HowToUseThisSoftWare activity = Robolectric.buildActivity(HowToUseThisSoftWare.class).setup().get();
        activity.findViewById(R.id.return_calculator).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpNamesTheButtonsAndPagesShown() {
        HowToUseThisSoftWare activity = Robolectric.buildActivity(HowToUseThisSoftWare.class).setup().get();
        String help = activity.getString(R.string.how_to_use_text);
        // The button labels are read from resources, so renaming a button in the strings file
        // without updating the help text makes this check fail.
        assertTrue(help.contains("“" + activity.getString(R.string.to_fan_ti_fantizi) + "”")
                && help.contains("“" + activity.getString(R.string.to_jian_ti_fantizi) + "”")
                && help.contains("“我的关注”") && !help.contains("拼音"));
    }
}
