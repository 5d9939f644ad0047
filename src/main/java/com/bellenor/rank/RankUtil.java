/*
 * Sends leaderboard requests on background threads and turns the JSON answers into arrays of
 * string maps. loadConfig must finish first, since query builds every URL from configValues plus
 * the board and the install's user id. handleQueryResponse picks between the two onResult forms,
 * given a body or null.
 */
package com.bellenor.rank;

import android.net.Uri;

import com.bellenor.Config;
import com.bellenor.NetworkClient;
import com.bellenor.UserInfo;
import com.bellenor.ad.TorvetecAndroidAd;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The leaderboard client. loadConfig fills configValues with the URLs that the other calls use:
 * submit_url, list_url and query_url. Answers come to the listener off the UI thread.
 */
public final class RankUtil {
	/**
	 * Shared by all threads: filled from loadConfig's response and read by every request.
	 */
	public static final HashMap<String, String> configValues = new HashMap<String, String>();

	public interface IRankResultListener {
		void onResult();

		void onResult(HashMap[] result);
	}

	public static void loadConfig() {
		// Needs TorvetecAndroidAd.instance for the server setting.
		NetworkClient.download(Config.server(TorvetecAndroidAd.instance.context) + "/rank/config.json", new RankConfigCallback(), true);
	}

	/** onResult() once the server has answered, or failed. */
	public static void submitScore(String board, int score, IRankResultListener listener) {
		// Example: board weekly and score 120 end the submit URL in
		// ?board=weekly&user=ID&score=120.
		NetworkClient.download(query("submit_url", board) + "&score=" + score, new RankNotifier(listener), true);
	}

	/** onResult(entries) with one HashMap per entry of the list, onResult() on failure. */
	public static void getRankList(String board, IRankResultListener listener) {
		NetworkClient.download(query("list_url", board), new RankMapCallback("list", listener), true);
	}

	/** onResult(entries) with this player's entries, onResult() on failure. */
	public static void queryRank(String board, IRankResultListener listener) {
		NetworkClient.download(query("query_url", board), new RankQueryCallback("rank", listener), true);
	}

	private static String query(String urlKey, String board) {
		// Uri.encode escapes the board name, so a board with spaces or & stays one parameter; the
		// user id is a UUID of hex digits and hyphens.
		return configValues.get(urlKey) + "?board=" + Uri.encode(board) + "&user=" + UserInfo.userId();
	}

	/** The array under key, one HashMap an object; result when the data don't parse. */
	static HashMap[] parseResult(String key, byte[] data, HashMap[] result) {
		try {
			// Decoded with the platform's default charset; the object must hold an array under
			// key.
			JSONArray array = new JSONObject(new String(data)).getJSONArray(key);
			HashMap[] entries = new HashMap[array.length()];
			for (int i = 0; i < entries.length; i++) {
				JSONObject entry = array.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				Iterator<String> keys = entry.keys();
				while (keys.hasNext()) {
					String name = keys.next();
					// Every field is stored as a string; {"list":[{"name":"a","score":"5"}]} with
					// key list gives one map with name a and score 5.
					map.put(name, entry.getString(name));
				}
				entries[i] = map;
			}
			return entries;
		} catch (JSONException e) {
			// Any malformed part discards the entries already built and returns the caller's
			// fallback.
			return result;
		}
	}

	/** data is null when the request failed. */
	static void handleQueryResponse(byte[] data, String key, IRankResultListener listener) {
		if (data == null) {
			listener.onResult();
		} else {
			// A body that does not parse gives onResult with an empty array, not onResult(), so a
			// caller sees it as an empty board.
			listener.onResult(parseResult(key, data, new HashMap[0]));
		}
	}
}
