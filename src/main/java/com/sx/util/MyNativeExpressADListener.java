/*
 * Shows one native express ad inside a container given at construction. On load it destroys the ad
 * view it placed before, makes the container visible, empties it, then adds and renders the first
 * ad of the list. On close it empties and hides the container and destroys the view. The other
 * callbacks only log.
 */
package com.sx.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;


public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {
	private ViewGroup container;
	private NativeExpressAD nativeExpressAD;
	/**
	 * The ad view currently attached, kept so the next load or close can destroy it before it is
	 * replaced or dropped.
	 */
	private NativeExpressADView nativeExpressADView;
	private static final String TAG = "NativeExpressActivity";
	
	public MyNativeExpressADListener(ViewGroup container){
		this.container = container;
	}

	@Override
	public void onNoAD(AdError error) {

		Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s",
				error.getErrorCode(), error.getErrorMsg()));
		
	}
	
	
	@Override
	public void onADLoaded(List<NativeExpressADView> adList) {
		Log.i(TAG, "onADLoaded: " + adList.size());
		if (nativeExpressADView != null) {
			nativeExpressADView.destroy();
		}
		if (container.getVisibility() != View.VISIBLE) {
			container.setVisibility(View.VISIBLE);
		}
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		

		// Only the first ad is shown; UtilAd asks for one ad per load.
		nativeExpressADView = adList.get(0);
		
		container.addView(nativeExpressADView);
		// render runs after the view is in the container, and its outcome arrives through
		// onRenderSuccess or onRenderFail.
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
		if (container != null && container.getChildCount() > 0) {
			container.removeAllViews();
			container.setVisibility(View.GONE);
		}
		if (nativeExpressADView != null) {
			nativeExpressADView.destroy();
			nativeExpressADView = null;
		}
	}

	@Override
	public void onADLeftApplication(NativeExpressADView adView) {
		Log.i(TAG, "onADLeftApplication");	
		
	}
}
