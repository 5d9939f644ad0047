/*
 * Holds the plug-in's fixed URLs and load timeout, and reads the switchable settings from
 * assets/torvetec.properties through TorvetecAndroidAd.
 */
package com.bellenor;

import android.content.Context;
import android.os.Environment;

import com.bellenor.ad.TorvetecAndroidAd;

public final class Config
{
	/** The page shown when More Games cannot be loaded in time. */
	public static final String url = "file:///android_asset/more.html";
	/** The index of the More Games copy unpacked under external storage. */
	public static final String HOME_URL = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/.more/index.html";
	public static final String localUrl = HOME_URL;
	public static final String platform = "android";
	/** How long the More Games page may load before the fallback, in ms. */
	public static final int timeout = 15000;

	/** 0 rotates at random, n takes banner network n - 1. */
	public static int bannerMode()
	{
		// A missing banner_mode reads as "", which Integer.parseInt rejects with
		// NumberFormatException; banner_mode 3, for example, selects network index 2.
		return Integer.parseInt(TorvetecAndroidAd.instance.getProperty("banner_mode"));
	}

	/** 0 rotates at random, n takes interstitial adapter n - 1. */
	public static int interstitialMode()
	{
		// Like bannerMode, this needs TorvetecAndroidAd.instance, so it works only after init.
		return Integer.parseInt(TorvetecAndroidAd.instance.getProperty("interstitial_mode"));
	}

	/** The base URL of the ad and leaderboard server; a service started on its own reads it too. */
	public static String server(Context paramContext)
	{
		// The asset is read again on every call, through settings rather than instance.
		return TorvetecAndroidAd.settings(paramContext).getProperty("server_url");
	}
}
