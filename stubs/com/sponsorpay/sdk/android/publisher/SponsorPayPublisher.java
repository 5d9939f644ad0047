// Stand-in for the SponsorPay SDK (no offer or currency server is reached): offline, the currency
// server reports a delta of 0 coins, after the call returns; the offer wall is an intent carrying
// the credentials. Both throw before SponsorPay.start has been given an app id.
package com.sponsorpay.sdk.android.publisher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.sdk.android.SponsorPay;

import java.util.HashMap;

public final class SponsorPayPublisher {
	public interface CurrencyListener {
		void onDeltaOfCoins(double coins);

		void onError(String message);
	}

	public static void requestNewCoins(Context context, final CurrencyListener listener, String currency) {
		started();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The stub always reports 0, whereas the real SDK reports the coins earned since
				// the last query.
				listener.onDeltaOfCoins(0);
			}
		});
	}

	public static Intent getIntentForOfferWallActivity(Context context, Boolean stayOpen, String currency, HashMap<String, String> parameters) {
		started();
		return new Intent("com.sponsorpay.OFFER_WALL").putExtra("appid", SponsorPay.appId).putExtra("uid", SponsorPay.userId)
				.putExtra("currency", currency).putExtra("stay_open", stayOpen);
	}

	private static void started() {
		if (SponsorPay.appId.isEmpty()) {
			throw new IllegalStateException("SponsorPay.start has not been given an app id");
		}
	}
}
