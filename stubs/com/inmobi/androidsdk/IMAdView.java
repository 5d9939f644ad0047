// Stand-in for the InMobi SDK's banner (no ad service is reached): after each load call returns it
// shows a plain placeholder ad and loads again every refresh interval, or reports a failure when the
// app id is empty.
package com.inmobi.androidsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IMAdView extends RelativeLayout implements Runnable {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String appId;
	private final TextView placeholder;
	private IMAdListener listener;
	private int refreshSeconds;

	/**
	 * adSize is ignored and the ad is always 320 by 50 dp, unlike the InMobi SDK, where that
	 * argument chooses the ad unit's size.
	 */
	public IMAdView(Context context, int adSize, String appId) {
		super(context);
		this.appId = appId;
		placeholder = new TextView(context);
		placeholder.setText("InMobi test ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.BLACK);
		placeholder.setBackgroundColor(0xFFFFC107);
		float density = getResources().getDisplayMetrics().density;
		addView(placeholder, new LayoutParams((int) (320 * density), (int) (50 * density)));
		placeholder.setVisibility(INVISIBLE);
	}

	public void loadNewAd(IMAdRequest request) {
		handler.post(this);
	}

	public void setRefreshInterval(int seconds) {
		refreshSeconds = seconds;
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (appId.isEmpty()) {
			listener.onAdRequestFailed(this, IMAdRequest.ErrorCode.INVALID_APP_ID);
			return;
		}
		placeholder.setVisibility(VISIBLE);
		listener.onAdRequestCompleted(this);
		if (refreshSeconds > 0) {
			handler.postDelayed(this, refreshSeconds * 1000L);
		}
	}
}
