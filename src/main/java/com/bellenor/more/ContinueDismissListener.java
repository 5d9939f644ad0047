/*
 * Dismisses the continue-ad dialog when the continue button wired by ContinueDialogTask is
 * clicked.
 */
package com.bellenor.more;

import android.app.AlertDialog;
import android.view.View;

final class ContinueDismissListener
	implements View.OnClickListener
{
	final ContinueDialogTask task;
	final AlertDialog dialog;

	ContinueDismissListener(ContinueDialogTask paramContinueDialogTask, AlertDialog paramAlertDialog)
	{
		task = paramContinueDialogTask;
		dialog = paramAlertDialog;
	}

	public final void onClick(View paramView)
	{
		dialog.dismiss();
	}
}
