package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.View;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.ui.timeformat.TimeFormatter;

/**
 * Shows each tweet of a cursor in a tweet page; its info button goes to the given click listener.
 */
public class CarouselAdapter extends ResourceCursorAdapter {
	private final View.OnClickListener listener;
	private final TimeFormatter timeFormatter = new TimeFormatter();

	public CarouselAdapter(Context context, int layout, Cursor c, View.OnClickListener listener) {
		// Flags 0 register no content observer and turn off auto-requery, so the adapter changes
		// only when its cursor is swapped.
		super(context, layout, c, 0);
		this.listener = listener;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Tweet tweet = Tweet.fromCursor(cursor);

		((TextView) view.findViewById(R.id.user_name)).setText(tweet.userName);
		((TextView) view.findViewById(R.id.time_text)).setText(timeFormatter.format(tweet.createdAt));
		((TextView) view.findViewById(R.id.tweet_text)).setText(tweet.text);
		// Every bound page gets the same listener, which receives only the button view and not the
		// tweet.
		view.findViewById(R.id.detail_page_info_button).setOnClickListener(listener);
	}
}
