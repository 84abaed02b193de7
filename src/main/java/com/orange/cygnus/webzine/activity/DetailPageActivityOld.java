/*
 * Shows a book's tweets as pages in a horizontal carousel, starting at the page given in the
 * launching intent. onCreate reads the book id and start position, builds the carousel, then gives
 * it a CarouselAdapter and starts a CursorLoader. Each finished load swaps the adapter's cursor
 * and moves the carousel back to the tracked position. The package-visible position field is what
 * syncCarouselPosition restores and what setResultPosition compares with the start page. The info
 * button opens TweetInfoActivity for the page on screen.
 */
package com.orange.cygnus.webzine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.Window;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.ui.CarouselAdapter;
import com.orange.cygnus.webzine.ui.HoriCarousel;

public class DetailPageActivityOld extends SherlockFragmentActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

	/**
	 * Built in setupCarousel; it must exist before setupAdapter attaches the adapter to it.
	 */
	HoriCarousel carousel;

	private String bookId;
	private android.support.v4.widget.CursorAdapter adapter;
	
	/** current position */
	int position = 0;

	/** initial position */
	private int initialPosition = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The book id is read first because onCreateLoader builds its query URI from it, and the
		// carousel must be set up before setupAdapter uses it.
		readBookId(getIntent());
		readPosition(getIntent());
		setupCarousel();
		setupAdapter();
	}
	/*
	 * Go back with a transition.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.hold, R.anim.modal_to_right);
	}
	/**
	 * Set the position shift as the activity result.
	 */
	final void setResultPosition() {
		Intent intent = new Intent();
        Bundle bundle = new Bundle();  
        // The shift is positive when the reader moved forward: starting on page 3 and ending on
        // page 5 gives 2, and ending on page 1 gives -2.
        int shift = position - initialPosition;
        bundle.putInt("position_shift", shift);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
	}
	
	/**
	 * activity lifecycle. 
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Re-applies the tracked position, which onRestoreInstanceState may just have replaced,
		// since that callback runs before onResume.
		syncCarouselPosition();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("position", position);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Replaces the intent's position but leaves initialPosition at the intent value, so the
		// reported shift still counts from the original start page.
		position = savedInstanceState.getInt("position");
	}

	/*
	 * Init carousel. 
	 */
	private void setupCarousel() {
		// Window features must be requested before setContentView, so this comes before the layout
		// is inflated.
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_detail_page);
		
		carousel = (HoriCarousel) findViewById(R.id.detail_carousel);
		//Disable carousel
		carousel.setCarouselEnabled(false);
		carousel.setOnItemChangedListener(new DetailPageCarouselListener(this));
		
		//Hide action bar
		getSupportActionBar().hide();
	}
	private void readBookId(Intent intent) {
		Bundle bundle = intent.getExtras();

		if (bundle != null) {
			// With no extras, bookId stays null and is passed as is to buildTweetsUri.
			this.bookId = bundle.getString("book_id");
		}
	}
	private void readPosition(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			this.position = bundle.getInt("position");
			// Kept so setResultPosition can report the distance moved rather than the absolute
			// page.
			this.initialPosition = position;
		}
	}
	/*
	 * Load data. 
	 */
	private void setupAdapter() {
		// Created with no cursor; rows arrive later through onLoadFinished.
		this.adapter = new CarouselAdapter(this, R.layout.tweet_page, null, this);
		carousel.setAdapter(adapter);

		// Loader id 0 is the only loader here; initLoader reuses an existing loader with that id
		// after a configuration change instead of starting a new query.
		getSupportLoaderManager().initLoader(0, null, this);
	}
	/*
	 * reset the current position.
	 */
	private void syncCarouselPosition() {
		// Skips the call when the carousel is already on the right page, so a reload does not
		// reset a carousel that is in place.
		if (carousel.getCurrentScreen() != position) {
			carousel.setCurrentScreen(position);
		}
	}
	/*
	 * Create the cursor loader for the book's tweets.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader loader = new CursorLoader(
				this,
				BookDataProvider.buildTweetsUri(bookId), null, null, null, null);
		// Content changes are delivered at most once every 6000 ms, so a burst of writes to the
		// tweets gives one reload.
		loader.setUpdateThrottle(6000L);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader,
			Cursor data) {
		// swapCursor hands back the previous cursor instead of closing it, so it is closed here.
		Cursor oldCursor = adapter.swapCursor(data);
		if (oldCursor != null) {
			oldCursor.close();
		}
		// Re-applies position now that the carousel has items to scroll to; before the first load
		// it may have had none.
		syncCarouselPosition();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		Cursor oldCursor = adapter.swapCursor(null);
		if (oldCursor != null) {
			oldCursor.close();
		}
	}
	/*
	 * OnClick for the tweet info button. 
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.detail_page_info_button) {
			openTweetInfo();
		}
	}

	/**
	 * go to tweet info detail page.
	 */
	private void openTweetInfo() {
		// The carousel's current item is a row of the loader's cursor; if fromCursor returns null
		// the click does nothing.
		Tweet tweet = Tweet.fromCursor((Cursor) carousel.getCurrentItem());
		if (tweet == null) {
			return;
		}

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(getApplicationContext(), TweetInfoActivity.class);
		intent.putExtra("book_id", tweet.bookId);
		intent.putExtra("tweet_id", tweet.tweetId);
		startActivity(intent);

		// Must follow startActivity to replace the default opening animation.
		overridePendingTransition(R.anim.push_up_in, R.anim.modal_hold);
	}
}
