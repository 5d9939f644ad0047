/*
 * Receives the whole number of coins a free-coin request produced.
 */
package com.bellenor.free;

public interface IFreeResultListener
{
	void onResult(int paramInt);
}
