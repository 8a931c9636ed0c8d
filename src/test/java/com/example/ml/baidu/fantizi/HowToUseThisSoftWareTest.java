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
}
