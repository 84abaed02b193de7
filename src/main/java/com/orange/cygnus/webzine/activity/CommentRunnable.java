package com.orange.cygnus.webzine.activity;

import android.content.Intent;

class CommentRunnable implements Runnable {

	final TweetInfoActivity activity;
	
	CommentRunnable (TweetInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Opens the composer with is_comment true and request code 1, so the result returns to the
		// tweet screen, which reloads the comments.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(activity.getApplicationContext(), CommentRepostActivity.class);
		intent.putExtra("tweet", activity.tweet);
		intent.putExtra("is_comment", true);
		activity.startActivityForResult(intent, 1);
	}
	
}
