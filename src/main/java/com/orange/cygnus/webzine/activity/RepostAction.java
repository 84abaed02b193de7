/*
 * Runnable that opens the CommentRepostActivity composer from BookPageActivity to repost one given
 * tweet.
 */
package com.orange.cygnus.webzine.activity;

import android.content.Intent;

import com.orange.cygnus.webzine.model.Tweet;

class RepostAction implements Runnable {

	final BookPageActivity activity;
	
	final Tweet tweet;
	
	/**
	 * Constructor 
	 */
	RepostAction(BookPageActivity activity, Tweet tweet) {
		this.activity = activity;
		this.tweet = tweet;
	}
	
	@Override
	public void run() {
		// Same composer as CommentAction, but with is_comment false and no result expected.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(activity.getApplicationContext(), CommentRepostActivity.class);
		// The tweet goes in the "tweet" extra, so the composer knows which post it reposts.
		intent.putExtra("tweet", tweet);
		intent.putExtra("is_comment", false);
		activity.startActivity(intent);
	}

}
