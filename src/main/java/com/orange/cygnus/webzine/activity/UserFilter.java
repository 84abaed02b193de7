package com.orange.cygnus.webzine.activity;

import android.widget.Filter;

import com.orange.cygnus.webzine.model.User;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import java.util.ArrayList;
import java.util.List;

class UserFilter extends Filter {

	final BookSuggestAdapter adapter;

	UserFilter(BookSuggestAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void publishResults(CharSequence constraint,
			FilterResults results) {
		// The list is replaced here, on the UI thread that reads it. With no results the data set
		// is invalidated instead of just refreshed.
		if (results != null && results.values != null) {
			adapter.users = (List<User>) results.values;
		}
		if (results != null && results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		// A null constraint returns empty results with count 0.
		if (constraint != null) {

			WeiboSession session = WeiboSession.getInstance();
			// Runs on the filter's worker thread. When logged out, it starts authorization and
			// returns empty results.
			if (!session.isAuthorized()) {
				adapter.activity
						.startAuthorize();
			} else {
				List<User> users;
				try {
					// At most 10 matches, for publishResults to show. On a client exception the
					// list is empty instead.
					users = WeiboClient.searchUsers(
							constraint.toString(), 10);
				} catch (com.weibo.net.WeiboException e) {
					e.printStackTrace();
					users = new ArrayList<User>();
				}

				filterResults.values = users;
				filterResults.count = users.size();
			}
		}

		return filterResults;
	}

}
