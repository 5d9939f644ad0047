/*
 * Background thread that fetches the ad config for the intent's "ref" extra, stores its
 * isTestDevice flag on the service, and then runs the service's keepAlive.
 */
package com.priteren.service;

import android.content.Intent;

import com.bellenor.AdConfigManager;
import com.bellenor.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class KeepAliveThread extends Thread {
	final MyService service;
	private final Intent intent;

	KeepAliveThread(MyService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	public final void run() {
		JSONObject configObject = AdConfigManager.checkVersion(this.service, this.intent.getStringExtra("ref"));
		try {
			// If the flag is missing, the JSONException is printed and setTestDevice is skipped,
			// but keepAlive still runs.
			this.service.setTestDevice(configObject.getBoolean("isTestDevice"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.service.keepAlive();
		Logger.log("keep alive is finished in new thread");
	}
}
