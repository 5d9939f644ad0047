/*
 * Listens to the InMobi banner: it records whether the last request failed and, on success, frees
 * the banner's busy flag when InMobi is the selected view, then asks for a refresh. The screen and
 * leave callbacks do nothing.
 */
package com.bellenor.ad;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

final class InMobiAdListener
	implements IMAdListener
{
	final BannerAd banner;

	InMobiAdListener(BannerAd paramBannerAd)
	{
		banner = paramBannerAd;
	}

	public final void onAdRequestCompleted(IMAdView paramIMAdView)
	{
		banner.inMobiFailed = false;
		// busy is cleared only when InMobi is the one shown. scheduleRefresh then sets it again
		// and queues a refresh. If AdMob is selected and busy is already true, scheduleRefresh
		// does nothing.
		if (banner.adIndex == 1)
			banner.busy = false;
		banner.scheduleRefresh();
	}

	public final void onAdRequestFailed(IMAdView paramIMAdView, IMAdRequest.ErrorCode paramErrorCode)
	{
		// Makes AdDisplayTask's random banner choice fall back to AdMob.
		banner.inMobiFailed = true;
	}

	public final void onDismissAdScreen(IMAdView paramIMAdView)
	{
	}

	public final void onLeaveApplication(IMAdView paramIMAdView)
	{
	}

	public final void onShowAdScreen(IMAdView paramIMAdView)
	{
	}
}
