/*
 * Counts down four seconds, then shows the given button and removes the waiting view. The
 * one-second ticks do nothing.
 */
package com.bellenor.more;

import android.os.CountDownTimer;
import android.view.View;

final class ButtonDelayTimer extends CountDownTimer
{
	final View button;
	final View waitingView;

	ButtonDelayTimer(View paramView1, View paramView2)
	{
		// Total 4000 ms, with a tick every 1000 ms.
		super(4000L, 1000L);
		button = paramView1;
		waitingView = paramView2;
	}

	public final void onFinish()
	{
		button.setVisibility(View.VISIBLE);
		// The waiting view gives up its space.
		waitingView.setVisibility(View.GONE);
	}

	public final void onTick(long paramLong)
	{
	}
}
