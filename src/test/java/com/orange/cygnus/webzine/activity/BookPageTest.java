/*
 * Exercises BookPageActivity, the paged reader for one book, and CommentRepostActivity, its
 * composer, against the local Weibo server. setUp signs in, adds a book named NAME and stores six
 * of its tweets as a download would: the first two with comments and an extra state flag, and the
 * first also with a saved article. open starts the page at a position and waits until the pager's
 * current page has a view. It then empties the started-activity lists, keeping the first one so a
 * test can check whether the help screen appeared. The helpers page, header, text and html read
 * the current page's views, while fling and send drive gestures and the composer.
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.ArticleFileStore;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.LoadingState;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.util.TextFileReader;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterSync;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Read a book, act on a tweet, compose: the book page as the shelf opens it. */
@RunWith(RobolectricTestRunner.class)
public class BookPageTest extends ScreenTestBase {
	/**
	 * Source name of the test book; it is also the expected title prefix and header text.
	 */
	private static final String NAME = "\u5934\u6761\u65b0\u95fb";
	private Context context;
	private String bookId;
	private List<Tweet> tweets;
	/**
	 * First activity started by the last open call, or null when none was started.
	 */
	private Intent helpPage;

	@Before
	public void setUp() throws Exception {
		// Marks external storage as mounted before any article file is written or read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		context = RuntimeEnvironment.getApplication();
		WeiboSession.getInstance().saveToken(context, server.issueToken(), "3600");
		bookId = addBook(NAME, null).id + "";
		// Six pages, as the download leaves them: the first two with their comments, the first with its article.
		tweets = WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline(NAME, -1)).subList(0, 6);
		for (int i = 0; i < 6; i++) {
			Tweet tweet = tweets.get(i);
			tweet.bookId = bookId;
			if (i < 2) {
				tweet.comments = WeiboClient.parseComments(WeiboClient.fetchComments("" + tweet.tweetId, 10));
				// ORs in the 4 flag only on the two tweets stored with comments.
				tweet.state |= 4;
			}
			if (i == 0)
				ReaditLaterSync.syncArticle(tweet);
			WebzineDataManager.getInstance().insertTweet(bookId, tweet);
		}
	}

	private BookPageActivity open(int position) throws Exception {
		Intent intent = new Intent(context, BookPageActivity.class).putExtra("book_id", bookId).putExtra("position", position);
		final BookPageActivity page = Robolectric.buildActivity(BookPageActivity.class, intent).setup().get();
		// pagerAdapter.currentPage and its view are filled in asynchronously, so the test waits
		// for them before reading the page.
		waitFor(() -> page.pagerAdapter.currentPage != null && page.pagerAdapter.currentPage.getView() != null);
		// Emptying the lists here means later getNextStartedActivity calls see only what the test
		// itself caused.
		helpPage = drain(shadowOf(page));
		return page;
	}

	/** Empties the started-activity lists; returns the first one started. */
	private static Intent drain(ShadowActivity shadow) {
		Intent first = shadow.getNextStartedActivity();
		while (shadow.getNextStartedActivity() != null || shadow.getNextStartedActivityForResult() != null);
		return first;
	}

	private static View page(BookPageActivity activity) {
		return activity.pagerAdapter.currentPage.getView();
	}

	private static View header(View page) {
		View top = page.findViewById(R.id.top_views);
		// The header is whichever of top_views and bottom_views is visible, so header checks hold
		// in either layout.
		return top.getVisibility() == View.VISIBLE ? top : page.findViewById(R.id.bottom_views);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String html(View page) {
		WebView web = (WebView) page.findViewById(R.id.web_view);
		// Null when the web view has never been given data, as on a page with no saved article.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void pageShowsItsTweetTheArticleAndItsCommentsAndTheHelpOnlyFirstTime() throws Exception {
		final Tweet tweet = tweets.get(0);
		final BookPageActivity activity = open(0);
		// The first open starts PageHelpActivity.
		assertEquals(PageHelpActivity.class.getName(), helpPage.getComponent().getClassName());
		// The title is NAME followed by (position+1/count): position 0 of six gives "(1/6)".
		assertEquals(NAME + " (1/6)", activity.getSupportActionBar().getTitle().toString());

		final String article = TextFileReader.readFile(ArticleFileStore.getArticleFile(bookId, tweet.article.title));
		// The article HTML loads after the page view exists, so the test polls until the web view
		// holds exactly the file's text.
		waitFor(() -> article.equals(html(page(activity))));
		View header = header(page(activity));
		assertEquals(NAME, text(header, R.id.count));
		assertEquals(tweet.article.headline, text(header, R.id.title));
		assertEquals(NAME, text(header, R.id.title_bar_title));
		// title_panel sits inside drawer_holder, not in the header.
		assertEquals(tweet.text, text(page(activity).findViewById(R.id.drawer_holder), R.id.title_panel));
		ViewGroup comments = (ViewGroup) page(activity).findViewById(R.id.comments_panel);
		// One child view per stored comment, in stored order.
		assertEquals(tweet.comments.size(), comments.getChildCount());
		assertEquals(tweet.comments.get(0).text, text(comments.getChildAt(0), R.id.comment_text));
		assertEquals(tweet.comments.get(0).screen_name, text(comments.getChildAt(0), R.id.user_name));

		// A second open starts no help screen, so help appears only the first time.
		open(0);
		assertNull(helpPage);
	}

	@Test
	public void commentAndRepostReachWeiboAndACommentReloadsTheComments() throws Exception {
		final Tweet tweet = tweets.get(1);
		final BookPageActivity activity = open(1);
		ShadowActivity shadow = shadowOf(activity);

		// The comment action starts the composer for result with request code 1 and is_comment
		// true.
		shadow.clickMenuItem(R.id.actionComment);
		ShadowActivity.IntentForResult comment = shadow.getNextStartedActivityForResult();
		assertEquals(1, comment.requestCode);
		assertTrue(comment.intent.getBooleanExtra("is_comment", false));
		// Reading the comments back from the server shows the comment arrived there and is listed
		// first.
		send(comment.intent, "comment from the book page");
		assertEquals("comment from the book page",
				WeiboClient.parseComments(WeiboClient.fetchComments("" + tweet.tweetId, 10)).get(0).text);
		// Delivering RESULT_OK for that request makes the page reload its comments; drain clears
		// anything that reload started.
		shadow.receiveResult(comment.intent, Activity.RESULT_OK, null);
		drain(shadow);
		final ViewGroup comments = (ViewGroup) page(activity).findViewById(R.id.comments_panel);
		waitFor(() -> "comment from the book page".equals(text(comments.getChildAt(0), R.id.comment_text)));
		assertEquals(tweet.comments.size() + 1, comments.getChildCount());

		// The repost action starts the composer without a result and with is_comment false.
		shadow.clickMenuItem(R.id.actionForward);
		Intent repost = shadow.getNextStartedActivity();
		assertFalse(repost.getBooleanExtra("is_comment", true));
		send(repost, "repost from the book page");
		// The newest post on the user's own timeline must be the repost, with the original tweet's
		// id as its source.
		Tweet mine = WeiboClient.parseTweets(WeiboClient.fetchOwnTimeline(-1)).get(0);
		assertEquals("repost from the book page", mine.text);
		assertEquals(tweet.tweetId, mine.sourceId);
	}

	/**
	 * Types the text, checks the remaining-character counter, sends and waits for the composer to
	 * finish with RESULT_OK. For "comment from the book page" (26 chars) the counter reads 140 -
	 * 26 = 114.
	 */
	private void send(Intent intent, String text) throws Exception {
		final CommentRepostActivity composer = Robolectric.buildActivity(CommentRepostActivity.class, intent).setup().get();
		((EditText) composer.findViewById(R.id.tweet_edit)).setText(text);
		assertEquals("" + (140 - text.length()), ((TextView) composer.findViewById(R.id.text_limit)).getText().toString());
		composer.findViewById(R.id.btnSend).performClick();
		waitFor(() -> composer.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
	}

	@Test
	public void failedSendKeepsTheComposerOpenWithItsText() throws Exception {
		// Without a session the send fails; the composer must stay open with its progress dialog
		// hidden and the typed text kept.
		WeiboSession.getInstance().clear(context);
		Intent intent = new Intent(context, CommentRepostActivity.class).putExtra("tweet", tweets.get(0)).putExtra("is_comment", true);
		final CommentRepostActivity composer = Robolectric.buildActivity(CommentRepostActivity.class, intent).setup().get();
		((EditText) composer.findViewById(R.id.tweet_edit)).setText("not sent");
		composer.findViewById(R.id.btnSend).performClick();
		waitFor(() -> context.getString(R.string.info_failure).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(composer.isFinishing());
		assertFalse(composer.progressDialog.isShowing());
		assertEquals("not sent", ((EditText) composer.findViewById(R.id.tweet_edit)).getText().toString());
	}

	/**
	 * Sends DOWN, then four MOVEs 10 ms apart, then UP at 50 ms, all at x=100, stepping y in
	 * fifths from fromY to toY. For 300 to 50 the moves are at 250, 200, 150 and 100.
	 */
	private static void fling(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 4; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void swipeUpOpensTheDetailAndSwipeDownHandsBackThePosition() throws Exception {
		final BookPageActivity activity = open(0);
		activity.viewPager.setCurrentItem(2);
		// setCurrentItem does not update the adapter's current page at once, so the test waits for
		// position 2.
		waitFor(() -> activity.pagerAdapter.currentPage.getPosition() == 2);
		assertEquals(NAME + " (3/6)", activity.getSupportActionBar().getTitle().toString());

		// An upward fling starts DetailPageActivity for result at the current position, 2, and the
		// page stays open.
		fling(page(activity).findViewById(R.id.scroll_panels), 300, 50);
		ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DetailPageActivity.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals(2, detail.intent.getIntExtra("position", -1));
		assertFalse(activity.isFinishing());

		// A downward fling finishes the page with RESULT_OK and hands back position 2.
		fling(page(activity).findViewById(R.id.scroll_panels), 50, 300);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
	}

	@Test
	public void morePagesLoadNearTheEndOnlyWhenNoDownloadRunsAndShowWhenItEnds() throws Exception {
		final BookPageActivity activity = open(1);
		// At position 1 of six, no more pages are requested.
		assertNull(shadowOf(activity.getApplication()).getNextStartedService());
		LoadingState state = LoadStateRegistry.getInstance().getState(bookId);
		// Starting the book's load state shows the loading bar and blocks the near-end request
		// when the pager moves to position 2.
		state.start();
		View bar = header(page(activity)).findViewById(R.id.book_loading_bar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		activity.viewPager.setCurrentItem(2);
		assertNull(shadowOf(activity.getApplication()).getNextStartedService());

		// The seventh timeline tweet is stored as if a download had added it; finish(true, 1)
		// hides the bar and the count in the title becomes 7.
		Tweet older = WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline(NAME, -1)).get(6);
		WebzineDataManager.getInstance().insertTweet(bookId, older);
		state.finish(true, 1);
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertEquals(NAME + " (3/7)", activity.getSupportActionBar().getTitle().toString());
		// At position 3 of 7 the page asks DownloadService for 8 more tweets, starting from the id
		// of the tweet just inserted.
		activity.viewPager.setCurrentItem(3);
		Intent download = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(bookId, download.getStringExtra("book_id"));
		assertEquals(older.tweetId, download.getLongExtra("from_id", 0));
		assertEquals(8, download.getIntExtra("amount", 0));
	}

	@Test
	public void favoriteSavesThePageArticleAndDeletingAnotherUsersTweetFails() throws Exception {
		final BookPageActivity activity = open(3);
		// Position 3 has no saved article, so its web view is still empty.
		assertNull(html(page(activity)));
		// Favoriting downloads the article, marks it downloaded in the stored tweet, and loads it
		// into the open page.
		shadowOf(activity).clickMenuItem(R.id.actionFavorite);
		waitFor(() -> context.getString(R.string.info_success).equals(ShadowToast.getTextOfLatestToast()));
		Tweet saved = WebzineDataManager.getInstance().findTweetById("" + tweets.get(3).tweetId);
		assertTrue(saved.article.downloaded);
		final String article = TextFileReader.readFile(ArticleFileStore.getArticleFile(bookId, saved.article.title));
		waitFor(() -> article.equals(html(page(activity))));

		// Deleting this tweet fails because the signed-in user did not post it: a failure toast
		// appears and the progress dialog is closed.
		shadowOf(activity).clickMenuItem(R.id.action_delete);
		waitFor(() -> context.getString(R.string.info_failure).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.progressDialog.isShowing());
	}
}
