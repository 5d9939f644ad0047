/*
 * Sends both outcomes to RankUtil.handleQueryResponse together with the query key and listener. A
 * failure is passed as null data, and the failure message is dropped.
 */
package com.bellenor.rank;

import com.bellenor.ResponseCallback;

final class RankQueryCallback implements ResponseCallback {
	private final String key;
	private final RankUtil.IRankResultListener listener;

	RankQueryCallback(String key, RankUtil.IRankResultListener listener) {
		this.key = key;
		this.listener = listener;
	}

	@Override
	public final void onFailure(String msg) {
		RankUtil.handleQueryResponse(null, key, this.listener);
	}

	@Override
	public final void onSuccess(byte[] data) {
		RankUtil.handleQueryResponse(data, key, this.listener);
	}
}
