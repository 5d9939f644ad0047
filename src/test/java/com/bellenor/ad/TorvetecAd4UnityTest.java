/*
 * Tests the static TorvetecAd4Unity calls as Unity makes them, with the ad SDK classes on the test
 * classpath. Each test initialises a fresh activity and then works on the shared TorvetecAndroidAd
 * instance. Setting a key in ad.properties changes which network the next show call picks. The SDK
 * classes deliver loads as callbacks posted to the main looper, so tests idle the looper before
 * checking views or dialogs.
 */
package com.bellenor.ad;

import static android.os.Looper.getMainLooper;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bellenor.AdConfigManager;
import com.bellenor.R;
import com.bellenor.Wait;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TorvetecAd4UnityTest {
	private Activity game;
	private TorvetecAndroidAd ad;

	@Before
	public void initAsUnityDoes() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		TorvetecAd4Unity.init(game);
		ad = TorvetecAndroidAd.instance;
		// A second of looper time lets the posted load callbacks run, so ads are loaded before any
		// test shows one.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void bannerShowsAtEachPositionHidesAndCloses() {
		BannerAd banner = ad.banner;
		// Mode 1 must leave adViews[0] visible and adViews[1] invisible; the next test shows mode
		// 2 doing the reverse.
		ad.properties.setProperty("banner_mode", "1");
		// Each row holds a position code and the two RelativeLayout rules it must set; for
		// example, code 4 must set ALIGN_PARENT_RIGHT and CENTER_VERTICAL.
		int[][] rules = { { 1, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP }, { 4, ALIGN_PARENT_RIGHT, CENTER_VERTICAL },
				{ 7, CENTER_HORIZONTAL, ALIGN_PARENT_TOP }, { 8, CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM } };
		for (int[] rule : rules) {
			TorvetecAd4Unity.showBanner(rule[0]);
			// getRules is indexed by rule verb, and TRUE (-1) marks a rule that is set without an
			// anchor view.
			int[] given = ((RelativeLayout.LayoutParams) banner.container.getLayoutParams()).getRules();
			assertEquals(TRUE, given[rule[1]]);
			assertEquals(TRUE, given[rule[2]]);
			assertSame(banner.parentLayout, banner.container.getParent());
			assertEquals(VISIBLE, banner.container.getVisibility());
			assertEquals(VISIBLE, banner.adViews[0].getVisibility());
			assertEquals(INVISIBLE, banner.adViews[1].getVisibility());
		}
		TorvetecAd4Unity.hideBanner();
		assertEquals(INVISIBLE, banner.container.getVisibility());
		// Showing again after the hide must bring back the close button, and clicking it must hide
		// the container just as hideBanner did.
		TorvetecAd4Unity.showBanner(8);
		assertEquals(VISIBLE, banner.closeButton.getVisibility());
		assertTrue(banner.closeButton.performClick());
		assertEquals(INVISIBLE, banner.container.getVisibility());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-mdpi")
	public void eachPositionLandsWhereItsNameSays() {
		// Entry i names where position i must land, horizontal letter first: 0 is centred, 1 is
		// left top and 8 is centre bottom.
		String[] where = { "CC", "LT", "RT", "LC", "RC", "LB", "RB", "CT", "CB" };
		for (int position = 0; position < where.length; position++) {
			TorvetecAd4Unity.showBanner(position);
			// Idling runs the posted layout pass; without it, getLeft and getTop would still hold
			// their old values.
			shadowOf(getMainLooper()).idle();
			RelativeLayout parent = ad.banner.parentLayout;
			int left = ad.banner.container.getLeft(), top = ad.banner.container.getTop();
			// A side counts as L or T only at 0, and as R or B only when it is flush with the
			// parent's far edge; anything else is C.
			String at = (left == 0 ? "L" : ad.banner.container.getRight() == parent.getWidth() ? "R" : "C")
					+ (top == 0 ? "T" : ad.banner.container.getBottom() == parent.getHeight() ? "B" : "C");
			assertEquals("position " + position, where[position], at);
		}
		// Code 9 is past the table and takes the banner out of the layout instead of placing it.
		TorvetecAd4Unity.showBanner(9);
		assertNull(ad.banner.container.getParent());
	}

	@Test
	public void bannerModeChoosesTheNetworkAndAFailedInMobiLeavesAdMob() {
		ad.properties.setProperty("banner_mode", "2");
		TorvetecAd4Unity.showBanner(7);
		assertEquals(VISIBLE, ad.banner.adViews[1].getVisibility());
		assertEquals(INVISIBLE, ad.banner.adViews[0].getVisibility());

		// With the InMobi app id emptied, the reload fails, so mode 0 must never pick index 1. If
		// the pick were an even coin, passing all 30 tries by luck would be about 1 in 2^30, near
		// one in a billion.
		ad.properties.setProperty("banner_mode", "0");
		ad.properties.setProperty("inmobi_appid", "");
		ad.banner.loadInMobiBanner();
		shadowOf(getMainLooper()).idle();
		for (int i = 0; i < 30; i++) {
			TorvetecAd4Unity.showBanner(7);
			assertEquals(0, ad.banner.adIndex);
		}
	}

	@Test
	public void interstitialModeChoosesAdMobChartboostOrTheHouseAd() throws Exception {
		ad.properties.setProperty("interstitial_mode", "1");
		TorvetecAd4Unity.showInterstitial();
		shadowOf(getMainLooper()).idle();
		assertEquals("AdMob", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		ad.properties.setProperty("interstitial_mode", "2");
		TorvetecAd4Unity.showInterstitial();
		TorvetecAd4Unity.showInterstitial();
		assertEquals("Chartboost", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// Mode 3 shows a house ad, so the test first waits until the download has stored both ad
		// ids.
		Wait.until(() -> AdConfigManager.readAdIds().length == 2);
		ad.properties.setProperty("interstitial_mode", "3");
		TorvetecAd4Unity.showInterstitial();
		AlertDialog house = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(house.isShowing());
		assertNotNull(house.findViewById(R.id.ad_continue_button));
	}

	@Test
	public void randomInterstitialFallsBackToAdMobWhenChartboostIsNotReady() {
		ad.properties.setProperty("chartboost_appid", "");
		// An empty Chartboost app id makes this reload report a failure, which leaves the
		// Chartboost adapter not ready.
		ad.interstitial.adapters[1].init(false);
		shadowOf(getMainLooper()).idle();
		for (int i = 0; i < 30; i++) {
			TorvetecAd4Unity.showInterstitial();
			// Thirty tries make a chooser that still picks index 1 fail almost surely, as in the
			// banner test.
			assertNotEquals(1, ad.interstitial.currentIndex);
		}
	}

	@Test
	public void freeGoldEndsInTheUnityMessage() {
		String printed = Wait.printed(TorvetecAd4Unity::getFreeGold);
		// The whole captured output is the assertion message, so a failure shows what was actually
		// printed.
		assertTrue(printed, printed.contains("UnitySendMessage TorvetecListener.GetFreeGoldSuccess(\"1\")"));
	}

	@Test
	public void offerWallStartsForResult255() {
		TorvetecAd4Unity.showOfferWall();
		assertEquals(255, shadowOf(game).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void sponsorPayExceptionsAreLoggedNotThrown() {
		ad.properties.setProperty("sponsorpay_appid", "");
		// The last log entry for the tag is read, so an empty log fails with an index error rather
		// than passing.
		TorvetecAd4Unity.freeAd.start();
		TorvetecAd4Unity.getFreeGold();
		List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("SponsorpayAd");
		assertEquals(Log.ERROR, logged.get(logged.size() - 1).type);
	}
}
