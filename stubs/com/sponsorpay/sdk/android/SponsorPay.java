// Stand-in for the SponsorPay SDK (no offer or currency server is reached): keeps the credentials
// that the publisher calls use.
package com.sponsorpay.sdk.android;

import android.content.Context;

public final class SponsorPay {
	public static String appId = "";
	public static String userId;

	public static void start(String appId, String userId, String securityToken, Context context) {
		SponsorPay.appId = appId;
		SponsorPay.userId = userId;
		if (appId.isEmpty()) {
			throw new IllegalArgumentException("SponsorPay needs an app id");
		}
	}
}
