/*
 * Activity that shows the More Games page in a full-screen WebView. onCreate shows a loading
 * dialog, starts AdTimeoutThread with the LoadGuard and fetches the server's config on a new
 * thread, passing the version stored in this activity's preferences to AdConfigCallback. The guard
 * closes the dialog on the first finished page, and showFallback or onUpdateFailed lead to
 * Config.url.
 */
package com.bellenor.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.bellenor.Config;
import com.bellenor.NetworkClient;

/**
 * The More Games page: the server's config chooses a newer zip to unpack, the unpacked copy or
 * the remote index; a failure or a timeout shows Config.url.
 */
public class MoreGameWeb
	extends Activity
{
	WebView webView;
	ProgressDialog loadingDialog;

	public static void open(Activity paramActivity)
	{
		paramActivity.startActivity(new Intent(paramActivity, MoreGameWeb.class));
	}

	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		webView = new WebView(this);
		LoadGuard localLoadGuard = new LoadGuard(this);
		webView.setWebViewClient(localLoadGuard);
		setContentView(webView);
		// The message is looked up by name; without a more_loading string, getIdentifier gives 0
		// and getString throws Resources.NotFoundException.
		loadingDialog = ProgressDialog.show(this, null, getString(getResources().getIdentifier("more_loading", "string", getPackageName())));
		new AdTimeoutThread(localLoadGuard).start();
		// The stored version defaults to 0 when none was saved.
		NetworkClient.download(Config.server(this) + "/more/config.json", new AdConfigCallback(this, getPreferences(MODE_PRIVATE).getInt("version", 0)), true);
	}

	/**
	 * Loads Config.url on the UI thread; callable from any thread.
	 */
	final void showFallback()
	{
		runOnUiThread(new WebLoadTask(this));
	}

	final void onUpdateFailed()
	{
		showFallback();
		loadingDialog.dismiss();
	}
}
