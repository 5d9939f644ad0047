// Stand-in for Google Analytics v2 (no analytics service is reached): prints each event.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();
	private Context context;

	public static EasyTracker getInstance() {
		return instance;
	}

	public static EasyTracker getTracker() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void sendEvent(String category, String action, String label, Long value) {
		System.out.println("Analytics event " + category + "/" + action + "/" + label + "/" + value + " from " + context.getPackageName());
	}
}
