/*
 * Receives AdMob's interstitial load results, records them in the owning AdmobInterstitialAd's
 * adLoaded flag and, on success, shows the ad at once through its interstitialAd.
 */
package com.bellenor.ad;

import com.bellenor.Logger;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Shows each AdMob interstitial as soon as it has loaded.
 */
final class AdmobAdListener
	implements AdListener
{
	final AdmobInterstitialAd ad;

	AdmobAdListener(AdmobInterstitialAd paramAdmobInterstitialAd)
	{
		ad = paramAdmobInterstitialAd;
	}

	public final void onReceiveAd(Ad paramAd)
	{
		ad.adLoaded = true;
		ad.interstitialAd.show();
	}

	public final void onFailedToReceiveAd(Ad paramAd, AdRequest.ErrorCode paramErrorCode)
	{
		ad.adLoaded = false;
		Logger.log("AdMob interstitial: " + paramErrorCode);
	}
}
