/*
 * Shows each UtilDialog dialog over a plain Activity. The popup ad dialog appears with its
 * container visible, and its close image dismisses it while the activity stays open. The exit
 * dialog's close_button dismisses it and finishes the activity.
 */
package com.example.ml.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.melvebex.chengyu.jielong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilDialogTest {

    @Test
    public void popupAdDialogShowsItsAdSlotAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilDialog.showTanKuangAdsDialog(activity);
        // The looper is idled so work posted while the ad dialog opens has run before its slot is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container).getVisibility());
        dialog.findViewById(R.id.close_image).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogFinishesOnExit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilDialog.showExitAppDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // close_button is the confirming choice that ends the activity, the same one the hub's
        // exit test presses.
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
