/*
 * Sets the active network through the ConnectivityManager shadow and checks JudgeNewworkCanUse.
 * checkNetworkAvailable is true for a connected mobile or Wi-Fi network,
 * checkPhoneNetworkAvailable only for the mobile one, and both are false when there is no active
 * network.
 */
package com.example.ml.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class JudgeNewworkCanUseTest {

    @Test
    public void mobileDataIsToldApartFromWifiAndNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The arguments are detailed state, network type, subtype 0, available true and state
        // CONNECTED; only the type changes between the two cases.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(JudgeNewworkCanUse.checkNetworkAvailable(context));
        assertTrue(JudgeNewworkCanUse.checkPhoneNetworkAvailable(context));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(JudgeNewworkCanUse.checkNetworkAvailable(context));
        assertFalse(JudgeNewworkCanUse.checkPhoneNetworkAvailable(context));

        // With no active network both checks must return false rather than throw.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(JudgeNewworkCanUse.checkNetworkAvailable(context));
        assertFalse(JudgeNewworkCanUse.checkPhoneNetworkAvailable(context));
    }
}
