/*
 * Puts a freshly loaded banner on screen unless the game hid it meanwhile.
 */
package com.bellenor.ad;

import android.view.View;

/**
 * After a load: while the banner is on screen, shows the chosen network's view and the close
 * button.
 */
final class BannerRefreshTask
	implements Runnable
{
	final BannerAd banner;

	BannerRefreshTask(BannerAd paramBannerAd)
	{
		banner = paramBannerAd;
	}

	public final void run()
	{
		// A container that is not VISIBLE stays as it is, so a load finishing while the banner is
		// hidden does not show it.
		if (banner.container.getVisibility() == View.VISIBLE)
		{
			banner.show(true);
			if (banner.closeButton != null)
				banner.closeButton.setVisibility(View.VISIBLE);
		}
	}
}
