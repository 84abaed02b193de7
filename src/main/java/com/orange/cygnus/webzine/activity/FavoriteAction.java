/*
 * Runnable that, when run, asks BookPageActivity to download the page for the given tweet's id.
 */
package com.orange.cygnus.webzine.activity;

import com.orange.cygnus.webzine.model.Tweet;

class FavoriteAction implements Runnable {

	final BookPageActivity activity;
	
	final Tweet tweet;
	
	/**
	 * Constructor 
	 */
	FavoriteAction(BookPageActivity activity, Tweet tweet) {
		this.activity = activity;
		this.tweet = tweet;
	}
	
	@Override
	public void run() {
		activity.downloadPage(tweet.tweetId);
	}

}
