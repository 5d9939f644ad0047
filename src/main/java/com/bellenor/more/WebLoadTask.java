/*
 * Stops any page load in progress on the owner's WebView and loads Config.url in its place.
 */
package com.bellenor.more;

import com.bellenor.Config;

final class WebLoadTask
	implements Runnable
{
	final MoreGameWeb owner;

	WebLoadTask(MoreGameWeb paramMoreGameWeb)
	{
		owner = paramMoreGameWeb;
	}

	public final void run()
	{
		owner.webView.stopLoading();
		owner.webView.loadUrl(Config.url);
	}
}
