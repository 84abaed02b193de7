/*
 * Binds each cursor row of stored tweets into a post row. bindView turns the row into a Tweet,
 * fills in the text and the relative time, shows the quoted author and text for a retweet, and
 * hands the picture to an ImageLoadTask. The ImageView's tag holds the task currently loading for
 * it. That lets a recycled row cancel its old load, and ImageLoadTask sets a picture only while
 * the tag is still that task.
 */
package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.ui.timeformat.TimeFormatter;

/**
 * Shows each stored tweet of a book in a post_item row: text, retweeted text, time and picture.
 */
public class TweetCursorAdapter extends SimpleCursorAdapter {

	/**
	 * One formatter serves every row, since TimeFormatter keeps no fields between calls.
	 */
	private TimeFormatter timeFormatter = new TimeFormatter();

	public TweetCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Tweet tweet = Tweet.fromCursor(cursor);

		((TextView)view.findViewById(R.id.tweet_text)).setText(tweet.text);
		((TextView)view.findViewById(R.id.time_text)).setText(timeFormatter.format(tweet.createdAt));

		TextView retweetView = (TextView)view.findViewById(R.id.retweet_text);
		// A nonzero sourceId marks a retweet. Otherwise the view is set to GONE, so a recycled row
		// does not keep the previous tweet's quote.
		if(tweet.sourceId != 0) {
			retweetView.setText(tweet.retweetUserName + ": " + tweet.retweetText);
			retweetView.setVisibility(View.VISIBLE);
		} else {
			retweetView.setVisibility(View.GONE);
		}

		String url = tweet.thumbnailPic;
		// The tweet's own thumbnail wins. A retweet without one falls back to the quoted tweet's
		// thumbnail, and a null URL leaves the picture empty.
		if(url == null && tweet.sourceId != 0) {
			url = tweet.retweetThumbnailPic;
		}
		loadImage((ImageView)view.findViewById(R.id.tweet_image), url, tweet.bookId);
	}

	private void loadImage(ImageView imageView, String url, String bookId) {
		// A recycled row cancels the load of its previous tweet and shows no picture until the new one arrives.
		ImageLoadTask oldTask = (ImageLoadTask)imageView.getTag();
		if(oldTask != null) {
			oldTask.cancel(true);
		}
		imageView.setImageBitmap(null);
		imageView.setTag(null);

		if(url != null) {
			ImageLoadTask task = new ImageLoadTask(imageView);
			imageView.setTag(task);
			task.execute(url, bookId);
		}
	}
}
