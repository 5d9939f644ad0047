/*
 * Delays a task, and optionally repeats it, on the main thread through a Handler bound to the main
 * looper. schedule converts the amount to milliseconds and stores the repeat period, or -1 for a
 * single run; run executes the task and posts itself again while the period is non-negative.
 */
package com.bellenor.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper, since they touch views.
 */
final class TaskScheduler
	implements Runnable
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable task;
	private final long period;

	private TaskScheduler(Runnable paramRunnable, long paramLong)
	{
		task = paramRunnable;
		period = paramLong;
	}

	/**
	 * Runs the task after amount units (unit 1 milliseconds, 2 seconds); with repeat 1 again every
	 * such period, with 0 once.
	 */
	static void schedule(Runnable paramRunnable, int paramInt1, byte paramByte, int paramInt2)
	{
		// Example: amount 30 with unit 2 gives 30000 ms; multiplying by 1000L keeps large second
		// counts from overflowing int.
		long l = paramByte == 2 ? paramInt1 * 1000L : paramInt1;
		// A period of 0 ms is still non-negative, so amount 0 with repeat 1 posts itself again at
		// once on every pass.
		TaskScheduler localTaskScheduler = new TaskScheduler(paramRunnable, paramInt2 == 1 ? l : -1L);
		localTaskScheduler.handler.postDelayed(localTaskScheduler, l);
	}

	public final void run()
	{
		task.run();
		// Nothing removes the posted callback, so a repeating task keeps going for the life of the
		// process.
		if (period >= 0L)
			handler.postDelayed(this, period);
	}
}
