/*
 * UI-thread task that builds the continue-ad dialog from the ad_continue layout, lets its continue
 * button dismiss it, and starts the countdown that reveals that button. Layout and view ids are
 * looked up by name at run time.
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class ContinueDialogTask
	implements Runnable
{
	 public final void run() {
		    Resources resources = MoreGameDialogs.activity.getResources();
		    String packageName = MoreGameDialogs.activity.getPackageName();
		    // With counting true, createAdDialog returns null when there are no ad ids or the
		    // chosen intent's action is android.intent.action.MG, and then no dialog is shown.
		    AlertDialog adContinue = MoreGameDialogs.createAdDialog(resources.getIdentifier("ad_continue","layout",packageName), 
		        resources.getIdentifier("ad_image_view","id",packageName), true);
		    if (adContinue != null) {
		        View continue_button = adContinue.findViewById(resources.getIdentifier("ad_continue_button","id",packageName));
		        continue_button.setOnClickListener(new ContinueDismissListener(this, adContinue));
		        // After 4000 ms the ad_waiting view is removed and the continue button made
		        // visible.
		        MoreGameDialogs.startCountdown(adContinue, continue_button, resources.getIdentifier("ad_waiting","id",packageName));
		      }
		  }
}
