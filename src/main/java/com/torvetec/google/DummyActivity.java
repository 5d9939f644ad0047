/*
 * Title-less activity that hosts a Google Play connection resolution. On start it launches the
 * stored ConnectionResult's resolution, and when the result comes back it forwards it to the
 * TorvetecGooglePlay instance and closes.
 */
package com.torvetec.google;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public class DummyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested here, before any content is set, which Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			if (TorvetecGooglePlay.mConnectionResult != null) {
				// 9001 comes back as requestCode, but onActivityResult forwards every result
				// without checking it.
				TorvetecGooglePlay.mConnectionResult.startResolutionForResult(DummyActivity.this, 9001);
			}
		} catch (IntentSender.SendIntentException e) {
			Log.e("NERDGPG", "Error in starting connection resolution " + e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (TorvetecGooglePlay._instance != null) {
			TorvetecGooglePlay._instance.onActivityResult(requestCode, resultCode, intent);
		}

		// The activity finishes after any result, success or not, so it never stays open behind
		// the caller.
		finish();
	}
}
