/*
 * Parses a ranking response into an array of maps with RankUtil.parseResult and passes it to the
 * listener. A failure calls the listener's no-argument onResult instead.
 */
package com.bellenor.rank;

import java.util.HashMap;

import com.bellenor.ResponseCallback;

final class RankMapCallbackAlt implements ResponseCallback {
	private final String key;
	private final RankUtil.IRankResultListener listener;

	RankMapCallbackAlt(String key, RankUtil.IRankResultListener listener) {
		this.key = key;
		this.listener = listener;
	}

	@Override
	public final void onFailure(String msg) {
		this.listener.onResult();
	}

	@Override
	public final void onSuccess(byte[] data) {
		// The empty default means a null body still reaches the listener as zero maps, not null.
		HashMap[] result = new HashMap[0];
		if (data != null) {
			result = RankUtil.parseResult(this.key, data, result);
		}
		this.listener.onResult(result);
	}
}
