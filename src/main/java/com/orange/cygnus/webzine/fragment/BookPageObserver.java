/*
 * Reacts to changes on the observed tweet URI by reloading the tweet from the data manager into
 * the page's tweet field and calling loadData. It runs on the Handler passed in, so the reload
 * does not happen inside the notifier's call.
 */
package com.orange.cygnus.webzine.fragment;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.orange.cygnus.webzine.model.db.WebzineDataManager;

class BookPageObserver extends ContentObserver {

	private final BookPageFragment page;

	BookPageObserver(BookPageFragment page, Handler handler) {
		super(handler);
		this.page = page;
	}

	@Override
	public void onChange(boolean selfChange) {
		Log.i("BookPageFrag", "onChange "+selfChange);
		page.tweet = WebzineDataManager.getInstance()
				.findTweetById(page.tweetId + "");
		page.loadData();
	}
}
