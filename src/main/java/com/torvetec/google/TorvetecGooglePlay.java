/*
 * signIn creates the single static instance and connects its GamesClient, which reports back
 * through onConnected or onConnectionFailed. A failure with a resolution is parked in the static
 * mConnectionResult and DummyActivity is started to act on it. The activity result then comes back
 * to onActivityResult, which always clears the stored result and reconnects only after success.
 */
package com.torvetec.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;

/**
 * Google Play games sign-in. A failed connection with a resolution is resolved through
 * DummyActivity (request code 9001), which hands the result back to onActivityResult.
 */
public class TorvetecGooglePlay implements GamesClient.ConnectionListener {
	public static TorvetecGooglePlay _instance;
	public static ConnectionResult mConnectionResult;
	private final Activity activity;
	final GamesClient client;

	private TorvetecGooglePlay(Activity activity) {
		this.activity = activity;
		this.client = new GamesClient(activity, this);
	}

	public static void signIn(Activity activity) {
		// Each call replaces the previous instance and its client.
		_instance = new TorvetecGooglePlay(activity);
		_instance.client.connect();
	}

	@Override
	public void onConnected() {
		Log.i("NERDGPG", "signed in");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (result.hasResolution()) {
			mConnectionResult = result;
			activity.startActivity(new Intent(activity, DummyActivity.class));
		} else {
			Log.e("NERDGPG", "sign-in failed: " + result);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		mConnectionResult = null;
		if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
			client.connect();
		} else {
			Log.i("NERDGPG", "sign-in not resolved: " + resultCode);
		}
	}
}
