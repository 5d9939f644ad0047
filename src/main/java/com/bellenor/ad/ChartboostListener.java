/*
 * Tracks whether Chartboost has an interstitial cached, flipping ChartboostAd.ready on each
 * report; the location string is ignored, so any location's report counts.
 */
package com.bellenor.ad;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Keeps ChartboostAd.ready as Chartboost reports its cache.
 */
final class ChartboostListener
	implements ChartboostDelegate
{
	final ChartboostAd ad;

	ChartboostListener(ChartboostAd paramChartboostAd)
	{
		ad = paramChartboostAd;
	}

	public final void didCacheInterstitial(String paramString)
	{
		ad.ready = true;
	}

	public final void didFailToLoadInterstitial(String paramString)
	{
		ad.ready = false;
	}
}
