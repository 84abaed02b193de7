package com.orange.cygnus.webzine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.fragment.DetailPageFragment;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.ui.DetailCloseListener;

/**
 * Shows the page of the book's tweet at the given position in the detail layout. A swipe left or
 * right, a tap or a pull past the page's edge closes it and hands the position back.
 */
public class DetailPageActivity extends SherlockFragmentActivity implements
		View.OnClickListener, View.OnTouchListener, DetailCloseListener {

	GestureDetector gestureDetector;
	private DetailTouchListener touchListener;

	private String bookId;
	private String bookTitle;
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		bookId = extras.getString("book_id");
		position = extras.getInt("position");
		ChannelRecord book = WebzineDataManager.getInstance().findBook(bookId);
		if (book != null) {
			bookTitle = book.channel.getLabel();
		}

		gestureDetector = new GestureDetector(this, new DetailGestureListener(this));
		touchListener = new DetailTouchListener(this);
		getSupportActionBar().hide();
		setResultPosition();

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content,
					DetailPageFragment.newDetailInstance(this, readTweetId(), position)).commit();
		}
	}

	/**
	 * The tweet at the position in the book's list, in the list's order; -1 when there is none.
	 */
	private long readTweetId() {
		long tweetId = -1;
		Cursor cursor = WebzineDataManager.getInstance().listTweets(bookId);
		if (cursor != null) {
			if (cursor.moveToPosition(position)) {
				tweetId = cursor.getLong(cursor.getColumnIndex("tid"));
			}
			cursor.close();
		}
		return tweetId;
	}

	private void setResultPosition() {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);
	}

	public String getBookTitle() {
		return bookTitle;
	}

	/**
	 * False while the book's download runs; the page shows its progress bar then.
	 */
	public boolean isBookReady() {
		return LoadStateRegistry.getInstance().getState(bookId).getState() != 1;
	}

	/**
	 * The detail page offers no actions on the tweet, so its header shows no action button.
	 */
	public boolean isNormalBook() {
		return false;
	}

	void closeActivityLeft() {
		closeWithTransition(R.anim.push_left_out);
	}

	void closeActivityRight() {
		closeWithTransition(R.anim.push_right_out);
	}

	void closeActivityDown() {
		closeWithTransition(R.anim.push_down_out);
	}

	private void closeWithTransition(int exitAnim) {
		finish();
		overridePendingTransition(R.anim.hold, exitAnim);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return touchListener.onTouch(v, event);
	}

	@Override
	public void onNavigate() {
		closeActivityDown();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_bar_title) {
			closeActivityDown();
		}
	}
}
