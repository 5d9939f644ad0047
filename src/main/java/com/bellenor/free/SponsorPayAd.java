/*
 * Backs the free-currency feature with the SponsorPay SDK. start hands the SDK the app id, user id
 * and token; requestCoins asks for newly earned currency through a CoinsListener wrapping the
 * caller's listener; showOfferWall launches the offer wall for a result. Each method catches
 * RuntimeException from the SDK and logs it, so failures never reach the caller. release does
 * nothing.
 */
package com.bellenor.free;

import com.bellenor.UserInfo;
import com.bellenor.ad.TorvetecAndroidAd;
import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.utils.SponsorPayLogger;

public final class SponsorPayAd
	implements FreeAd
{
	public final void release()
	{
	}

	public final void requestCoins(IFreeResultListener paramIFreeResultListener)
	{
		// If the SDK throws here, the exception is logged and the caller's listener is not called
		// by this method.
		try
		{
			SponsorPayPublisher.requestNewCoins(TorvetecAndroidAd.instance.context, new CoinsListener(this, paramIFreeResultListener), TorvetecAndroidAd.instance.getProperty("sponsorpay_currency"));
			return;
		}
		catch (RuntimeException localRuntimeException)
		{
			SponsorPayLogger.e("SponsorpayAd", "SponsorPay SDK Exception: ", localRuntimeException);
		}
	}

	public final void showOfferWall()
	{
		try
		{
			// Request code 255 identifies this activity's result in the host activity's
			// onActivityResult.
			TorvetecAndroidAd.instance.context.startActivityForResult(SponsorPayPublisher.getIntentForOfferWallActivity(TorvetecAndroidAd.instance.context, true, TorvetecAndroidAd.instance.getProperty("sponsorpay_currency"), null), 255);
			return;
		}
		catch (RuntimeException localRuntimeException)
		{
			SponsorPayLogger.e("SponsorpayAd", "SponsorPay SDK Exception: ", localRuntimeException);
		}
	}

	public final void start()
	{
		try
		{
			SponsorPay.start(TorvetecAndroidAd.instance.getProperty("sponsorpay_appid"), UserInfo.userId(), TorvetecAndroidAd.instance.getProperty("sponsorpay_token"), TorvetecAndroidAd.instance.context);
			return;
		}
		catch (RuntimeException localRuntimeException)
		{
			// Logs only the message, at debug level, unlike the other two methods, which log the
			// whole exception as an error.
			SponsorPayLogger.d("SponsorpayAd", localRuntimeException.getLocalizedMessage());
		}
	}
}
