/*
 * Watches the More Games WebView's loads: the first finished page clears waiting and closes the
 * loading dialog.
 */
package com.bellenor.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Waiting until the first page has loaded; then the loading dialog goes.
 */
final class LoadGuard
	extends WebViewClient
{
	/**
	 * volatile so a thread other than the UI thread, such as the AdTimeoutThread handed this
	 * guard, sees the change.
	 */
	volatile boolean waiting = true;
	final MoreGameWeb owner;

	LoadGuard(MoreGameWeb paramMoreGameWeb)
	{
		owner = paramMoreGameWeb;
	}

	public final void onPageFinished(WebView paramWebView, String paramString)
	{
		waiting = false;
		owner.loadingDialog.dismiss();
	}
}
