package com.bellenor.more;

import com.bellenor.Config;

final class ClearCacheTask implements Runnable {
	final ZipUpdateCallback owner;

	ClearCacheTask(ZipUpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.owner.activity.webView.clearCache(true);
		this.owner.owner.activity.webView.loadUrl(Config.HOME_URL);
	}
}
