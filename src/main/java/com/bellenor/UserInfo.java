/*
 * Gives each install a stable random user id kept in the torvetec preferences; RankUtil sends it
 * with every leaderboard request.
 */
package com.bellenor;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellenor.ad.TorvetecAndroidAd;

import java.util.UUID;

public final class UserInfo
{
	/**
	 * A random id made on the first call and kept for this install.
	 */
	public static String userId()
	{
		// Needs TorvetecAndroidAd.instance, so TorvetecAd4Unity.init must have run first.
		SharedPreferences localSharedPreferences = TorvetecAndroidAd.instance.context.getSharedPreferences("torvetec", Context.MODE_PRIVATE);
		String str = localSharedPreferences.getString("user_id", null);
		if (str == null)
		{
			str = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is first returned.
			localSharedPreferences.edit().putString("user_id", str).commit();
		}
		return str;
	}
}
