/*
 * Static entry points for a Unity game. init creates the ad manager, starts the SponsorPay
 * free-coin offer and starts MyService with the game's package as ref; the banner and interstitial
 * calls then forward to TorvetecAndroidAd.instance.display, which works on the UI thread, while
 * the coin calls go to the stored FreeAd.
 */
package com.bellenor.ad;

import android.app.Activity;
import android.content.Intent;

import com.bellenor.free.FreeAd;
import com.bellenor.free.IFreeResultListener;
import com.bellenor.free.SponsorPayAd;
import com.priteren.service.MyService;
import com.torvetec.utils.UnityMessenger;

/**
 * What a Unity game calls, init first.
 */
public final class TorvetecAd4Unity
{
	static FreeAd freeAd;

	public static void init(Activity paramActivity)
	{
		// The constructor runs here on the caller's thread and sets instance at once; run, which
		// builds banner and interstitial, follows later on the UI thread.
		paramActivity.runOnUiThread(new TorvetecAndroidAd(paramActivity));
		freeAd = new SponsorPayAd();
		freeAd.start();
		paramActivity.startService(new Intent(paramActivity, MyService.class).putExtra("ref", paramActivity.getPackageName()));
	}

	/**
	 * 0 centre, 1 top left, 2 top right, 3 left, 4 right, 5 bottom left, 6 bottom right, 7 top,
	 * 8 bottom, 9 detached.
	 */
	public static void showBanner(int paramInt)
	{
		TorvetecAndroidAd.instance.display(1, paramInt, true);
	}

	public static void hideBanner()
	{
		// Hiding passes the banner's last position, so the display task keeps the same placement.
		TorvetecAndroidAd.instance.display(1, TorvetecAndroidAd.instance.banner.position, false);
	}

	public static void showInterstitial()
	{
		TorvetecAndroidAd.instance.display(2, 0, true);
	}

	/**
	 * Ends in the Unity message TorvetecListener.GetFreeGoldSuccess("1"), whatever result code
	 * arrives.
	 */
	public static void getFreeGold()
	{
		freeAd.requestCoins(new IFreeResultListener()
		{
			public void onResult(int result)
			{
				UnityMessenger.Send("GetFreeGoldSuccess", "1");
			}
		});
	}

	/**
	 * The offer wall's result comes back to the game's activity with request code 255.
	 */
	public static void showOfferWall()
	{
		freeAd.showOfferWall();
	}
}
