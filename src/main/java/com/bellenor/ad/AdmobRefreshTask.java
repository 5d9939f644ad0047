/*
 * Asks AdMob for a fresh banner in slot 0 each time it runs.
 */
package com.bellenor.ad;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Loads a new AdMob banner each interval.
 */
final class AdmobRefreshTask
	implements Runnable
{
	final BannerAd banner;

	AdmobRefreshTask(BannerAd paramBannerAd)
	{
		banner = paramBannerAd;
	}

	/**
	 * Slot 0 of adViews must hold AdMob's AdView, or the cast throws ClassCastException.
	 */
	public final void run()
	{
		((AdView)banner.adViews[0]).loadAd(new AdRequest());
	}
}
