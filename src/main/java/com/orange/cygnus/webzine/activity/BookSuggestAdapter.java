package com.orange.cygnus.webzine.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.orange.cygnus.webzine.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of user search results. The data lives in users, not in ArrayAdapter's own storage, so
 * getCount and getItem are overridden.
 */
class BookSuggestAdapter extends ArrayAdapter implements Filterable {

	final AddingBookActivity activity;
	
	/** basic result data */
	List<User> users = new ArrayList<User>();

	public BookSuggestAdapter(AddingBookActivity activity, Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses the text view, and its text is then replaced with the
		// name and follower count, e.g. "name (120)".
		TextView textView = (TextView) super.getView(position, convertView,
				parent);

		// The drop-down list
		textView.setText(getUser(position).screen_name + " ("
				+ getUser(position).followers_count + ")");

		return textView;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	/**
	 * Obtain a user in the drop-down list
	 * 
	 * @param position
	 *            the position of the drop-down list
	 * @return the user at that position
	 */
	public User getUser(int position) {
		return users.get(position);
	}

	/** Monitor user input and provide suggestion entries */
	@Override
	public Filter getFilter() {

		// A new filter on each call. Every filter writes into this adapter's users list.
		return new UserFilter(this);
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
}
