/*
 * UI-thread task that reuses the ad_quit layout as a plain ad popup. It hides the quit button,
 * waiting view, rate button and exit notice, leaving the image and a close button that dismisses
 * the dialog.
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class QuitDialogTask
	implements Runnable
{
	public final void run()
	{
		  Resources resources = MoreGameDialogs.activity.getResources();
		    String packageName = MoreGameDialogs.activity.getPackageName();
		    // counting is true, so a null dialog means there was nothing to show. No countdown is
		    // started, since the quit button stays hidden.
		    AlertDialog adQuit = MoreGameDialogs.createAdDialog(resources.getIdentifier("ad_quit","layout",packageName), 
		        resources.getIdentifier("ad_image_view","id",packageName), true);
		    if (adQuit != null) {
		      adQuit.findViewById(resources.getIdentifier("ad_quit_button","id",packageName)).
		                    setVisibility(View.GONE);
		      adQuit.findViewById(resources.getIdentifier("ad_waiting","id",packageName)).
		                    setVisibility(View.GONE);
		      adQuit.findViewById(resources.getIdentifier("ad_rate_button","id",packageName)).
		                    setVisibility(View.GONE);
		      adQuit.findViewById(resources.getIdentifier("ad_exit_notice","id",packageName)).
		                    setVisibility(View.GONE);
		      adQuit.findViewById(resources.getIdentifier("ad_close_button","id",packageName)).
		                    setOnClickListener(new QuitDismissListener(this, adQuit));
		    }
	}
}
