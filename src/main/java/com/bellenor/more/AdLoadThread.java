/*
 * Downloads the house-ad list and then every picture it names, all on this one thread, and writes
 * them under AdConfigManager.baseDir. The thread acts as its own callback: the list's onSuccess
 * downloads each picture synchronously, which re-enters onSuccess with picture set, so the nested
 * calls write the pictures while the outer one writes ads.json last.
 */
package com.bellenor.more;

import com.bellenor.AdConfigManager;
import com.bellenor.Config;
import com.bellenor.Logger;
import com.bellenor.NetworkClient;
import com.bellenor.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the house-ad list and each ad's picture, and stores them under AdConfigManager.baseDir.
 */
final class AdLoadThread
	extends Thread
	implements ResponseCallback
{
	/** The picture being fetched; null while the list is. */
	private String picture;
	/**
	 * Read once at the start of run; the pictures come from the same server.
	 */
	private String server;

	public final void run()
	{
		// MoreGameDialogs.activity must be set before the thread starts.
		server = Config.server(MoreGameDialogs.activity);
		NetworkClient.download(server + "/ads/list.json", this, false);
	}

	public final void onSuccess(byte[] paramArrayOfByte)
		throws IOException, JSONException
	{
		// The file name is fixed before the loop below changes picture, so the outer call still
		// writes ads.json.
		String str = picture == null ? "ads.json" : "pic/" + picture;
		if (picture == null)
		{
			JSONArray localJSONArray = new JSONArray(new String(paramArrayOfByte, "UTF-8"));
			// mkdirs also creates baseDir itself on first use.
			new File(AdConfigManager.baseDir, "pic").mkdirs();
			for (int i = 0; i < localJSONArray.length(); i++)
			{
				// An entry without an "ad" field throws JSONException, which ends the whole job in
				// onFailure before any list is written.
				picture = localJSONArray.getJSONObject(i).getString("ad");
				NetworkClient.download(server + "/ads/pic/" + picture, this, false);
			}
		}
		// The list is written after the pictures, so a reader finds each picture it names.
		FileOutputStream localFileOutputStream = new FileOutputStream(new File(AdConfigManager.baseDir, str));
		localFileOutputStream.write(paramArrayOfByte);
		localFileOutputStream.close();
	}

	/**
	 * A failed picture only logs here; the outer call still writes the list afterwards.
	 */
	public final void onFailure(String paramString)
	{
		Logger.log("House ads: " + paramString);
	}
}
