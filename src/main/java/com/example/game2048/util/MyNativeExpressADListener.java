/*
 * Receives the callbacks for one native express ad request and shows the loaded ad in the
 * container given at construction. onADLoaded destroys any ad this listener showed before, makes
 * the container visible, clears it, then adds and renders the first ad. onADClosed empties and
 * hides the container. The other callbacks only log.
 */
package com.example.game2048.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {

    private static final String TAG = "NativeExpressActivity";

    public MyNativeExpressADListener(ViewGroup container) {
        this.container = container;
    }

    private ViewGroup container;

    /**
     * Last ad this instance added, kept so that the next load can destroy it.
     */
    private NativeExpressADView nativeExpressADView;

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(),
                adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // UtilAd asks for one ad, so the size is normally one; only adList.get(0) is shown, and an
        // empty list would make that call throw.
        Log.i(TAG, "onADLoaded: " + adList.size());
        // 释放先前拉取的广告
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // Needed because onADClosed sets the container to GONE; without this, a new ad would be
        // added to a hidden view.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {//重新加载新的广告先移除老的广告
            container.removeAllViews();
        }
        // 展示广告
        nativeExpressADView = adList.get(0);
        container.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");
        // Because of the child check, a close on an already empty container leaves its visibility
        // unchanged.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication");
    }

}
