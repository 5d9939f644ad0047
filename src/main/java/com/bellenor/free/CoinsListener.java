/*
 * Adapts SponsorPay's currency callback to an IFreeResultListener: each reported coin delta is
 * passed on, while errors are only logged.
 */
package com.bellenor.free;

import com.bellenor.Logger;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;

/**
 * Hands the coins that SponsorPay's currency server reports on to the listener.
 */
final class CoinsListener
	implements SponsorPayPublisher.CurrencyListener
{
	final SponsorPayAd ad;
	final IFreeResultListener listener;

	CoinsListener(SponsorPayAd paramSponsorPayAd, IFreeResultListener paramIFreeResultListener)
	{
		ad = paramSponsorPayAd;
		listener = paramIFreeResultListener;
	}

	public final void onDeltaOfCoins(double paramDouble)
	{
		// The cast truncates toward zero: 2.9 coins give 2, -1.5 give -1.
		listener.onResult((int)paramDouble);
	}

	public final void onError(String paramString)
	{
		// On an error the listener is not called.
		Logger.log("SponsorPay currency: " + paramString);
	}
}
