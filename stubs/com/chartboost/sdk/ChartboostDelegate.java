// Stand-in for the Chartboost SDK (no ad service is reached): what it reports of its cache.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location);
}
