/*
 * Builds a loading dialog on a bare Activity with createLoadingDialog, which must show it at once
 * with the message in tipTextView, then checks that closeDialog hides it again.
 */
package com.sx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.sx.brainsharp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeiboDialogUtilsTest {

    @Test
    public void loadingDialogShowsTheMessageUntilClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = WeiboDialogUtils.createLoadingDialog(activity, "准备中...");
        assertTrue(dialog.isShowing());
        assertEquals("准备中...", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());
        WeiboDialogUtils.closeDialog(dialog);
        assertFalse(dialog.isShowing());
    }
}
