/*
 * Small helpers shared by the plug-in: logging under the tag Torvetec, an online check, opening
 * the game's market page and reading the device language.
 */
package com.bellenor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

public final class Logger
{
	public static void log(String paramString)
	{
		// String.valueOf turns a null message into "null" rather than failing.
		Log.i("Torvetec", String.valueOf(paramString));
	}

	/**
	 * House ads are loaded only while the device is online.
	 */
	public static boolean isEnabled(Activity paramActivity)
	{
		NetworkInfo localNetworkInfo = ((ConnectivityManager)paramActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo is null with no network, which counts as offline.
		return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
	}

	/**
	 * Opens the game's page in the market app.
	 */
	public static void rateApp(Activity paramActivity)
	{
		paramActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paramActivity.getPackageName())));
	}

	public static String language(Context paramContext)
	{
		// The language code of the current locale, such as "en".
		return paramContext.getResources().getConfiguration().locale.getLanguage();
	}
}
