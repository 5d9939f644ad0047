/*
 * Runs on the ad thread or UI queue to pick which network's ad to use, then places and shows or
 * hides it. Type 1 works on the banner and type 2 on the interstitial. In both cases a Config mode
 * of 0 means a random pick, and any other mode fixes the index at mode minus one.
 */
package com.bellenor.ad;

import com.bellenor.Config;

final class AdDisplayTask
	implements Runnable
{
	private final byte type;
	private final byte position;
	private final boolean showAd;
	final TorvetecAndroidAd ad;

	AdDisplayTask(TorvetecAndroidAd paramTorvetecAndroidAd, byte paramByte1, byte paramByte2, boolean paramBoolean)
	{
		ad = paramTorvetecAndroidAd;
		type = paramByte1;
		position = paramByte2;
		showAd = paramBoolean;
	}

	public final void run()
	{
		// type 1 handles the banner, type 2 the interstitial
		switch (type)
		{
		case 1:
		{
			BannerAd localBannerAd = ad.banner;
			int i = Config.bannerMode();
			if (i == 0)
			{
				// The value (int)(10*random) runs from 0 to 9, so k is 0 for four values, 1 for
				// three and 2 for three. AdMob (index 0) is therefore chosen 7 times in 10, and
				// always once InMobi has failed.
				int k = (int)(10.0D * Math.random()) % 3;
				if ((k == 0) || (k == 1) || (localBannerAd.inMobiFailed))
				{
					localBannerAd.adIndex = 0;
				}
				else
				{
					localBannerAd.adIndex = 1;
				}
			}
			else
			{
				// Fixed mode: for example, mode 2 gives index 1, the InMobi view.
				i--;
				localBannerAd.adIndex = (byte)i;
			}
			ad.banner.setPosition(position);
			// isReady reports the banner's busy flag, so show runs only while a refresh is
			// pending, after the position has been applied.
			if (ad.banner.isReady())
				ad.banner.show(showAd);
			break;
		}
		case 2:
		{
			InterstitialManager localInterstitialManager = ad.interstitial;
			int j = Config.interstitialMode();
			if (j == 0)
			{
				// Same 0 to 9 draw modulo 3: adapter 0 gets 4 chances in 10 and adapters 1 and 2
				// get 3 each. An adapter that is not ready sends the choice back to index 0.
				localInterstitialManager.currentIndex = ((byte)((int)(10.0D * Math.random()) % 3));
				if (!localInterstitialManager.adapters[localInterstitialManager.currentIndex].isReady())
					localInterstitialManager.currentIndex = 0;
			}
			else
			{
				j--;
				localInterstitialManager.currentIndex = (byte)j;
			}
			ad.interstitial.show(showAd);
			break;
		}
		default:
			break;
		}
	}
}
