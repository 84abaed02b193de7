/*
 * Exercises three tweet screens against the local Weibo server: the old detail page, the tweet
 * info screen and the swipeable tweet detail screen. Setup marks storage mounted, signs in with a
 * fresh server token, and fetches the first three tweets of a source timeline with up to ten
 * comments each. It stores them in book "1", so every screen reads the same three tweets from the
 * database. The tests check which activity each button or menu item starts and with which extras,
 * the sign-in-then-unfollow path, reloading comments after a new one, and paging by a swipe.
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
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

import java.time.Duration;
import java.util.List;

/** Tweet info, tweet carousel, old detail page, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TweetScreensTest extends ScreenTestBase {
	/**
	 * Application context used for the session calls, the string lookups and the intents built
	 * here.
	 */
	private Context context;
	/**
	 * The three tweets stored in setUp with their comments; screen contents are compared against
	 * them.
	 */
	private List<Tweet> tweets;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		context = RuntimeEnvironment.getApplication();
		// A token issued by the test server with a lifetime of 3600 seconds, so the WeiboClient
		// calls below are authorized.
		WeiboSession.getInstance().saveToken(context, server.issueToken(), "3600");
		// subList(0, 3) needs at least three tweets on the first page and keeps only those three.
		tweets = WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline("\u5934\u6761\u65b0\u95fb", -1)).subList(0, 3);
		for (Tweet tweet : tweets) {
			// Comments are fetched before insertion, so each tweet is stored with them.
			tweet.comments = WeiboClient.parseComments(WeiboClient.fetchComments("" + tweet.tweetId, 10));
			WebzineDataManager.getInstance().insertTweet("1", tweet);
		}
	}

	private Intent book(Class<?> screen) {
		// Opens a screen on book "1" at position 0, the same extras the shelf puts on its intents.
		return new Intent(context, screen).putExtra("book_id", "1").putExtra("position", 0);
	}

	/**
	 * Looks a tweet up by id among the three stored, failing the test with an AssertionError when
	 * the id is not one of them.
	 */
	private Tweet stored(long tweetId) {
		for (Tweet tweet : tweets)
			if (tweet.tweetId == tweetId)
				return tweet;
		throw new AssertionError("not in the book: " + tweetId);
	}

	@Test
	public void infoButtonOfTheOldDetailPageOpensTheTweetWithItsComments() throws Exception {
		final DetailPageActivityOld page = Robolectric.buildActivity(DetailPageActivityOld.class, book(DetailPageActivityOld.class)).setup().get();
		// Polls until the carousel holds all three stored tweets, so the current view carries the
		// info button.
		waitFor(() -> page.carousel.getCount() == 3);
		page.carousel.getCurrentView().findViewById(R.id.detail_page_info_button).performClick();

		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(TweetInfoActivity.class.getName(), open.getComponent().getClassName());
		// The intent's tweet_id must be one of the stored tweets; a missing extra gives 0, which
		// stored() rejects.
		Tweet tweet = stored(open.getLongExtra("tweet_id", 0));
		assertTrue(tweet.comments.size() > 0);

		TweetInfoActivity info = Robolectric.buildActivity(TweetInfoActivity.class, open).setup().get();
		assertEquals(tweet.userName, ((TextView) info.findViewById(R.id.tweetName)).getText().toString());
		assertEquals(tweet.text, ((TextView) info.findViewById(R.id.tweet_info_text_view)).getText().toString());
		ViewGroup comments = (ViewGroup) info.findViewById(R.id.tweet_info_comments_view);
		// One child per stored comment, with the first stored comment shown first.
		assertEquals(tweet.comments.size(), comments.getChildCount());
		assertEquals(tweet.comments.get(0).text,
				((TextView) comments.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
	}

	@Test
	public void unfollowRunsAfterSignInAndACommentReloadsTheComments() throws Exception {
		Tweet tweet = tweets.get(0);
		// Clearing the session makes the first button press need sign-in.
		WeiboSession.getInstance().clear(context);
		Intent open = new Intent(context, TweetInfoActivity.class).putExtra("book_id", "1").putExtra("tweet_id", tweet.tweetId);
		final TweetInfoActivity info = Robolectric.buildActivity(TweetInfoActivity.class, open).setup().get();
		ShadowActivity shadow = shadowOf(info);

		// Unfollow while signed out: sign-in first, then the author is unfollowed; a second press is refused.
		info.findViewById(R.id.tweet_info_like_button).performClick();
		// The request for a result is popped from the shadow; no toast has appeared yet, so the
		// unfollow waits for sign-in.
		ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
		assertEquals(AuthorizeActivity.class.getName(), signIn.intent.getComponent().getClassName());
		assertNull(ShadowToast.getTextOfLatestToast());
		// The token is saved before the result is delivered, so the deferred unfollow runs signed
		// in.
		WeiboSession.getInstance().saveToken(context, server.issueToken(), "3600");
		shadow.receiveResult(signIn.intent, Activity.RESULT_OK, null);
		waitFor(() -> context.getString(R.string.unfollow_result_ok).equals(ShadowToast.getTextOfLatestToast()));
		info.findViewById(R.id.tweet_info_like_button).performClick();
		// A second unfollow of the same author is answered with the "ng" toast, and afterwards the
		// progress dialog must be closed.
		waitFor(() -> context.getString(R.string.unfollow_result_ng).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(info.progressDialog.isShowing());

		// Comment opens the composer for a comment; its result reloads the comments from Weibo.
		info.findViewById(R.id.tweet_info_comment_button).performClick();
		ShadowActivity.IntentForResult compose = shadow.getNextStartedActivityForResult();
		assertEquals(CommentRepostActivity.class.getName(), compose.intent.getComponent().getClassName());
		assertTrue(compose.intent.getBooleanExtra("is_comment", false));
		assertEquals(tweet.tweetId, ((Tweet) compose.intent.getSerializableExtra("tweet")).tweetId);
		// Posts the comment to the server directly, so the reload after RESULT_OK finds one more
		// comment than was stored, with the newest expected first.
		WeiboClient.comment("new comment from the test", "" + tweet.tweetId);
		shadow.receiveResult(compose.intent, Activity.RESULT_OK, null);
		final ViewGroup comments = (ViewGroup) info.findViewById(R.id.tweet_info_comments_view);
		waitFor(() -> comments.getChildCount() == tweet.comments.size() + 1);
		assertEquals("new comment from the test",
				((TextView) comments.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
	}

	@Test
	public void carouselSwipesToTheNextTweetAndItsMenuOpensRepostAndSettings() throws Exception {
		final TweetDetailActivity detail = Robolectric.buildActivity(TweetDetailActivity.class, book(TweetDetailActivity.class)).setup().get();
		// Idling the main looper lets layout run, so the carousel has a width.
		shadowOf(Looper.getMainLooper()).idle();
		int width = detail.carousel.getWidth();
		assertTrue(width > 0);

		// A quick swipe to the left moves to the next tweet.
		long t = SystemClock.uptimeMillis();
		// The touch starts 20 px left of the right edge, moves 30 px further left every 10 ms, and
		// lifts at width - 170 after 60 ms: 150 px in 60 ms, a fast leftward swipe.
		float y = 100;
		detail.carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 20, y, 0));
		for (int i = 1; i <= 5; i++)
			detail.carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, width - 20 - 30 * i, y, 0));
		detail.carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, width - 170, y, 0));
		// The fling runs on the clock: advance it and let the carousel scroll as a drawing pass would.
		waitFor(() -> {
			// Each poll advances 20 ms and calls computeScroll, until the activity's position
			// reaches 1.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			detail.carousel.computeScroll();
			return detail.position == 1;
		});
		// The title shows the position counted from one over the count: position 1 of three tweets
		// gives "(2/3)".
		String title = context.getString(R.string.detail_page_title) + " (2/3)";
		assertEquals(title, detail.getSupportActionBar().getTitle().toString());

		// The current item is a database Cursor row; fromCursor turns it back into the second
		// tweet.
		Tweet second = Tweet.fromCursor((android.database.Cursor) detail.carousel.getCurrentItem());
		shadowOf(detail).clickMenuItem(R.id.action_do_repost);
		Intent repost = shadowOf(detail).getNextStartedActivity();
		assertEquals(CommentRepostActivity.class.getName(), repost.getComponent().getClassName());
		assertEquals(second.tweetId, ((Tweet) repost.getSerializableExtra("tweet")).tweetId);
		// The repost menu sends is_comment false; the default of true makes a missing extra fail.
		assertFalse(repost.getBooleanExtra("is_comment", true));

		shadowOf(detail).clickMenuItem(R.id.action_settings);
		assertEquals(SettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
