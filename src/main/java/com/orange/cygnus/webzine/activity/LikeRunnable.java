package com.orange.cygnus.webzine.activity;

class LikeRunnable implements Runnable {

	final TweetInfoActivity activity;
	
	LikeRunnable (TweetInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Reloads the shown tweet by its id.
		activity.loadTweetById(activity.tweet.tweetId);
	}
	
}
