package com.bellenor.ad;

import com.bellenor.free.IFreeResultListener;
import com.torvetec.utils.UnityMassager;

/**
 * Sends the success message with "1" whatever result code arrives.
 */
class TorvetecAd4Unity$2
	implements IFreeResultListener
{
	public void onResult(int result)
	{
		UnityMassager.Send("GetFreeGoldSuccess", "1");
	}
}
