/*
 * Waits Config.timeout milliseconds in the background. If the guard still reports waiting, it
 * dismisses the owner's loading dialog and shows the fallback page.
 */
package com.bellenor.more;

import com.bellenor.Config;

final class AdTimeoutThread extends Thread
{
	final LoadGuard guard;

	AdTimeoutThread(LoadGuard paramLoadGuard)
	{
		guard = paramLoadGuard;
	}

	public final void run()
	{
		try
		{
			Thread.sleep(Config.timeout);
		}
		catch (InterruptedException localInterruptedException)
		{
			// An interrupt ends the wait early, but the waiting check below still runs.
			localInterruptedException.printStackTrace();
		}
		if (guard.waiting)
		{
			guard.owner.loadingDialog.dismiss();
			guard.owner.showFallback();
		}
	}
}
