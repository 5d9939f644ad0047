/*
 * Backs the house-ad interstitial slot with MoreGameDialogs: init starts the house-ad loading,
 * readiness means at least one ad is stored, and show(true) shows the continue dialog.
 */
package com.bellenor.ad;

import com.bellenor.AdConfigManager;
import com.bellenor.more.MoreGameDialogs;

/**
 * Slot 2: the plug-in's own house-ad interstitial.
 */
final class ThirdPartyInterstitialAd
	implements AdAdapter
{
	public final void init(boolean paramBoolean)
	{
		// The argument is ignored; TorvetecAndroidAd.instance must already exist.
		MoreGameDialogs.start2(TorvetecAndroidAd.instance.context);
	}

	public final boolean isReady()
	{
		return AdConfigManager.readAdIds().length > 0;
	}

	public final void show(boolean paramBoolean)
	{
		if (paramBoolean)
			MoreGameDialogs.showContinueAd();
	}
}
