/*
 * Handles the config response for the more-games web page, a JSON object with version, zip and
 * index fields. A newer version with zip set and writable storage triggers a zip download through
 * ZipUpdateCallback. Otherwise a URL is chosen, loaded on the UI thread and its version saved to
 * preferences. A failed request shows the fallback and closes the loading dialog.
 */
package com.bellenor.more;

import android.content.Context;
import android.os.Environment;

import com.bellenor.Config;
import com.bellenor.Logger;
import com.bellenor.NetworkClient;
import com.bellenor.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AdConfigCallback
	implements ResponseCallback
{
	final MoreGameWeb web;
	/**
	 * The version known before the request, compared with the response's version.
	 */
	private final int version;

	AdConfigCallback(MoreGameWeb paramMoreGameWeb, int paramInt)
	{
		web = paramMoreGameWeb;
		version = paramInt;
	}

	public final void onFailure(String paramString)
	{
		web.showFallback();
		web.loadingDialog.dismiss();
	}

	public final void onSuccess(byte[] paramArrayOfByte)
		throws JSONException
	{
		// Decodes with the platform default charset. Malformed JSON throws to the caller, as the
		// signature declares.
		JSONObject localJSONObject = new JSONObject(new String(paramArrayOfByte));
		// For example, a stored version of 3 with a response of version 4, zip 1 and state
		// "mounted" downloads. A response of version 3, or zip 0, takes the else branch.
		if ((localJSONObject.getInt("version") > version) && (localJSONObject.getInt("zip") != 0) && (Environment.getExternalStorageState().equals("mounted")))
		{
			try
			{
				// Every "$PLATFORM" and "$LANG" in the index URL is replaced by Config.platform
				// and the language Logger reports for this activity.
				String zipUrl = localJSONObject.getString("index").replace("$PLATFORM", Config.platform).replace("$LANG", Logger.language(web));
				ZipUpdateCallback localZipUpdateCallback = new ZipUpdateCallback(this, localJSONObject);
				// The version is not saved in this branch.
				NetworkClient.download(zipUrl, localZipUpdateCallback, false);
			}
			catch (JSONException localJSONException)
			{
				// A missing "index" field is printed here, and nothing else happens.
				localJSONException.printStackTrace();
			}
		}
		else
		{
			// a packaged copy is used when external storage is readable, otherwise the remote index page
			String url = (localJSONObject.getInt("zip") != 0) && ((Environment.getExternalStorageState().equals("mounted_ro")) || (Environment.getExternalStorageState().equals("mounted")))
					? Config.localUrl
					: localJSONObject.getString("index").replace("$PLATFORM", Config.platform).replace("$LANG", Logger.language(web));
			// runOnUiThread queues LoadUrlTask on the UI thread.
			web.runOnUiThread(new LoadUrlTask(this, url));
			// commit() writes synchronously. A later response with the same version then skips the
			// download.
			web.getPreferences(Context.MODE_PRIVATE).edit().putInt("version", localJSONObject.getInt("version")).commit();
		}
	}
}
