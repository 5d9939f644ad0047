/*
 * UI-thread task that builds the exit-ad dialog from the ad_quit layout. It wires the quit button
 * to exit the app, the close button to dismiss the dialog and the rate button to Logger.rateApp,
 * then starts the countdown that reveals the quit button. The stored activity is also read by
 * RateClickListener.
 */
package com.bellenor.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class ExitDialogTask
	implements Runnable
{
	final Activity activity;
	
	ExitDialogTask(Activity paramActivity)
	{
		activity = paramActivity;
	}

	 public final void run()
	 {
		    Resources resources = activity.getResources();
		    String packageName = activity.getPackageName();
		    // counting is false, and createAdDialog returns null only when counting is true, so no
		    // null check is needed here.
		    AlertDialog adQuit = MoreGameDialogs.createAdDialog(resources.getIdentifier("ad_quit","layout",packageName), 
		        resources.getIdentifier("ad_image_view","id",packageName), false);
		    View quit_button = adQuit.findViewById(resources.getIdentifier("ad_quit_button","id",packageName));
		    quit_button.setOnClickListener(new ExitConfirmListener(this, adQuit));
		    adQuit.findViewById(resources.getIdentifier("ad_close_button","id",packageName)).
		                    setOnClickListener(new ExitCloseListener(this, adQuit));
		    adQuit.findViewById(resources.getIdentifier("ad_rate_button","id",packageName)).
		                    setOnClickListener(new RateClickListener(this));
		    // After 4000 ms the quit button appears and ad_waiting is removed.
		    MoreGameDialogs.startCountdown(adQuit, quit_button, resources.getIdentifier("ad_waiting","id",packageName));
		  }
}
