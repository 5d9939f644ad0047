/*
 * Tests RankUtil's leaderboard calls. Setup fetches three config values, then the calls answer
 * through an IRankResultListener whose two onResult overloads put "none" or the entry array on a
 * queue. Answers may arrive on another thread, so the test waits up to five seconds on each poll.
 */
package com.bellenor.rank;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.app.Activity;

import com.bellenor.Wait;
import com.bellenor.ad.TorvetecAd4Unity;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankUtilTest {
	private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
	private final RankUtil.IRankResultListener unity = new RankUtil.IRankResultListener() {
		public void onResult() {
			answers.add("none");
		}

		public void onResult(HashMap[] result) {
			answers.add(result);
		}
	};

	@Before
	public void loadConfig() throws Exception {
		TorvetecAd4Unity.init(Robolectric.buildActivity(Activity.class).setup().get());
		// configValues is static, so it is cleared to keep the wait from passing on values left by
		// an earlier test.
		RankUtil.configValues.clear();
		RankUtil.loadConfig();
		Wait.until(() -> RankUtil.configValues.size() == 3);
	}

	@Test
	public void leaderboardSubmitsListsAndQueries() throws Exception {
		RankUtil.submitScore("weekly", 120, unity);
		assertEquals("none", answers.poll(5, SECONDS));
		RankUtil.getRankList("weekly", unity);
		HashMap[] list = (HashMap[]) answers.poll(5, SECONDS);
		assertEquals(2, list.length);
		assertEquals("Ann", list[0].get("name"));
		assertEquals("200", list[1].get("score"));
		RankUtil.queryRank("weekly", unity);
		assertEquals("5", ((HashMap[]) answers.poll(5, SECONDS))[0].get("rank"));
	}

	@Test
	public void aFailedQueryAnswersWithNoEntries() throws Exception {
		// Appending .missing makes the query request fail, and a failure must answer through the
		// overload without entries.
		RankUtil.configValues.put("query_url", RankUtil.configValues.get("query_url") + ".missing");
		RankUtil.queryRank("weekly", unity);
		assertEquals("none", answers.poll(5, SECONDS));
	}

	@Test
	public void dataThatDoNotParseGiveTheFallback() {
		HashMap[] fallback = new HashMap[0];
		assertSame(fallback, RankUtil.parseResult("list", "not json".getBytes(), fallback));
		// Text that isn't JSON, and an object without the requested "list" key, must both return
		// the very fallback instance.
		assertSame(fallback, RankUtil.parseResult("list", "{\"rank\":[]}".getBytes(), fallback));
	}
}
