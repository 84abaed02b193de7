package com.orange.cygnus.webzine.activity;

import android.content.Intent;

import com.orange.cygnus.webzine.model.Tweet;

class CommentAction implements Runnable {

	final BookPageActivity activity;
	
	final Tweet tweet;
	
	/**
	 * Constructor 
	 */
	CommentAction(BookPageActivity activity, Tweet tweet) {
		this.activity = activity;
		this.tweet = tweet;
	}
	
	@Override
	public void run() {
		// Opens the composer for this tweet with is_comment true and request code 1, so the page
		// reloads the comments after a comment.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(activity.getApplicationContext(), CommentRepostActivity.class);
		intent.putExtra("tweet", tweet);
		intent.putExtra("is_comment", true);
		activity.startActivityForResult(intent, 1);
	}

}
