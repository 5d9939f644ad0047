/*
 * Wraps Chartboost's shared instance: init starts a session with the chartboost_appid and
 * chartboost_appsignatures properties. show either displays an interstitial or forwards a back
 * press. As with the AdMob adapter, a show call while disabled only enables the adapter.
 */
package com.bellenor.ad;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostAd
	implements AdAdapter
{
	Chartboost chartboost;
	private boolean enabled = false;
	/**
	 * Starts true and nothing here changes it. The listener is handed this object.
	 */
	boolean ready = true;
	private ChartboostDelegate delegate = new ChartboostListener(this);

	public final void init(boolean paramBoolean)
	{
		enabled = paramBoolean;
		chartboost = Chartboost.sharedChartboost();
		if (chartboost != null)
		{
			chartboost.onCreate(TorvetecAndroidAd.instance.context, TorvetecAndroidAd.instance.getProperty("chartboost_appid"), TorvetecAndroidAd.instance.getProperty("chartboost_appsignatures"), delegate);
			chartboost.startSession();
		}
	}

	public final boolean isReady()
	{
		return ready;
	}

	public final void show(boolean paramBoolean)
	{
		if (enabled)
		{
			if (paramBoolean)
			{
				chartboost.showInterstitial();
			}
			else
			{
				chartboost.onBackPressed();
			}
		}
		// For example, init(false) then show(true) only enables the adapter; the next show(true)
		// displays the ad.
		if (!enabled)
		{
			enabled = true;
		}
	}
}
