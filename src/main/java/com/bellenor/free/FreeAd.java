/*
 * The operations TorvetecAd4Unity needs from a free-coin provider: setup, coin request and offer
 * wall.
 */
package com.bellenor.free;

/**
 * A free-coin offer.
 */
public interface FreeAd
{
	void start();

	void requestCoins(IFreeResultListener paramIFreeResultListener);

	void showOfferWall();
}
