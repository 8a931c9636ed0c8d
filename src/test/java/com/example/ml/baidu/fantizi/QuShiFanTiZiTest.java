/*
 * Checks that the page shows its text resource qu_shi_text in exactly one view of its window.
 */
package com.example.ml.baidu.fantizi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.ml.more.function.fantizichange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuShiFanTiZiTest {

    @Test
    public void showsItsText() {
        QuShiFanTiZi activity = Robolectric.buildActivity(QuShiFanTiZi.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Searching the whole decor view counts every view that contains the text, so a count of
        // one fails both when the text is missing and when it appears twice.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.qu_shi_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
