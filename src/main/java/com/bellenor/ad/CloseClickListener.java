/*
 * Wired to the banner's close button; a tap hides the banner through BannerAd.show(false).
 */
package com.bellenor.ad;

import android.view.View;

/**
 * The user closes the banner with its close button.
 */
final class CloseClickListener
	implements View.OnClickListener
{
	final BannerAd banner;

	CloseClickListener(BannerAd paramBannerAd)
	{
		banner = paramBannerAd;
	}

	public final void onClick(View paramView)
	{
		banner.show(false);
	}
}
