/*
 * Checks that the about-software page finishes when its exit button is tapped; the view id comes
 * from the com.melvebex.chengyu.jielong resource class.
 */
package com.example.ml.baidu.hanzitopinyin;

import static org.junit.Assert.assertTrue;

import com.melvebex.chengyu.jielong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutSoftwareTest {

    @Test
    public void exitFinishes() {
        AboutSoftware activity = Robolectric.buildActivity(AboutSoftware.class).setup().get();
        activity.findViewById(R.id.exit_app).performClick();
        assertTrue(activity.isFinishing());
    }
}
