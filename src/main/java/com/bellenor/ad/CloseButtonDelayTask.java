/*
 * A scheduled task that hides the banner the same way its close button does.
 */
package com.bellenor.ad;

/**
 * Without a close button (admob_close 0) the banner closes itself after each interval.
 */
final class CloseButtonDelayTask
	implements Runnable
{
	final BannerAd banner;

	CloseButtonDelayTask(BannerAd paramBannerAd)
	{
		banner = paramBannerAd;
	}

	public final void run()
	{
		banner.show(false);
	}
}
