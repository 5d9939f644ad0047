/*
 * Checks that TorvetecAd4Unity.init starts MyService with the game's package as its ref extra.
 * Once run, the service schedules an alarm that restarts it with the same ref, then stops itself.
 * The delay until that alarm shows which interval was chosen: TEST_INTERVAL for the test device's
 * ref, and INTERVAL when the check fails for an unknown ref.
 */
package com.priteren.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bellenor.Wait;
import com.bellenor.ad.TorvetecAd4Unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
	private Intent startedByInit() {
		TorvetecAd4Unity.init(Robolectric.buildActivity(Activity.class).setup().get());
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	/** Runs the service as Android would and answers how long until it is started again. */
	private long keptAliveFor(Intent intent) throws Exception {
		// create followed by startCommand, with flags 0 and start id 1, follows the order in which
		// Android starts a service.
		MyService service = Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1).get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE));
		// The alarm is read only once the service has stopped itself.
		Wait.until(() -> shadowOf(service).isStoppedBySelf());
		assertEquals(intent.getStringExtra("ref"), shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("ref"));
		// triggerAtTime is on the elapsedRealtime clock. Robolectric's clock doesn't move while
		// the test thread sleeps, so the difference equals the scheduled interval exactly.
		return alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
	}

	@Test
	public void initStartsTheServiceWhichComesBackSoonerOnATestDevice() throws Exception {
		Intent intent = startedByInit();
		assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
		assertEquals("com.bellenor", intent.getStringExtra("ref"));
		assertEquals(MyService.TEST_INTERVAL, keptAliveFor(intent));
	}

	@Test
	public void aFailedCheckStillKeepsAliveAtTheNormalInterval() throws Exception {
		assertEquals(MyService.INTERVAL, keptAliveFor(startedByInit().putExtra("ref", "com.bellenor.unknown")));
	}
}
