/*
 * Static helpers that build and show cross-promotion ad dialogs. The shared static activity is set
 * by start2 or showExitAd, and showQuitAd and showContinueAd do nothing until it is set.
 * createAdDialog picks an ad from the stored ids and loads its picture from storage, falling back
 * to the bundled raw/hiad.png and then to a blank bitmap. It attaches MoreAdClickListener to the
 * image and tracks a SHOW event.
 */
package com.bellenor.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bellenor.AdConfigManager;
import com.bellenor.Logger;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public final class MoreGameDialogs
{
	/**
	 * Shared by all the dialog tasks and listeners in this package.
	 */
	static Activity activity;

	/**
	 * counting selects the "continue" label for tracking and allows a null return. The quit dialog
	 * passes false and always gets a dialog.
	 */
	static AlertDialog createAdDialog(int adLayout, int tapId, boolean counting)
	{
    String[] ids = AdConfigManager.readAdIds();
    Bitmap bitmap = null;
    Intent intent = null;
    if (ids.length > 0)
    {
      try
      {
        // Any exception falls through to the bundled picture. intent may already be set, so a
        // missing picture file still leaves the click launching the chosen ad.
        JSONObject localJSONObject = AdConfigManager.selectAds(activity, ids, false);
        intent = AdConfigManager.buildIntent(activity, localJSONObject);
        // Only in counting mode does an ad whose action is android.intent.action.MG skip the
        // dialog and return null.
        if ((counting) && (intent.getAction() != null) && (intent.getAction().equals("android.intent.action.MG")))
          return null;
        // The picture path is baseDir + "/pic/" + the ad's "ad" value.
        FileInputStream picture = new FileInputStream(new File(AdConfigManager.baseDir + "/pic/" + localJSONObject.getString("ad")));
        bitmap = BitmapFactory.decodeStream(picture);
        picture.close();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        bitmap = null;
      }
    }
    else if (counting)
      return null;
    // The dialog is shown before setContentView so that AlertDialog's own content setup during
    // creation does not replace the custom layout.
    AlertDialog adDialog = new AlertDialog.Builder(activity).create();
    adDialog.show();
    // The back key cannot close it, so only the layout's buttons can.
    adDialog.setCancelable(false);
    adDialog.setContentView(adLayout);
    if (bitmap == null)
    {
      try
      {
        InputStream placeholder = activity.getAssets().open("raw/hiad.png");
        bitmap = BitmapFactory.decodeStream(placeholder);
        placeholder.close();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      finally
      {
        // Guarantees a bitmap: a blank 240x240 ALPHA_8 image if even the bundled asset failed.
        if (bitmap == null)
          bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ALPHA_8);
      }
    }
    ImageView tapButton = (ImageView)adDialog.findViewById(tapId);
    tapButton.setImageBitmap(bitmap);
    tapButton.setClickable(true);
    // The listener gets the dialog so that it can dismiss it after the click.
    tapButton.setOnClickListener(new MoreAdClickListener(intent, counting, adDialog));
    trackEvent("SHOW", counting);
    return adDialog;
  }

	public static void showQuitAd()
	{
    if (activity != null)
      activity.runOnUiThread(new QuitDialogTask());
  }

	/**
	 * Stores the activity and starts AdLoadThread only when Logger.isEnabled returns true.
	 */
	public static void start2(Activity paramActivity)
	{
		activity = paramActivity;
		if (Logger.isEnabled(paramActivity))
			new AdLoadThread().start();
	}

	static void startCountdown(AlertDialog paramAlertDialog, View paramView, int paramInt)
	{
    View localView = paramAlertDialog.findViewById(paramInt);
    new ButtonDelayTimer(paramView, localView).start();
  }

	/**
	 * Sends category INTERSTITIAL, the given action, label "continue" or "quit", and value 0,
	 * setting the tracker context each time.
	 */
	static void trackEvent(String paramString, boolean paramBoolean)
	{
    EasyTracker.getInstance().setContext(activity);
    EasyTracker.getTracker().sendEvent("INTERSTITIAL", paramString, paramBoolean ? "continue" : "quit", 0L);
  }

	public static void showContinueAd()
	{
    if (activity != null)
      activity.runOnUiThread(new ContinueDialogTask());
  }

	/**
	 * Sets the activity itself, so it works even if start2 never ran.
	 */
	public static void showExitAd(Activity paramActivity)
	{
		activity = paramActivity;
		paramActivity.runOnUiThread(new ExitDialogTask(paramActivity));
	}
}
