/*
 * Dismisses the ad popup built by QuitDialogTask when its close button is clicked. The app keeps
 * running.
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.view.View;

final class QuitDismissListener
	implements View.OnClickListener
{
	final QuitDialogTask task;
	final AlertDialog dialog;

	QuitDismissListener(QuitDialogTask paramQuitDialogTask, AlertDialog paramAlertDialog)
	{
		task = paramQuitDialogTask;
		dialog = paramAlertDialog;
	}

	public final void onClick(View paramView)
	{
		dialog.dismiss();
	}
}
