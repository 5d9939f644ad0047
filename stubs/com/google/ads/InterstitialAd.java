// Stand-in for the legacy AdMob SDK's interstitial (no ad service is reached): a load reports an ad
// after the call returns, or a failure when the ad unit id is empty; show() puts up a plain placeholder.
package com.google.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad, Runnable {
	private final Activity activity;
	private final String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored here; the real AdMob SDK sends its settings with the load.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		loaded = !adUnitId.isEmpty();
		if (loaded) {
			listener.onReceiveAd(this);
		} else {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		}
	}

	public void show() {
		if (loaded) {
			loaded = false;
			new AlertDialog.Builder(activity).setTitle("AdMob").setMessage("AdMob test interstitial").setPositiveButton("Close", null).show();
		}
	}
}
