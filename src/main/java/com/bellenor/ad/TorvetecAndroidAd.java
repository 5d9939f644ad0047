/*
 * Central ad object created by TorvetecAd4Unity.init. Its constructor publishes it as the static
 * instance and loads the properties; run, posted to the UI thread, builds the banner and then the
 * interstitial manager; display hands show or hide requests to an AdDisplayTask on the UI thread.
 */
package com.bellenor.ad;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The ad manager: the settings from assets/torvetec.properties, the banner and the interstitials.
 */
public final class TorvetecAndroidAd
	implements Runnable
{
	/**
	 * Set by each constructor call, so the last one created is the one every static helper uses.
	 */
	public static TorvetecAndroidAd instance;
	public Activity context;
	BannerAd banner;
	InterstitialManager interstitial;
	final Properties properties;

	TorvetecAndroidAd(Activity paramActivity)
	{
		instance = this;
		context = paramActivity;
		properties = settings(paramActivity);
	}

	public static Properties settings(Context paramContext)
	{
		Properties localProperties = new Properties();
		try
		{
			InputStream localInputStream = paramContext.getAssets().open("torvetec.properties");
			localProperties.load(localInputStream);
			localInputStream.close();
		}
		catch (IOException localIOException)
		{
			// A missing or unreadable asset stops the caller with IllegalStateException rather
			// than leaving empty settings.
			throw new IllegalStateException("assets/torvetec.properties", localIOException);
		}
		return localProperties;
	}

	/**
	 * A missing setting reads as "".
	 */
	public final String getProperty(String paramString)
	{
		return properties.getProperty(paramString, "");
	}

	/**
	 * Sets up the banner and the interstitials. They touch views, so this runs on the UI thread.
	 */
	public final void run()
	{
		banner = new BannerAd();
		banner.init(true);
		interstitial = new InterstitialManager();
		interstitial.init(true);
	}

	/**
	 * Runs an AdDisplayTask on the UI thread: type 1 the banner, 2 the interstitial.
	 */
	final void display(int paramInt1, int paramInt2, boolean paramBoolean)
	{
		// The casts to byte keep type and position unchanged for their small ranges; position 8
		// stays 8.
		context.runOnUiThread(new AdDisplayTask(this, (byte)paramInt1, (byte)paramInt2, paramBoolean));
	}
}
