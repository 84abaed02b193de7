/*
 * Shows one tweet with its author avatar, name, time, text and comment list, looked up by the book
 * and tweet ids in the launching intent. The repost, comment and like buttons each go through
 * runAfterAuthorize: with a Weibo session the action runs at once, and otherwise it is kept as
 * pendingAction while AuthorizeActivity runs and is executed from onActivityResult only on
 * RESULT_OK. A result with request code 1 that is not cancelled starts RefreshCommentsTask. When
 * no tweet is found the views stay empty and bindComments is never reached.
 */
package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.Comment;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.ui.timeformat.TimeFormatter;
import com.orange.cygnus.webzine.util.ImageUtils;
import com.orange.cygnus.webzine.web.weibo.WeiboDateParser;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Tweet info activity. With tweets comment.
 *
 */
public class TweetInfoActivity extends SherlockFragmentActivity implements
		View.OnClickListener {

	Tweet tweet;

	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;
	private TextView textView;
	private View commentsTitle;
	private ViewGroup commentsContainer;

	private View repostButton;
	private View commentButton;
	private View unfollowButton;

	private TimeFormatter timeFormatter = new TimeFormatter();
	private Runnable pendingAction;

	ProgressDialog progressDialog;

	/**
     * Create and start Tweet info activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readTweet(getIntent());
		initViews();
		bindTweet();
	}

	/**
 	 * onBackPressed.
 	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
	}

	private void readTweet(Intent intent) {
		Bundle bundle = intent.getExtras();

		if (bundle != null) {
			String bookId = bundle.getString("book_id");
			// tweet_id travels as a long and is turned into a string for the lookup, so 42 becomes
			// "42"; a missing id reads as 0.
			long tweetId = bundle.getLong("tweet_id");

			// This can leave tweet null; bindTweet checks for that before touching any field.
			tweet = WebzineDataManager.getInstance().findTweetInBook(bookId,
					"" + tweetId);
		}
	}

	private void initViews() {
		setContentView(R.layout.activity_tweet_info);
		getSupportActionBar().hide();

		avatarView = (ImageView) findViewById(R.id.tweetHead);
		nameView = (TextView) findViewById(R.id.tweetName);
		timeView = (TextView) findViewById(R.id.tweetTime);
		textView = (TextView) findViewById(R.id.tweet_info_text_view);

		commentsTitle = findViewById(R.id.tweet_info_comments_title);
		commentsContainer = (ViewGroup) findViewById(R.id.tweet_info_comments_view);

		// The buttons can only be wired after setContentView has inflated them.
		initActions();
	}

	private void initActions() {
		repostButton = findViewById(R.id.tweet_info_repost_button);
		commentButton = findViewById(R.id.tweet_info_comment_button);
		unfollowButton = findViewById(R.id.tweet_info_like_button);

		repostButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		unfollowButton.setOnClickListener(this);
	}


	/*
	 * bind the tweet data with view. 
	 */
	final void bindTweet() {
		// This check also guards bindComments, which reads tweet.comments without a check of its
		// own.
		if (tweet == null) {
			return;
		}

		if (tweet.userProfilePic == null) {
			avatarView.setImageBitmap(null);
		} else {
			// The avatar is read from the local cache file for this book and picture; a missing
			// file is logged and the image cleared, and nothing is downloaded here.
			File file = CacheFileStore.getCacheFile(tweet.bookId, tweet.userProfilePic);
			
			Bitmap bitmap = null;
			try {
				bitmap = ImageUtils.decodeStream(file, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			avatarView.setImageBitmap(bitmap);
		}

		nameView.setText(tweet.userName);
		timeView.setText(timeFormatter.format(tweet.createdAt));
		textView.setText(tweet.text);

		bindComments();
	}

	private void bindComments() {
		// Clearing first lets the comments be bound again, for instance after a refresh, without
		// duplicating rows.
		commentsContainer.removeAllViews();

		// The heading is hidden only when there are zero comments.
		if (tweet.comments.size() == 0) {
			commentsTitle.setVisibility(View.GONE);
		} else {
			commentsTitle.setVisibility(View.VISIBLE);
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (Comment comment : tweet.comments) {
			// Inflated without a parent; addView below attaches it to the container.
			View item = inflater.inflate(R.layout.comment_item, null);

			TextView nameView, timeView, textView;

			nameView = (TextView) item.findViewById(R.id.user_name);
			timeView = (TextView) item.findViewById(R.id.comment_date);
			textView = (TextView) item.findViewById(R.id.comment_text);

			nameView.setText(comment.screen_name);
			// created_at is parsed from Weibo's date text and then shown through the same
			// formatter as the tweet time.
			timeView.setText(timeFormatter.format(WeiboDateParser
					.parse(comment.created_at)));
			textView.setText(comment.text);

			commentsContainer.addView(item);
		}
	}

	/*
	 * OnClick function for the repost, comment and like buttons. 
	 */
	@Override
	public void onClick(View view) {
		// Buttons are matched by identity with the views kept in initActions; the like-button view
		// is the one stored as unfollowButton.
		if (view == repostButton) {
			runAfterAuthorize(new RepostRunnable(this));
		} else if (view == commentButton) {
			runAfterAuthorize(new CommentRunnable(this));
		} else if (view == unfollowButton) {
			runAfterAuthorize(new LikeRunnable(this));
		}
	}
	/*
	 * Operator for authorization and start the action. 
	 */
	private void runAfterAuthorize(Runnable action) {
		if (!WeiboSession.getInstance().isAuthorized()) {
			// Only one action waits at a time; a second tap while unauthorized replaces the first.
			pendingAction = action;

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClass(getApplicationContext(), AuthorizeActivity.class);
			// Request code 0 falls into the pendingAction branch of onActivityResult.
			startActivityForResult(intent,
					0);
		} else {
			action.run();
		}
	}

	/*
	 * Unfollow the user with the given id. 
	 */
	void unfollowUser(long id) {
		// The id is boxed and passed as the single argument to FetchTweetTask.
		new FetchTweetTask(this).execute(Long.valueOf(id));
	}
	/*
	 * Deal with the request result after executing the runAfterAuthorize()
	 * or after a new comment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the comment path; a result that is not cancelled reloads the comments.
		if (requestCode == 1) {
			if (resultCode != RESULT_CANCELED) {
				new RefreshCommentsTask(this).execute();
			}
		} else if (pendingAction != null) {
			// Runs when the authorize screen returns signed in, and is then cleared so it runs
			// only once.
			if (resultCode == RESULT_OK)
				pendingAction.run();
			pendingAction = null;
		}
	}
}
