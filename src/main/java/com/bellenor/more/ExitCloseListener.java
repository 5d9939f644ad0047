/*
 * Dismisses the exit-ad dialog, leaving the app running, when its close button is clicked.
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.view.View;

final class ExitCloseListener
	implements View.OnClickListener
{
	final ExitDialogTask task;
	final AlertDialog dialog;

	ExitCloseListener(ExitDialogTask paramExitDialogTask, AlertDialog paramAlertDialog)
	{
		task = paramExitDialogTask;
		dialog = paramAlertDialog;
	}

	public final void onClick(View paramView)
	{
		dialog.dismiss();
	}
}
