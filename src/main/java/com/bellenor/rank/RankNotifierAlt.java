/*
 * Signals completion only: success and failure both call the listener's no-argument onResult, and
 * the response body is ignored. A null listener makes both calls do nothing.
 */
package com.bellenor.rank;

import com.bellenor.ResponseCallback;

final class RankNotifierAlt implements ResponseCallback {
	private final RankUtil.IRankResultListener listener;

	RankNotifierAlt(RankUtil.IRankResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onFailure(String msg) {
		if (this.listener != null) {
			this.listener.onResult();
		}
	}

	@Override
	public final void onSuccess(byte[] data) {
		if (this.listener != null) {
			this.listener.onResult();
		}
	}
}
