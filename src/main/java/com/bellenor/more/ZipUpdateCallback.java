/*
 * Handles a downloaded update archive. It unpacks the bytes into .more on external storage, stores
 * the config's version in the activity's private preferences, and then posts a ClearCacheTask to
 * the UI thread. A failed download is forwarded to onUpdateFailed.
 */
package com.bellenor.more;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.bellenor.ResponseCallback;

final class ZipUpdateCallback implements ResponseCallback {
	final AdConfigCallback owner;
	private final JSONObject config;

	ZipUpdateCallback(AdConfigCallback owner, JSONObject config) {
		this.owner = owner;
		this.config = config;
	}

	@Override
	public final void onSuccess(byte[] data) throws IOException, JSONException {
		ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(data));
		ZipExtractor.extract(zipInputStream, Environment.getExternalStorageDirectory().getAbsolutePath() + "/.more/");
		Editor editor = this.owner.web.getPreferences(Context.MODE_PRIVATE).edit();
		// This runs only after extraction succeeds, so an archive that fails to unpack records no
		// version and skips the reload.
		editor.putInt("version", this.config.getInt("version"));
		editor.commit();
		this.owner.web.runOnUiThread(new ClearCacheTask(this));
	}

	@Override
	public final void onFailure(String msg) {
		this.owner.web.onUpdateFailed();
	}
}
