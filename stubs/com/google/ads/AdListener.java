// Stand-in for the legacy AdMob SDK (no ad service is reached): the load listener.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);
}
