package com.bellenor.ad;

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
		if (banner.container.getVisibility() == 0)
		{
			banner.show(true);
			if (banner.closeButton != null)
				banner.closeButton.setVisibility(0);
		}
	}
}
