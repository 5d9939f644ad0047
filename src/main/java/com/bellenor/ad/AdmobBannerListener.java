/*
 * Receives AdMob banner load results for a BannerAd; a success may release busy and asks for the
 * next refresh, while a failure is only logged.
 */
package com.bellenor.ad;

import com.bellenor.Logger;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Reports AdMob banner results back to the BannerAd.
 */
final class AdmobBannerListener
	implements AdListener
{
	final BannerAd banner;

	AdmobBannerListener(BannerAd paramBannerAd)
	{
		banner = paramBannerAd;
	}

	public final void onReceiveAd(Ad paramAd)
	{
		// busy is released only while AdMob is the selected banner.
		if (banner.adIndex == 0)
			banner.busy = false;
		// Only a successful load schedules a refresh from this listener.
		banner.scheduleRefresh();
	}

	public final void onFailedToReceiveAd(Ad paramAd, AdRequest.ErrorCode paramErrorCode)
	{
		Logger.log("AdMob banner: " + paramErrorCode);
	}
}
