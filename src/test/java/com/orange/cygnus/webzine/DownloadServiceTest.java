/*
 * Drives DownloadService end to end under Robolectric, against LocalWeiboServer, with a token the
 * server issued. Each test adds books to the database and sends start requests through the
 * service's static helpers. awaitIdleService then delivers those requests and waits for the work
 * to finish. The test reads back stored tweets, cached files, cover data, loading states and the
 * saved auto-download schedule. The record helper observes a LoadingState, so a sequence such as
 * [1, 0] shows one start followed by one finish.
 */
package com.orange.cygnus.webzine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.*;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.orange.cygnus.webzine.model.*;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;
import com.orange.cygnus.webzine.util.ImageUtils;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.*;

/** Downloads through DownloadService, its states, LoaderQueue and FeedLoader, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
	private static final String PICTURES = "\u89c6\u89c9\u5fd7"; // 视觉志: every tweet has a picture
	private final android.app.Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
	 * stops.
	 */
	private LocalWeiboServer server = LocalWeiboServer.start();
	/**
	 * Kept across requests, so later intents reach the same running service unless it has stopped
	 * itself.
	 */
	private ServiceController<DownloadService> service;

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The token is valid for 3600 seconds, so every call WeiboClient makes during the test
		// carries it.
		WeiboSession.getInstance().saveToken(app, server.issueToken(), "3600");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void bookDownloadStoresRatedTweetsPicturesArticlesAndCover() throws Exception {
		String book = addBook(PICTURES, 30); // the timeline holds fewer tweets (26) than the capacity
		// Observed before the download starts, so the first state change is caught.
		List<Integer> states = record(book);
		DownloadService.startBookDownload(app, book, -1L, 0); // as MyWeiboFragment and AddingBookActivity do
		awaitIdleService();
		// Exactly one start and one finish. Then errorFlag, read by reflection, must be 0.
		assertEquals("[1, 0]", states.toString());
		assertEquals(0, (int) ReflectionHelpers.getField(LoadStateRegistry.getInstance().getState(book), "errorFlag"));
		List<Tweet> tweets = tweets(book);
		assertEquals(26, tweets.size());
		assertTrue(tweets.get(0).rating > 0);
		int articles = 0;
		for (Tweet t : tweets) {
			// Every stored tweet must reach state 3, and each non-empty picture URL must have a
			// non-empty cached file.
			assertEquals(3, t.state);
			for (String pic : new String[] { t.bmiddlePic, t.userProfilePic, t.retweetBmiddlePic })
				assertTrue(TextUtils.isEmpty(pic) || CacheFileStore.getCacheFile(book, pic).length() > 0);
			// Only articles that are marked downloaded and present on disk are counted, and at
			// least one is expected.
			if (t.article.downloaded && ArticleFileStore.getArticleFile(book, t.article.title).length() > 0)
				articles++;
		}
		assertTrue(articles > 0);
		String cover = WebzineDataManager.getInstance().findBook(book).cover;
		// The book's cover must be a cached entry whose name ends in _crop.
		assertTrue(cover.endsWith("_crop") && CacheFileStore.getCacheFile(book, cover).length() > 0);
		// The first main cover image is a local path, and its file name must appear in the
		// zine_cover preferences.
		File main = new File(CoverStore.getInstance().getCoverImages().get(0).imageUrl);
		assertTrue(main.length() > 0);
		assertFalse(CoverStore.getInstance().getCoverHeadlines().isEmpty());
		assertTrue(app.getSharedPreferences("zine_cover", 0).getString("cover_images", "").contains(main.getName()));

		// Measuring and decoding the cached pictures leaves no file open.
		int open = new File("/proc/self/fd").list().length;
		for (Tweet t : tweets) {
			assertNotNull(t.getImageUrl());
			ImageUtils.decodeFile(CacheFileStore.getCacheFile(book, t.bmiddlePic), 10000, 0);
		}
		// Compares this process's open descriptors before and after. The margin of 10 tolerates
		// unrelated files but fails if a file stays open for each of the 26 tweets.
		assertTrue(new File("/proc/self/fd").list().length < open + 10);
	}

	@Test
	public void pagingDropsTheRepeatedTweetAndARefreshTrimsToCapacity() throws Exception {
		String book = addBook(PICTURES, 3);
		DownloadService.startBookDownload(app, book, -1L, 0);
		awaitIdleService();
		// With capacity 3, the first run stores three tweets, and the third of them is where the
		// next page starts.
		long last = tweets(book).get(2).tweetId;
		// Since max_id is inclusive, the page repeats that tweet. After the merge, the tweet at
		// index 4 must be older than last.
		DownloadService.startBookDownload(app, book, last, 2); // MyWeiboFragment's next page
		awaitIdleService();
		Tweet oldest = tweets(book).get(4);
		assertTrue(oldest.tweetId < last);

		// A newest-page refresh trims the book back to 3 tweets, ending with last, and deletes the
		// cached picture of a dropped tweet.
		DownloadService.startBookDownload(app, book, -1L, 0);
		awaitIdleService();
		assertEquals(3, tweets(book).size());
		assertEquals(last, tweets(book).get(2).tweetId);
		assertFalse(CacheFileStore.getCacheFile(book, oldest.bmiddlePic).exists());
	}

	@Test
	public void statesSwitchOnAutoBookAndStopRequests() throws Exception {
		String a = addBook("\u5934\u6761\u65b0\u95fb", 2), b = addBook("\u65b0\u6d6a\u5a31\u4e50", 2);
		List<Integer> auto = record("auto_download");
		// Stopping while nothing runs must record no state change for auto.
		DownloadService.stopAutoDownload(app); // idle: just stops
		awaitIdleService();

		// auto: a book request cancels it and runs instead, and no next run is scheduled
		DownloadService.startAutoDownload(app);
		DownloadService.startBookDownload(app, b, -1L, 0);
		awaitIdleService();
		assertEquals("[1, 0]", auto.toString());
		assertEquals(2, tweets(b).size());
		// A schedule of 0 means no next auto run was saved.
		assertEquals(0, schedule());

		DownloadService.startBookDownload(app, b, -1L, 0); // book: an auto request is ignored
		DownloadService.startAutoDownload(app);
		awaitIdleService();
		// The auto request made during a book download adds no state change.
		assertEquals(2, auto.size());

		DownloadService.startAutoDownload(app); // auto: a stop request cancels it
		DownloadService.stopAutoDownload(app);
		awaitIdleService();
		assertEquals("[1, 0, 1, 0]", auto.toString());
		assertEquals(0, schedule());

		// a whole auto run loads every book and schedules the next run half an hour later
		DownloadService.startAutoDownload(app);
		awaitIdleService();
		assertEquals("[1, 0, 1, 0, 1, 0]", auto.toString());
		assertEquals(2, tweets(a).size());
		// The next run is stored about 1,800,000 ms after the run ends. The wait must lie between
		// 29 and 30 minutes.
		long wait = schedule() - System.currentTimeMillis();
		assertTrue(wait > 29 * 60000 && wait <= 30 * 60000);
	}

	private String addBook(String source, int capacity) {
		ChannelRecord record = new ChannelRecord();
		record.channel.setSourceName(source);
		record.channel.setCapacity(capacity);
		WebzineDataManager.getInstance().insertBook(record);
		// The book's id is found again by source name, so each book in a test needs its own
		// source.
		return WebzineDataManager.getInstance().findBookBySource(source).id + "";
	}

	private List<Tweet> tweets(String book) {
		List<Tweet> list = new ArrayList<Tweet>();
		Cursor c = WebzineDataManager.getInstance().listTweets(book);
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
			list.add(Tweet.fromCursor(c));
		return list;
	}

	private List<Integer> record(String key) {
		List<Integer> states = new ArrayList<Integer>();
		LoadingState state = LoadStateRegistry.getInstance().getState(key);
		// Logs the state value at every notification, repeats included, in order.
		state.addObserver((o, arg) -> states.add(state.getState()));
		return states;
	}

	private long schedule() {
		// Returns 0 when no next auto run is stored.
		return PreferenceManager.getDefaultSharedPreferences(app).getLong("auto_download_schedule", 0);
	}

	/** Delivers the app's start requests one by one as the system does, then waits till the service stops itself
	 *  and no worker runs (cancelled ones outlive the service and would write into the next step). */
	private void awaitIdleService() throws Exception {
		Intent intent;
		// Takes each pending start intent in order. A new controller is built only when none
		// exists yet or the last service stopped itself.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			if (service == null || shadowOf(service.get()).isStoppedBySelf())
				service = Robolectric.buildService(DownloadService.class, intent).create();
			// Every intent is delivered with flags 0 and start id 1.
			service.withIntent(intent).startCommand(0, 1);
		}
		// Polls up to 400 times at 50 ms, about 20 seconds, running main-thread work on each pass.
		// It stops once the service has stopped itself and the shared AsyncTask pool has no active
		// worker.
		for (int i = 0; i < 400 && (!shadowOf(service.get()).isStoppedBySelf()
				|| ((java.util.concurrent.ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Fails if the service is still running when the wait ends.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
