// Stand-in for the Chartboost SDK (no ad service is reached): a session caches an interstitial after
// the call returns, or fails when the app id is empty; showInterstitial puts up a plain placeholder,
// and a back press closes it.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class Chartboost implements Runnable {
	private static Chartboost shared;
	private Activity activity;
	private String appId;
	private ChartboostDelegate delegate;
	private boolean cached;
	private AlertDialog shown;

	public static Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	/**
	 * appSignature is ignored here, while the real Chartboost SDK sends it along with the app id
	 * to authenticate the app.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.appId = appId;
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	public void startSession() {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		cached = !appId.isEmpty();
		if (cached) {
			delegate.didCacheInterstitial("Default");
		} else {
			delegate.didFailToLoadInterstitial("Default");
		}
	}

	public void showInterstitial() {
		if (cached) {
			shown = new AlertDialog.Builder(activity).setTitle("Chartboost").setMessage("Chartboost test interstitial").show();
			startSession();
		}
	}

	public boolean onBackPressed() {
		if (shown == null || !shown.isShowing()) {
			return false;
		}
		shown.dismiss();
		return true;
	}
}
