/*
 * Quit button of the exit dialog: it dismisses the dialog, then ends the process with
 * System.exit(0).
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.view.View;

final class ExitConfirmListener
	implements View.OnClickListener
{
	final ExitDialogTask task;
	final AlertDialog dialog;

	ExitConfirmListener(ExitDialogTask paramExitDialogTask, AlertDialog paramAlertDialog)
	{
		task = paramExitDialogTask;
		dialog = paramAlertDialog;
	}

	public final void onClick(View paramView)
	{
		dialog.dismiss();
		System.exit(0);
	}
}
