// Stand-in for China Mobile's MobileAgent analytics: every call does nothing and sends nothing.
package com.chinaMobile;

import android.content.Context;

public final class MobileAgent {

    private MobileAgent() {
    }

    public static void init(Context context, String appId, String channelId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
