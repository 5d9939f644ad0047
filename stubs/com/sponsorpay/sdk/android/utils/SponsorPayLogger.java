// Stand-in for the SponsorPay SDK's logger: writes to the Android log.
package com.sponsorpay.sdk.android.utils;

import android.util.Log;

public final class SponsorPayLogger {
	public static void e(String tag, String message, Exception exception) {
		Log.e(tag, message, exception);
	}

	public static void d(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}
}
