package com.orange.cygnus.webzine.activity;

import android.widget.Filter;

import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

class UserFilter extends Filter {

	final BookSuggestAdapter adapter;

	UserFilter(BookSuggestAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void publishResults(CharSequence constraint,
			FilterResults results) {
		// With no results the data set is invalidated instead of just refreshed.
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
				try {
					// Replaces the list with at most 10 matches. On a client exception the list is
					// emptied instead.
					adapter.users = WeiboClient.searchUsers(
							constraint.toString(), 10);
				} catch (com.weibo.net.WeiboException e) {
					e.printStackTrace();
					adapter.users.clear();
				}

				filterResults.values = adapter.users;
				filterResults.count = adapter.users.size();
			}
		}

		return filterResults;
	}

}
