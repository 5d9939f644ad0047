/*
 * Holds three interstitial adapters (AdMob, Chartboost, third-party) and forwards show to the one
 * at currentIndex, which AdDisplayTask sets before each display.
 */
package com.bellenor.ad;

public final class InterstitialManager
	implements AdAdapter
{
	AdAdapter[] adapters;
	byte currentIndex;

	public final void init(boolean paramBoolean)
	{
		adapters = new AdAdapter[3];
		boolean[] arrayOfBoolean = { false, false, false };
		// Only the adapter at currentIndex gets the caller's flag. currentIndex is 0 before any
		// selection, so a first init passes it to AdMob alone.
		arrayOfBoolean[currentIndex] = paramBoolean;
		adapters[0] = new AdmobInterstitialAd();
		adapters[0].init(arrayOfBoolean[0]);
		adapters[1] = new ChartboostAd();
		adapters[1].init(arrayOfBoolean[1]);
		adapters[2] = new ThirdPartyInterstitialAd();
		adapters[2].init(arrayOfBoolean[2]);
		logStart();
	}

	/**
	 * Always false. AdDisplayTask checks the individual adapters instead.
	 */
	public final boolean isReady()
	{
		return false;
	}

	public final void logStart()
	{
		System.out.println("Interstitial start");
		// Calls Chartboost's onStart on the shared instance, so ChartboostAd.init must have stored
		// it first.
		if (adapters[1] != null)
			((ChartboostAd)adapters[1]).chartboost.onStart(TorvetecAndroidAd.instance.context);
	}

	public final void show(boolean paramBoolean)
	{
		// currentIndex must be 0..2, or the array lookup throws.
		adapters[currentIndex].show(paramBoolean);
	}
}
