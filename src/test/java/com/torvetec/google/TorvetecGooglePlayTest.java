/*
 * Drives the Play games sign-in. signIn on a game activity starts DummyActivity, which answers the
 * client's first failed connect with an intent-sender request, code 9001. The result handed back
 * to DummyActivity decides whether the client ends up connected.
 */
package com.torvetec.google;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorvetecGooglePlayTest {
	/** Signs in from a game activity, resolves through DummyActivity and delivers resultCode. */
	private DummyActivity signInAnswering(int resultCode) {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		TorvetecGooglePlay.signIn(game);
		shadowOf(getMainLooper()).idle();
		DummyActivity dummy = Robolectric.buildActivity(DummyActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		// The request code must be 9001, because onActivityResult below is handed the same code,
		// just as Android does on return from the sign-in screen.
		assertEquals(9001, shadowOf(dummy).getLastIntentSenderRequest().requestCode);
		dummy.onActivityResult(9001, resultCode, null);
		shadowOf(getMainLooper()).idle();
		// DummyActivity must finish whether sign-in succeeded or was cancelled.
		assertTrue(dummy.isFinishing());
		return dummy;
	}

	@Test
	public void aResolvedSignInConnects() {
		signInAnswering(Activity.RESULT_OK);
		assertTrue(TorvetecGooglePlay._instance.client.isConnected());
	}

	@Test
	public void aCancelledSignInStaysSignedOut() {
		signInAnswering(Activity.RESULT_CANCELED);
		assertFalse(TorvetecGooglePlay._instance.client.isConnected());
	}
}
