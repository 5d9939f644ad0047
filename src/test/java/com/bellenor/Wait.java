/*
 * Test helpers that drive Robolectric's paused main looper by hand: until polls a condition, and
 * printed captures standard output.
 */
package com.bellenor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/** Lets background downloads finish while the main looper runs what they post. */
public final class Wait {
	public static void until(BooleanSupplier done) throws InterruptedException {
		// Gives up without a sign after 200 rounds of 25 ms, about five seconds, so the caller's
		// next assertion is what reports a timeout.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
	}

	/** What the stand-ins print while the action and the main looper run. */
	public static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
			shadowOf(getMainLooper()).idle();
		} finally {
			// Restored in finally, so an action that throws doesn't leave later tests printing
			// into the buffer.
			System.setOut(out);
		}
		return buffer.toString();
	}
}
