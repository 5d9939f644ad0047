/*
 * Reads the house-ad list that AdLoadThread stores on external storage, picks one ad to show and
 * turns it into the intent that opens it. readAds is the single reader: readAdIds and selectAds
 * both parse the file afresh on every call, so a new download is seen at once and no state is
 * cached between calls. checkVersion instead asks the server directly and blocks the calling
 * thread until the answer or the failure arrives.
 */
package com.bellenor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The house ads stored by AdLoadThread: baseDir/ads.json holds the server's list, one object an ad
 * ("id", "ad" the picture under baseDir/pic/, "package" the advertised app, or "action" "MG" for
 * More Games), and baseDir/pic/ the pictures.
 */
public final class AdConfigManager
{
	/**
	 * Resolved once when the class loads, so the path is fixed for the life of the process.
	 */
	public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hiad";

	static JSONArray readAds()
	{
		try
		{
			File localFile = new File(baseDir, "ads.json");
			// The buffer is sized from the file length; a missing file gives length 0 and opening
			// it then throws FileNotFoundException, which ends in the empty array.
			byte[] arrayOfByte = new byte[(int)localFile.length()];
			DataInputStream localDataInputStream = new DataInputStream(new FileInputStream(localFile));
			localDataInputStream.readFully(arrayOfByte);
			localDataInputStream.close();
			return new JSONArray(new String(arrayOfByte, "UTF-8"));
		}
		catch (IOException | JSONException localException)
		{
			// A missing or unreadable file and malformed JSON all read as no ads, so callers never
			// see an exception from here.
			return new JSONArray();
		}
	}

	/**
	 * The ids of the stored ads; empty when nothing is stored.
	 */
	public static String[] readAdIds()
	{
		JSONArray localJSONArray = readAds();
		String[] arrayOfString = new String[localJSONArray.length()];
		for (int i = 0; i < arrayOfString.length; i++)
			arrayOfString[i] = localJSONArray.optJSONObject(i).optString("id");
		return arrayOfString;
	}

	/**
	 * Picks one of the ads named by ids at random. With false, ads of apps already installed are
	 * passed over while any other remains.
	 */
	public static JSONObject selectAds(Activity paramActivity, String[] paramArrayOfString, boolean paramBoolean)
		throws JSONException
	{
		JSONArray localJSONArray = readAds();
		List<String> localList = Arrays.asList(paramArrayOfString);
		// localArrayList1 collects every stored ad whose id is in ids; localArrayList2 collects
		// the subset whose package is not installed.
		ArrayList<JSONObject> localArrayList1 = new ArrayList<JSONObject>();
		ArrayList<JSONObject> localArrayList2 = new ArrayList<JSONObject>();
		for (int i = 0; i < localJSONArray.length(); i++)
		{
			JSONObject localJSONObject = localJSONArray.getJSONObject(i);
			if (!localList.contains(localJSONObject.getString("id")))
				continue;
			localArrayList1.add(localJSONObject);
			if (!isInstalled(paramActivity, localJSONObject.optString("package")))
				localArrayList2.add(localJSONObject);
		}
		// Example: ids a, b and c with b's app installed leaves a and c to choose from; with every
		// app installed, or with true, all three stay candidates.
		if ((!paramBoolean) && (!localArrayList2.isEmpty()))
			localArrayList1 = localArrayList2;
		// Math.random() lies in [0, 1), so with 3 candidates a draw of 0.7 gives 2.1, index 2; at
		// least one stored ad must match ids, since an empty list has no index 0.
		return localArrayList1.get((int)(Math.random() * localArrayList1.size()));
	}

	/**
	 * The advertised app when it is installed, else its market page; "MG" opens More Games.
	 */
	public static Intent buildIntent(Activity paramActivity, JSONObject paramJSONObject)
	{
		if ("MG".equals(paramJSONObject.optString("action")))
			return new Intent("android.intent.action.MG");
		String str = paramJSONObject.optString("package");
		// getLaunchIntentForPackage gives null when the package is not installed or has no
		// launcher activity, which falls through to the market link.
		Intent localIntent = paramActivity.getPackageManager().getLaunchIntentForPackage(str);
		if (localIntent != null)
			return localIntent;
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str));
	}

	/**
	 * The server's answer for this game and ref; empty when the request fails.
	 */
	public static JSONObject checkVersion(Context paramContext, String paramString)
	{
		// A one-slot array lets the anonymous callback replace the result; the empty object stays
		// when the request fails.
		final JSONObject[] arrayOfJSONObject = { new JSONObject() };
		// The request runs on this thread (false), so the callback has already run when the method
		// returns; the ref is URL-encoded and the game's package name is sent as pkg.
		NetworkClient.download(Config.server(paramContext) + "/service/" + Uri.encode(paramString) + ".json?pkg=" + paramContext.getPackageName(), new ResponseCallback()
		{
			public void onSuccess(byte[] paramArrayOfByte) throws JSONException
			{
				// Decoded with the platform's default charset; a body that is not a JSON object
				// throws JSONException, which NetworkClient turns into onFailure.
				arrayOfJSONObject[0] = new JSONObject(new String(paramArrayOfByte));
			}

			public void onFailure(String paramString)
			{
				Logger.log(paramString);
			}
		}, false);
		return arrayOfJSONObject[0];
	}

	private static boolean isInstalled(Context paramContext, String paramString)
	{
		try
		{
			// Flags 0 ask for no extra data; only whether the lookup throws matters.
			paramContext.getPackageManager().getPackageInfo(paramString, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException localNameNotFoundException)
		{
			return false;
		}
	}
}
