/*
 * Pages through a book's tweets in a horizontal carousel, full screen, starting at the position
 * from the intent. The cursor is queried once on the main thread in onCreate and managed by the
 * activity. The tracked position is re-applied on resume, saved across recreation and returned to
 * the caller by setResultPosition as an absolute page. The action bar offers settings, a repost of
 * the tweet at position through CommentRepostActivity, and the up button, which closes the screen.
 */
package com.orange.cygnus.webzine.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ResourceCursorAdapter;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.ui.HoriCarousel;

public class TweetDetailActivity extends SherlockFragmentActivity {

	HoriCarousel carousel;

	private String bookId;
	private ResourceCursorAdapter adapter;

	/** current position */
	int position = 0;
	
	private boolean fullscreen = false;
	
	static boolean enabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readBookId(getIntent());
		readPosition(getIntent());
		setupCarousel();
		loadCursor();
	}

	/**
	 * Returns the absolute page index, not a shift: for example 5 when the reader stopped on the
	 * sixth tweet.
	 */
	final void setResultPosition() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
	}
	
	private void setFullscreen(boolean fullscreen) {
		// Each branch adds one flag and clears the other, so the two never stay set together.
		if (fullscreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		syncCarouselPosition();
		
		// Full screen is re-applied on every resume, so it holds after returning from settings or
		// a repost.
		fullscreen = true;
		setFullscreen(fullscreen);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("position", position);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Runs before onResume, so the restored page is the one syncCarouselPosition shows.
		position = savedInstanceState.getInt("position");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Both items ask to be shown in the action bar at all times; their ids route clicks in
		// onOptionsItemSelected.
		menu.add(0, R.id.action_settings, 0, "Setting").setIcon(android.R.drawable.ic_menu_preferences).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, R.id.action_do_repost, 0, "Repost").setIcon(android.R.drawable.ic_menu_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		if (item.getItemId() == R.id.action_settings) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClass(getApplicationContext(), SettingActivity.class);
			startActivity(intent);

			handled = true;
		} else if (item.getItemId() == R.id.action_do_repost) {
            if (adapter != null) {
                // The tweet comes from the adapter row at the tracked position.
                Cursor cursor = (Cursor) adapter.getItem(position);
                Tweet tweet = Tweet.fromCursor(cursor);
                Intent intent = new Intent(getApplicationContext(), CommentRepostActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("tweet",tweet);
                // Passed as false, marking the request as a repost rather than a comment.
                bundle.putBoolean("is_comment", false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // With no adapter, because the query returned null, the item still counts as handled.
            handled = true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            handled =true;
        }else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
    }

	private void setupCarousel() {
		setContentView(R.layout.activity_detail_page);
        // Shows the up arrow, whose android.R.id.home click closes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		carousel = (HoriCarousel) findViewById(R.id.detail_carousel);
		carousel.setOnItemChangedListener(new TweetDetailCarouselListener(this));
	}

	private void readBookId(Intent intent) {
		Bundle bundle = intent.getExtras();

		if (bundle != null) {
			this.bookId = bundle.getString("book_id");
		}
    }

	private void readPosition(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			this.position = bundle.getInt("position");
        }
	}

	private void loadCursor() {
		ContentResolver resolver = getContentResolver();
		// A synchronous query on the UI thread; a null cursor leaves the carousel without an
		// adapter.
		Cursor cursor = resolver.query(BookDataProvider.buildTweetsUri(bookId),
                null, null, null, null);

		if (cursor != null) {
			// The activity then deactivates, requeries and closes this cursor with its own
			// lifecycle, so it is not closed here.
			startManagingCursor(cursor);
            adapter = new TweetCursorAdapter(this, this,
					R.layout.tweet_detail_page, cursor);
			carousel.setAdapter(adapter);
		}
	}

	private void syncCarouselPosition() {
		if (carousel.getCurrentScreen() != position) {
			carousel.setCurrentScreen(position);
		}
	}
}
