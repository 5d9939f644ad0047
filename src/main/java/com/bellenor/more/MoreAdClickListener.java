/*
 * Click handler for the ad image. A null intent opens the MoreGameWeb page, and any other intent
 * is started. A CLICK event labelled continue or quit is then tracked, and the dialog is always
 * dismissed.
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class MoreAdClickListener
	implements View.OnClickListener
{
	final Intent intent;
	final boolean isContinue;
	final AlertDialog dialog;

	MoreAdClickListener(Intent paramIntent, boolean paramBoolean, AlertDialog paramAlertDialog)
	{
		intent = paramIntent;
		isContinue = paramBoolean;
		dialog = paramAlertDialog;
	}

	public final void onClick(View paramView)
	{
		// Launch or tracking errors are printed, and the dismiss below still runs.
		try
		{
			if (intent == null)
				MoreGameWeb.open(MoreGameDialogs.activity);
			else
				MoreGameDialogs.activity.startActivity(intent);
			// Tracked only when the launch did not throw.
			MoreGameDialogs.trackEvent("CLICK", isContinue);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		dialog.dismiss();
	}
}
