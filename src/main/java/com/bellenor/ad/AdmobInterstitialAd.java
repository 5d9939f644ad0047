/*
 * Wraps an AdMob interstitial: init builds the ad from the admob_interstitial_id property,
 * attaches the listener and calls show. show requests a new ad only while the static started flag
 * is set. A show call made while the flag is clear only sets it, so the next call loads.
 */
package com.bellenor.ad;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public final class AdmobInterstitialAd
	implements AdAdapter
{
	/**
	 * isReady returns this flag, and nothing in this class sets it to true.
	 */
	boolean adLoaded = false;
	/**
	 * Static, so every instance shares one flag.
	 */
	static boolean started = false;
	InterstitialAd interstitialAd;

	public final void init(boolean paramBoolean)
	{
		System.out.println("google play");
		started = paramBoolean;
		interstitialAd = new InterstitialAd(TorvetecAndroidAd.instance.context, TorvetecAndroidAd.instance.getProperty("admob_interstitial_id"));
		interstitialAd.setAdListener(new AdmobAdListener(this));
		show(paramBoolean);
	}

	public final boolean isReady()
	{
		return adLoaded;
	}

	public final void show(boolean paramBoolean)
	{
		if (started)
			interstitialAd.loadAd(new AdRequest());
		if (!started)
			started = true;
	}
}
