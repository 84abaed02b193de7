package com.orange.cygnus.webzine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.orange.cygnus.webzine.model.ArticleFileStore;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.CoverStore;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.LoadingState;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** J16: downloads through DownloadService, its states, LoaderQueue and FeedLoader, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private LocalWeiboServer server;
	private ServiceController<DownloadService> service;
	private int startId;

	@Before
	public void setUp() {
		server = LocalWeiboServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WeiboSession.getInstance().saveToken(app, server.issueToken(), "3600");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void bookDownloadStoresRatedTweetsPicturesArticlesAndCover() throws Exception {
		String book = addBook("\u89c6\u89c9\u5fd7", 3); // 视觉志
		final List<Integer> states = record(book);
		DownloadService.startBookDownload(app, book, -1L, 0); // as MyWeiboFragment starts it
		awaitIdleService();
		assertEquals("[1, 0]", states.toString());

		List<Tweet> tweets = tweets(book);
		assertEquals(3, tweets.size());
		assertTrue(tweets.get(0).rating > 0);
		int articles = 0;
		for (Tweet t : tweets) {
			assertEquals(3, t.state);
			for (String pic : new String[] { t.bmiddlePic, t.userProfilePic, t.retweetBmiddlePic })
				assertTrue(TextUtils.isEmpty(pic) || CacheFileStore.getCacheFile(book, pic).length() > 0);
			if (t.article.downloaded && ArticleFileStore.getArticleFile(book, t.article.title).length() > 0)
				articles++;
		}
		assertTrue(articles > 0);
		String cover = WebzineDataManager.getInstance().findBook(book).cover;
		assertTrue(cover.endsWith("_crop"));
		assertTrue(CacheFileStore.getCacheFile(book, cover).length() > 0);
		File main = new File(CoverStore.getInstance().getCoverImages().get(0).imageUrl);
		assertTrue(main.length() > 0);
		assertFalse(CoverStore.getInstance().getCoverHeadlines().isEmpty());
		assertTrue(app.getSharedPreferences("zine_cover", 0).getString("cover_images", "").contains(main.getName()));
	}

	@Test
	public void pagingDropsTheRepeatedTweetAndARefreshTrimsToCapacity() throws Exception {
		String book = addBook("\u89c6\u89c9\u5fd7", 3);
		DownloadService.startBookDownload(app, book, -1L, 0);
		awaitIdleService();
		List<Tweet> first = tweets(book);
		// MyWeiboFragment's next page: 2 tweets after the last one shown
		DownloadService.startBookDownload(app, book, first.get(2).tweetId, 2);
		awaitIdleService();
		List<Tweet> paged = tweets(book);
		assertEquals(5, paged.size());
		Tweet oldest = paged.get(4);
		assertTrue(oldest.tweetId < first.get(2).tweetId);

		DownloadService.startBookDownload(app, book, -1L, 0);
		awaitIdleService();
		assertEquals(3, tweets(book).size());
		assertEquals(first.get(2).tweetId, tweets(book).get(2).tweetId);
		assertFalse(CacheFileStore.getCacheFile(book, oldest.bmiddlePic).exists());
	}

	@Test
	public void statesSwitchOnAutoBookAndStopRequests() throws Exception {
		String a = addBook("\u5934\u6761\u65b0\u95fb", 2), b = addBook("\u65b0\u6d6a\u5a31\u4e50", 2);
		final List<Integer> auto = record("auto_download"), bookB = record(b);
		// idle: a stop request just ends the service
		DownloadService.stopAutoDownload(app);
		deliverStarts();
		assertTrue(shadowOf(service.get()).isStoppedBySelf());

		// auto: a book request cancels it and runs instead, without scheduling the next run
		DownloadService.startAutoDownload(app);
		deliverStarts();
		DownloadService.startBookDownload(app, b, -1L, 0);
		awaitIdleService();
		assertEquals("[1, 0]", auto.toString());
		assertEquals(0, LoadStateRegistry.getInstance().getState("auto_download").getState());
		assertEquals("[1, 0]", bookB.toString());
		assertEquals(2, tweets(b).size());
		assertEquals(0, schedule());

		// book: an auto request is ignored
		DownloadService.startBookDownload(app, b, -1L, 0);
		DownloadService.startAutoDownload(app);
		awaitIdleService();
		assertEquals(2, auto.size());

		// auto: a stop request cancels it and the service goes idle
		DownloadService.startAutoDownload(app);
		DownloadService.stopAutoDownload(app);
		deliverStarts();
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertEquals("[1, 0, 1, 0]", auto.toString());
		assertEquals(0, schedule());

		// a whole auto run loads every book and schedules the next run half an hour later
		DownloadService.startAutoDownload(app);
		awaitIdleService();
		assertEquals("[1, 0, 1, 0, 1, 0]", auto.toString());
		assertEquals(2, tweets(a).size());
		long wait = schedule() - System.currentTimeMillis();
		assertTrue(wait > 29 * 60000 && wait <= 30 * 60000);
	}

	private String addBook(String source, int capacity) {
		ChannelRecord record = new ChannelRecord();
		record.channel.setSourceName(source);
		record.channel.setCapacity(capacity);
		WebzineDataManager.getInstance().insertBook(record);
		Cursor c = app.getContentResolver().query(BookDataProvider.booksUri, null, "source_name=?",
				new String[] { source }, null);
		c.moveToFirst();
		String id = "" + ChannelRecord.fromCursor(c).id;
		c.close();
		return id;
	}

	private List<Tweet> tweets(String book) {
		List<Tweet> list = new ArrayList<Tweet>();
		Cursor c = WebzineDataManager.getInstance().listTweets(book);
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
			list.add(Tweet.fromCursor(c));
		c.close();
		return list;
	}

	private List<Integer> record(String key) {
		final List<Integer> states = new ArrayList<Integer>();
		final LoadingState state = LoadStateRegistry.getInstance().getState(key);
		state.addObserver((o, arg) -> states.add(state.getState()));
		return states;
	}

	private long schedule() {
		return PreferenceManager.getDefaultSharedPreferences(app).getLong("auto_download_schedule", 0);
	}

	/** Delivers the app's start requests to the service one by one, as the system does. */
	private void deliverStarts() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (service == null || shadowOf(service.get()).isStoppedBySelf())
				service = Robolectric.buildService(DownloadService.class, intent).create();
			service.withIntent(intent).startCommand(0, ++startId);
		}
	}

	private void awaitIdleService() throws Exception {
		deliverStarts();
		waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 400 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.call());
	}
}
