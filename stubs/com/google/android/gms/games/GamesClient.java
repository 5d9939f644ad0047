// Stand-in for the Play games sign-in client (no sign-in service is reached): its first connect fails
// with a resolution, a pending intent to a sign-in screen; later connects succeed. Results come after
// the call returns.
package com.google.android.gms.games;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class GamesClient implements Runnable {
	public interface ConnectionListener {
		void onConnected();

		void onConnectionFailed(ConnectionResult result);
	}

	private final Context context;
	private final ConnectionListener listener;
	private int attempts;
	private boolean connected;

	public GamesClient(Context context, ConnectionListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(this);
	}

	public boolean isConnected() {
		return connected;
	}

	@Override
	public void run() {
		// The first connect fails even when a user has signed in before, unlike Play games
		// services, which then connect without a resolution.
		if (attempts++ == 0) {
			Intent signIn = new Intent("com.google.android.gms.games.SIGN_IN");
			listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, PendingIntent.getActivity(context, 0, signIn, PendingIntent.FLAG_IMMUTABLE)));
		} else {
			connected = true;
			listener.onConnected();
		}
	}
}
