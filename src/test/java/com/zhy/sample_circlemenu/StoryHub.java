package com.zhy.sample_circlemenu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Test helper: enters the story hub as a user does and waits for its tables; network and toast helpers. */
public class StoryHub {

    public static StartActivity enter() throws InterruptedException {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 250 && hub.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return hub;
    }

    /** The class name of the screen the activity started last, or null. */
    public static String nextScreen(android.app.Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** type: ConnectivityManager.TYPE_WIFI or TYPE_MOBILE; -1 for no network. */
    public static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The text of the last custom toast (toast_show) or plain toast. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.button_str_show) != null) {
            return ((Button) toast.getView().findViewById(R.id.button_str_show)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
