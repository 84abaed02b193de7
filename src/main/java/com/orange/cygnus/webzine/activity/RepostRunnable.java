/*
 * Opens CommentRepostActivity from TweetInfoActivity to repost the tweet that activity shows, with
 * is_comment false and no result awaited.
 */
package com.orange.cygnus.webzine.activity;

import android.content.Intent;

class RepostRunnable implements Runnable {

	final TweetInfoActivity activity;
	
	RepostRunnable (TweetInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(activity.getApplicationContext(), CommentRepostActivity.class);
		intent.putExtra("tweet", activity.tweet);
		intent.putExtra("is_comment", false);
		activity.startActivity(intent);
	}
	
}
