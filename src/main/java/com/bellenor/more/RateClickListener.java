/*
 * Rate button of the exit dialog: it passes the dialog task's activity to Logger.rateApp.
 */
package com.bellenor.more;

import android.view.View;

import com.bellenor.Logger;

final class RateClickListener
	implements View.OnClickListener
{
	final ExitDialogTask task;

	RateClickListener(ExitDialogTask paramExitDialogTask)
	{
		task = paramExitDialogTask;
	}

	public final void onClick(View paramView)
	{
		Logger.rateApp(task.activity);
	}
}
