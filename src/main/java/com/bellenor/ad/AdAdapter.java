/*
 * The shape each ad network's slot takes in the plug-in's rotation.
 */
package com.bellenor.ad;

/**
 * One ad network's banner or interstitial.
 */
interface AdAdapter
{
	void init(boolean paramBoolean);

	boolean isReady();

	void show(boolean paramBoolean);
}
