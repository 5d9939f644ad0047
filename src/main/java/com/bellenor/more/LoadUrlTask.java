/*
 * Wraps a single URL load on the owner's web view in a Runnable, so a caller can hand the load to
 * another thread.
 */
package com.bellenor.more;

final class LoadUrlTask implements Runnable {
	private final String url;
	final AdConfigCallback owner;

	LoadUrlTask(AdConfigCallback owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		this.owner.web.webView.loadUrl(this.url);
	}
}
