/*
 * Runnable for a finished zip update: it clears the owner's web view cache, including disk files,
 * and then reloads Config.HOME_URL.
 */
package com.bellenor.more;

import com.bellenor.Config;

final class ClearCacheTask implements Runnable {
	final ZipUpdateCallback owner;

	ClearCacheTask(ZipUpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.owner.web.webView.clearCache(true);
		this.owner.owner.web.webView.loadUrl(Config.HOME_URL);
	}
}
