// Stand-in for the legacy AdMob SDK's banner (no ad service is reached): after each load call returns
// it shows a plain placeholder ad, or reports a failure when the ad unit id is empty.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad, Runnable {
	private final String adUnitId;
	private final TextView placeholder;
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		placeholder = new TextView(activity);
		placeholder.setText("AdMob test ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(0xFF1565C0);
		float density = getResources().getDisplayMetrics().density;
		addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
		placeholder.setVisibility(INVISIBLE);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored here, whereas the real AdMob SDK builds its ad request, such as test
	 * devices and keywords, from it.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		if (adUnitId.isEmpty()) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		} else {
			placeholder.setVisibility(VISIBLE);
			listener.onReceiveAd(this);
		}
	}
}
