/*
 * A background service started with a ref extra. Each start stores the intent and hands it to a
 * KeepAliveThread; keepAlive, which needs that stored intent, sets an alarm that starts the
 * service again with a copy of it after 60 seconds on a test device or twelve hours otherwise,
 * then stops the service.
 */
package com.priteren.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

/**
 * Checks the server with the "ref" it was started with, then has itself started again later,
 * sooner on a test device, and stops.
 */
public class MyService extends Service {
	/**
	 * INTERVAL_HALF_DAY is twelve hours in milliseconds.
	 */
	static final long INTERVAL = AlarmManager.INTERVAL_HALF_DAY;
	/**
	 * One minute, used once setTestDevice(true) has been called.
	 */
	static final long TEST_INTERVAL = 60000L;
	private Intent intent;
	private boolean testDevice;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.intent = intent;
		new KeepAliveThread(this, intent).start();
		// START_NOT_STICKY: the system does not recreate the service after killing it, so the
		// alarm is what starts it again.
		return START_NOT_STICKY;
	}

	void setTestDevice(boolean testDevice) {
		this.testDevice = testDevice;
	}

	void keepAlive() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call moves the
		// single pending restart instead of adding another; the copied intent keeps the ref extra.
		PendingIntent restart = PendingIntent.getService(this, 0, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// ELAPSED_REALTIME counts from boot, sleep included, but does not wake the device; a due
		// alarm fires when it next wakes.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (testDevice ? TEST_INTERVAL : INTERVAL), restart);
		stopSelf();
	}
}
