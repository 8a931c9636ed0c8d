/*
 * SPUtil.get returns the given default while a key is unset and the stored value after put;
 * because assertEquals compares boxed objects, the results must be an Integer, a Boolean and a
 * String equal to the expected ones, so each value keeps its type.
 */
package com.example.ml.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void keepsTheTypeOfEachValue() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, SPUtil.get(context, "software_open_numbers", 0));
        assertEquals(false, SPUtil.get(context, "cheng_yu_ci_dian_privacy", false));
        assertEquals("", SPUtil.get(context, "close_tui_song", ""));

        SPUtil.put(context, "software_open_numbers", 3);
        SPUtil.put(context, "cheng_yu_ci_dian_privacy", true);
        SPUtil.put(context, "close_tui_song", "打开定向推送");

        assertEquals(3, SPUtil.get(context, "software_open_numbers", 0));
        assertEquals(true, SPUtil.get(context, "cheng_yu_ci_dian_privacy", false));
        assertEquals("打开定向推送", SPUtil.get(context, "close_tui_song", ""));
    }
}
