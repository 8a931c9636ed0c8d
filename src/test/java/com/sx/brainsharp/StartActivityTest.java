/*
 * Tests the app's home screen. A stored preference can send it straight on to one of four
 * sections, and its four buttons open those same sections. SECTIONS lists the screens in the order
 * of preference values 1 to 4 and of the buttons. The home screen's static lists must keep their
 * sizes when the screen is created again.
 */
package com.sx.brainsharp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Index i holds the screen for preference value i + 1 and for the i-th home button.
     */
    private static final Class<?>[] SECTIONS = { BrainSharpKindSelectActivity.class, MiYuKindSelectActivity.class,
            LWDYZhangJieSelectActivity.class, CangTouShiCreateActivity.class };

    @Test
    public void hubPreferenceOpensItsSectionOverTheHome() {
        for (int which = 1; which <= 4; which++) {
            // The value is written synchronously with commit, so the home screen finds it in the
            // "data" preferences during its setup.
            RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                    .putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY, which).commit();
            StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SECTIONS[which - 1].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void homeButtonsOpenTheFourSections() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With no preference stored, setup starts no other screen.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        int[] buttons = { R.id.btn_ji_zhuan_wan, R.id.btn_mi_yu_da_quan, R.id.btn_li_weng_dui_yun, R.id.btn_cang_tou_shi };
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(SECTIONS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // 种类列表各建一次，再开首页也不重复
        Robolectric.buildActivity(StartActivity.class).setup();
        // After more than one setup, the static lists still hold 9 and 22 entries, so creating the
        // screen again does not append duplicates.
        assertEquals(9, StartActivity.allApps.size());
        assertEquals(22, StartActivity.miYuKindList.size());
    }
}
