/*
 * Tests MyWeiboActivity, the list for a book named 我的微博, and DetailPageActivity, which shows one
 * post from it. This class does not start the local Weibo server: the session holds a plain
 * "token" and posts are written straight to the store. setUp inserts the book and reads its id
 * back from the books content URI. store writes numbered posts, open builds the intent the shelf
 * uses, and assertBookRequest checks a DownloadService start by book id, from_id and amount. The
 * tests cover paging near the end of the list, refresh, sign-in while signed out, no requests
 * during a running download, and the detail page handing its position back.
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.orange.cygnus.webzine.DownloadService;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Date;

/** My weibo list and detail page, opened as the shelf opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyWeiboTest {
	private Context app;
	private ShadowApplication shadowApp;
	private String bookId;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(RuntimeEnvironment.getApplication());
		ChannelRecord book = new ChannelRecord();
		book.channel.setSourceName("我的微博");
		WebzineDataManager.getInstance().insertBook(book);
		Cursor c = app.getContentResolver().query(BookDataProvider.booksUri, null, null, null, null);
		// The new book is taken to be the last row the query returns; its "_id" column is read as
		// a string.
		c.moveToLast();
		bookId = c.getString(c.getColumnIndex("_id"));
		c.close();
	}

	/**
	 * Post i gets tweetId 100+i and a creation time i minutes after the epoch. store(20) gives ids
	 * 101 to 120, with post 20 the newest.
	 */
	private void store(int count) {
		for (int i = 1; i <= count; i++) {
			Tweet t = new Tweet();
			t.tweetId = 100 + i;
			t.text = "post " + i;
			t.createdAt = new Date(i * 60000L);
			WebzineDataManager.getInstance().insertTweet(bookId, t);
		}
	}

	private Intent open(Class<?> screen, int position) {
		return new Intent(app, screen).putExtra("book_id", bookId).putExtra("position", position);
	}

	/**
	 * Polls up to 100 times, 30 ms apart, running the main looper until the list has an adapter
	 * holding count rows, then idles once more; the final assertion fails if the count was never
	 * reached.
	 */
	private static void idleUntil(ListView list, int count) throws InterruptedException {
		for (int i = 0; i < 100 && (list.getAdapter() == null || list.getCount() != count); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, list.getCount());
	}

	/**
	 * The defaults 0 and -1 differ from every expected value here, so a missing extra fails the
	 * check.
	 */
	private static void assertBookRequest(Intent request, String bookId, long from, int amount) {
		assertEquals(DownloadService.class.getName(), request.getComponent().getClassName());
		assertEquals(bookId, request.getStringExtra("book_id"));
		assertEquals(from, request.getLongExtra("from_id", 0));
		assertEquals(amount, request.getIntExtra("amount", -1));
	}

	@Test
	public void listShowsStoredPostsAndPagesRefreshesAndOpensTheDetail() throws Exception {
		WeiboSession.getInstance().saveToken(app, "token", "3600");
		store(20);
		ActivityController<MyWeiboActivity> screen =
				Robolectric.buildActivity(MyWeiboActivity.class, open(MyWeiboActivity.class, 0)).setup();
		MyWeiboActivity activity = screen.get();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		idleUntil(list, 20);
		// The list is newest first, so row 0 is post 20.
		assertEquals("post 20", ((TextView) list.getChildAt(0).findViewById(R.id.tweet_text)).getText().toString());
		// Opening with 20 stored posts starts no download.
		assertNull(shadowApp.getNextStartedService());

		// Selecting the last row asks for 8 more posts from id 101, the oldest stored post.
		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		assertBookRequest(shadowApp.getNextStartedService(), bookId, 101L, 8);

		// Clicking the title bar scrolls back to the top.
		activity.findViewById(R.id.title_bar_title).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFirstVisiblePosition());

		// Cleared so the refresh request is the next started service.
		shadowApp.clearStartedServices();
		shadowOf(activity).clickMenuItem(R.id.action_refresh);
		// Refresh asks with from -1 and amount 0.
		assertBookRequest(shadowApp.getNextStartedService(), bookId, -1L, 0);

		// Clicking row 3 starts DetailPageActivity for result with that position.
		shadowOf(list).performItemClick(3);
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(bookId, detail.getStringExtra("book_id"));
		assertEquals(3, detail.getIntExtra("position", -1));

		// A RESULT_OK carrying position 9 scrolls the list so row 9 is the first visible.
		shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("position", 9));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, list.getFirstVisiblePosition());
	}

	@Test
	public void signedOutOpensTheSignInAndLoadsWhenBack() throws Exception {
		// When signed out, the list stays empty, AuthorizeActivity is launched and no download
		// starts.
		WeiboSession.getInstance().clear(app);
		ActivityController<MyWeiboActivity> screen =
				Robolectric.buildActivity(MyWeiboActivity.class, open(MyWeiboActivity.class, 0)).setup();
		idleUntil((ListView) screen.get().findViewById(android.R.id.list), 0);
		assertEquals(AuthorizeActivity.class.getName(),
				shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowApp.getNextStartedService());

		WeiboSession.getInstance().saveToken(app, "token", "3600");
		// After a token is saved, pause and resume trigger the first load: from -1, amount 8.
		screen.pause().resume();
		assertBookRequest(shadowApp.getNextStartedService(), bookId, -1L, 8);
	}

	@Test
	public void noPageIsAskedWhileTheBookDownloads() throws Exception {
		WeiboSession.getInstance().saveToken(app, "token", "3600");
		store(20);
		// With the book's load state started, reaching the end starts nothing; after finish,
		// selecting row 18 near the end does start a request.
		LoadStateRegistry.getInstance().getState(bookId).start();
		ActivityController<MyWeiboActivity> screen =
				Robolectric.buildActivity(MyWeiboActivity.class, open(MyWeiboActivity.class, 0)).setup();
		ListView list = (ListView) screen.get().findViewById(android.R.id.list);
		idleUntil(list, 20);
		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowApp.getNextStartedService());

		LoadStateRegistry.getInstance().getState(bookId).finish(true, 0);
		list.setSelection(18);
		shadowOf(Looper.getMainLooper()).idle();
		assertBookRequest(shadowApp.getNextStartedService(), bookId, 101L, 8);
	}

	@Test
	public void detailShowsThePostAtThePositionAndASideSwipeClosesItHandingThePositionBack() throws Exception {
		// Of five stored posts, position 2 shows post 3.
		store(5);
		DetailPageActivity detail = Robolectric.buildActivity(DetailPageActivity.class,
				open(DetailPageActivity.class, 2)).setup().get();
		assertEquals("post 3", shownText(detail));
		assertEquals("我的微博", ((TextView) detail.findViewById(R.id.title_bar_title)).getText().toString());

		// A page whose view is made anew binds and fills the new views.
		FragmentManager pages = detail.getSupportFragmentManager();
		// The page fragment sits in android.R.id.content; detaching and attaching it rebuilds its
		// view, which must be filled again.
		Fragment page = pages.findFragmentById(android.R.id.content);
		pages.beginTransaction().detach(page).commit();
		pages.executePendingTransactions();
		pages.beginTransaction().attach(page).commit();
		pages.executePendingTransactions();
		assertEquals("post 3", shownText(detail));

		View header = detail.findViewById(R.id.scroll_panels);
		// A mostly vertical swipe (10, 200) leaves the page open; a sideways one (-200, 0) closes
		// it with RESULT_OK and position 2.
		swipe(header, 10, 200);
		assertEquals(false, detail.isFinishing());
		swipe(header, -200, 0);
		assertEquals(true, detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
	}

	/** The detail page's text, once its load has filled it. */
	private static String shownText(Activity detail) throws Exception {
		TextView text = (TextView) detail.findViewById(R.id.title_panel);
		// The text loads asynchronously, so this waits until it is non-empty.
		ScreenTestBase.waitFor(() -> text.getText().length() > 0);
		return text.getText().toString();
	}

	/** A quick touch on the header moving by dx, dy. */
	private static void swipe(View view, float dx, float dy) {
		// The touch starts at x=20, two pixels above the view's bottom edge, with one MOVE at half
		// the offset and UP at the full offset, 20 ms apart.
		float x = 20, y = view.getHeight() - 2;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
