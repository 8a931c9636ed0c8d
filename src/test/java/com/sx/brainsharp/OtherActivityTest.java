/*
 * Opens OtherActivity and checks that the other_jzw_text string resource is shown by exactly one
 * view, found by a text search over the whole decor view.
 */
package com.sx.brainsharp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    @Test
    public void showsItsText() {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.other_jzw_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
