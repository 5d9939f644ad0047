// The example: plays the Unity game's part under Robolectric (Android's host here). It calls each public
// static of the plug-in once on a game activity and prints what comes back. Run: bash .ci/run UnityHostExample
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bellenor.ad.TorvetecAd4Unity;
import com.bellenor.more.MoreGameDialogs;
import com.bellenor.more.MoreGameWeb;
import com.bellenor.rank.RankUtil;
import com.torvetec.google.DummyActivity;
import com.torvetec.google.TorvetecGooglePlay;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	/**
	 * Built through create, start and resume, this activity stands in for the Unity player and is
	 * the one every plug-in call receives.
	 */
	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * How many entries of ShadowDialog's shown-dialog list were already printed; the list only
	 * grows, so each call prints just the dialogs its own step opened.
	 */
	private int dialogs;

	/** Lets the plug-in work for a while, then prints the dialogs, activities and services it started. */
	private void call(String name, Runnable call) throws InterruptedException {
		System.out.println("> " + name);
		call.run();
		// Twenty rounds give background threads about one second of real time, while each round
		// also advances the main looper by 250 ms, so tasks posted with delays of up to five
		// seconds run.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
			Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
			// A dialog holding the ad_image_view is the house-ad dialog; any other is named by its
			// title.
			System.out.println("  dialog shown: " + (dialog.findViewById(com.bellenor.R.id.ad_image_view) != null ? "house ad" : shadowOf(dialog).getTitle()));
		}
		// getNextStartedActivity removes each intent it returns, so the loop empties the queue and
		// later calls print only new starts.
		for (Intent i; (i = shadowOf(game).getNextStartedActivity()) != null;)
			System.out.println("  activity started: " + i);
		// The ref extra printed here is the one TorvetecAd4Unity.init puts on MyService's intent.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;)
			System.out.println("  service started: " + i + " ref=" + i.getStringExtra("ref"));
	}

	@Test
	public void playUnitysPart() throws Exception {
		RankUtil.IRankResultListener leaderboard = new RankUtil.IRankResultListener() {
			public void onResult() {
				System.out.println("  leaderboard: done");
			}

			public void onResult(HashMap[] result) {
				System.out.println("  leaderboard: " + Arrays.toString(result));
			}
		};
		call("TorvetecAd4Unity.init", () -> TorvetecAd4Unity.init(game));
		call("TorvetecAd4Unity.showBanner(8)", () -> TorvetecAd4Unity.showBanner(8));
		call("TorvetecAd4Unity.hideBanner", TorvetecAd4Unity::hideBanner);
		call("TorvetecAd4Unity.showInterstitial", TorvetecAd4Unity::showInterstitial);
		call("TorvetecAd4Unity.getFreeGold", TorvetecAd4Unity::getFreeGold);
		call("TorvetecAd4Unity.showOfferWall", TorvetecAd4Unity::showOfferWall);
		call("MoreGameDialogs.start2", () -> MoreGameDialogs.start2(game));
		call("MoreGameDialogs.showContinueAd", MoreGameDialogs::showContinueAd);
		call("MoreGameDialogs.showQuitAd", MoreGameDialogs::showQuitAd);
		call("MoreGameDialogs.showExitAd", () -> MoreGameDialogs.showExitAd(game));
		// MoreGameWeb's unpacked copy lives under external storage, so storage is reported mounted
		// before the page is opened.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		call("MoreGameWeb.open", () -> MoreGameWeb.open(game));
		// Robolectric records startActivity instead of launching, so the example builds
		// MoreGameWeb itself, as Android would after the open call.
		MoreGameWeb web = Robolectric.buildActivity(MoreGameWeb.class).setup().get();
		call("  (Android starts MoreGameWeb)", () -> {});
		// setContentView made the WebView the only child of the content frame, so child 0 is the
		// page view.
		System.out.println("  page loaded: " + shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
		call("RankUtil.loadConfig", RankUtil::loadConfig);
		call("RankUtil.submitScore", () -> RankUtil.submitScore("weekly", 120, leaderboard));
		call("RankUtil.getRankList", () -> RankUtil.getRankList("weekly", leaderboard));
		call("RankUtil.queryRank", () -> RankUtil.queryRank("weekly", leaderboard));
		call("TorvetecGooglePlay.signIn", () -> TorvetecGooglePlay.signIn(game));
		// A one-slot array lets the lambda below hand the built activity out.
		DummyActivity[] dummy = new DummyActivity[1];
		call("  (Android starts DummyActivity, which starts the resolution)", () -> dummy[0] = Robolectric.buildActivity(DummyActivity.class).setup().get());
		// From here the android.util.Log output of the sign-in, tagged NERDGPG, is echoed to
		// standard output.
		ShadowLog.stream = System.out;
		// 9001 is the request code TorvetecGooglePlay expects; with RESULT_OK it connects the
		// client again.
		call("  (the player signs in: Android delivers RESULT_OK)", () -> dummy[0].onActivityResult(9001, Activity.RESULT_OK, null));
	}
}
