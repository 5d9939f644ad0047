/*
 * Tests house ads and the more-games page. MoreGameDialogs.start2 downloads the server's ad list
 * and pictures into AdConfigManager.baseDir. The continue, quit and exit dialogs show those ads,
 * AdConfigManager chooses an ad and builds its intent, and MoreGameWeb unpacks or loads its page.
 * Each test first deletes the stored files, so what it sees comes only from the download it
 * starts, which is awaited with Wait.until while the main looper runs.
 */
package com.bellenor.more;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.bellenor.AdConfigManager;
import com.bellenor.Config;
import com.bellenor.R;
import com.bellenor.Wait;

import java.io.File;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
	private Activity game;

	@Before
	public void noStoredAds() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// showContinueAd and showQuitAd take no activity, so this static field must be set before
		// they are called.
		MoreGameDialogs.activity = game;
		for (String name : new String[] { "ads.json", "pic/one.png", "pic/two.png" })
			new File(AdConfigManager.baseDir, name).delete();
	}

	private void loadAds() throws InterruptedException {
		MoreGameDialogs.start2(game);
		Wait.until(() -> AdConfigManager.readAdIds().length == 2);
	}

	/**
	 * Reads the top-left pixel of the shown picture; the tests tell ads apart by this colour.
	 */
	private static int colour(AlertDialog dialog) {
		ImageView image = dialog.findViewById(R.id.ad_image_view);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void loaderStoresTheServersAdsAndPictures() throws Exception {
		loadAds();
		assertArrayEquals(new String[] { "1", "2" }, AdConfigManager.readAdIds());
		assertEquals(102, new File(AdConfigManager.baseDir, "pic/two.png").length());
	}

	@Test
	public void continueDialogShowsAStoredAdAndItsButtonAfterFourSeconds() throws Exception {
		loadAds();
		MoreGameDialogs.showContinueAd();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Either stored ad may be chosen, so either colour passes.
		assertTrue(colour(dialog) == 0xFF1565C0 || colour(dialog) == 0xFF2E7D32);
		assertEquals(GONE, dialog.findViewById(R.id.ad_continue_button).getVisibility());
		// The button stays GONE until four seconds of looper time have passed; idleFor runs the
		// delayed step that hides the waiting view and lets the button work.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(GONE, dialog.findViewById(R.id.ad_waiting).getVisibility());
		assertTrue(dialog.findViewById(R.id.ad_continue_button).performClick());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void quitDialogShowsOnlyTheCloseButton() throws Exception {
		loadAds();
		MoreGameDialogs.showQuitAd();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only the close button is left for the quit dialog, so the waiting, quit, rate and
		// exit-notice views must all be GONE.
		for (int id : new int[] { R.id.ad_quit_button, R.id.ad_waiting, R.id.ad_rate_button, R.id.ad_exit_notice })
			assertEquals(GONE, dialog.findViewById(id).getVisibility());
		assertTrue(dialog.findViewById(R.id.ad_close_button).performClick());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogQuitsAfterFourSecondsRatesAndCloses() {
		// Runs with nothing stored, since setup deleted it, and still shows a picture of its own
		// colour.
		MoreGameDialogs.showExitAd(game);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(0xFFF57C00, colour(dialog));
		assertEquals(GONE, dialog.findViewById(R.id.ad_quit_button).getVisibility());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(VISIBLE, dialog.findViewById(R.id.ad_quit_button).getVisibility());
		dialog.findViewById(R.id.ad_rate_button).performClick();
		// Rate opens the store page of the game's own package.
		assertEquals("market://details?id=com.bellenor", shadowOf(game).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.ad_close_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void withNoStoredAdsTheCountingDialogsShowNothing() {
		MoreGameDialogs.showContinueAd();
		MoreGameDialogs.showQuitAd();
		// Both calls must return without a dialog when nothing is stored; the latest dialog is
		// reset between tests, so null proves neither call showed one.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aTapOpensTheAdvertisedAppsPageAndIsTracked() throws Exception {
		loadAds();
		MoreGameDialogs.showContinueAd();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String printed = Wait.printed(() -> dialog.findViewById(R.id.ad_image_view).performClick());
		// A tap is tracked as category INTERSTITIAL, action CLICK, label continue and value 0, in
		// the order EasyTracker.sendEvent prints them.
		assertTrue(printed, printed.contains("Analytics event INTERSTITIAL/CLICK/continue/0"));
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().matches("market://details\\?id=com.example.(one|two)"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void choiceSkipsInstalledAppsAndIntentsFollowTheAd() throws Exception {
		loadAds();
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.one";
		shadowOf(game.getPackageManager()).installPackage(installed);
		for (int i = 0; i < 20; i++)
			assertEquals("2", AdConfigManager.selectAds(game, new String[] { "1", "2" }, false).getString("id"));
		// When the installed app's ad is the only candidate, it is still returned, so an installed
		// app is skipped only while another ad remains.
		assertEquals("1", AdConfigManager.selectAds(game, new String[] { "1" }, false).getString("id"));

		Intent moreGames = AdConfigManager.buildIntent(game, new JSONObject("{\"id\":\"3\",\"action\":\"MG\"}"));
		// An ad whose action is MG must build an intent that resolves to MoreGameWeb rather than
		// to a store page.
		assertEquals(MoreGameWeb.class.getName(), game.getPackageManager().resolveActivity(moreGames, 0).activityInfo.name);
	}

	@Test
	public void moreGamesUnpacksANewerZipThenUsesTheUnpackedCopy() throws Exception {
		// External storage must read as mounted for the page's files under .more to be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File index = new File(Environment.getExternalStorageDirectory(), ".more/index.html");
		index.delete();
		MoreGameWeb.open(game);
		MoreGameWeb web = Robolectric.buildActivity(MoreGameWeb.class, shadowOf(game).getNextStartedActivity()).setup().get();
		Wait.until(() -> shadowOf(web.webView).getLastLoadedUrl() != null);
		// The first open finds no index.html, unpacks the zip, records version 2 and loads
		// HOME_URL.
		assertEquals(Config.HOME_URL, shadowOf(web.webView).getLastLoadedUrl());
		assertTrue(index.exists());
		assertEquals(2, web.getPreferences(0).getInt("version", 0));

		// With version 2 already recorded, the second open loads localUrl without unpacking, which
		// the still missing index.html proves.
		index.delete();
		MoreGameWeb again = Robolectric.buildActivity(MoreGameWeb.class).setup().get();
		Wait.until(() -> shadowOf(again.webView).getLastLoadedUrl() != null);
		assertEquals(Config.localUrl, shadowOf(again.webView).getLastLoadedUrl());
		assertFalse(index.exists());
	}

	@Test
	public void moreGamesShowsTheRemoteIndexOrFallsBack() throws Exception {
		MoreGameWeb web = Robolectric.buildActivity(MoreGameWeb.class).setup().get();
		Wait.until(() -> shadowOf(web.webView).getLastLoadedUrl() != null);
		// Version 3 with zip 0 names a remote index, and $PLATFORM and $LANG are filled in as
		// android and en.
		new AdConfigCallback(web, 9).onSuccess("{\"version\":3,\"zip\":0,\"index\":\"http://localhost/$PLATFORM/$LANG.html\"}".getBytes());
		shadowOf(getMainLooper()).idle();
		assertEquals("http://localhost/android/en.html", shadowOf(web.webView).getLastLoadedUrl());

		// A failed config request must fall back to Config.url and dismiss the loading dialog.
		new AdConfigCallback(web, 0).onFailure("HTTP 404");
		shadowOf(getMainLooper()).idle();
		assertEquals(Config.url, shadowOf(web.webView).getLastLoadedUrl());
		assertFalse(web.loadingDialog.isShowing());

		LoadGuard guard = (LoadGuard) shadowOf(web.webView).getWebViewClient();
		web.webView.loadUrl("file:///still/loading");
		// The page still loading must be replaced with Config.url once the timeout thread ends.
		// join and idle make sure the thread has finished and that what it posted has run before
		// the check.
		AdTimeoutThread timeout = new AdTimeoutThread(guard);
		timeout.start();
		timeout.interrupt();
		timeout.join();
		shadowOf(getMainLooper()).idle();
		assertEquals(Config.url, shadowOf(web.webView).getLastLoadedUrl());
	}
}
