package com.orange.cygnus.webzine.activity;

class LikeRunnable implements Runnable {

	final TweetInfoActivity activity;
	
	LikeRunnable (TweetInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Unfollows the author of the shown tweet.
		activity.unfollowUser(activity.tweet.userId);
	}
	
}
