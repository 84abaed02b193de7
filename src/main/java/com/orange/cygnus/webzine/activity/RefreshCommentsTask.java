/*
 * Reloads the latest comments of the tweet shown by TweetInfoActivity. A waiting dialog is shown,
 * and up to 10 comments are fetched and parsed in the background. They are set on the tweet and
 * saved through WebzineDataManager. The dialog is then dismissed and the tweet rebound, even on
 * failure, so the view shows whatever comments the tweet holds.
 */
package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;

/**
 * Thread to fetch the latest comments via Weibo and refresh the view
 */
class RefreshCommentsTask extends AsyncTask<Void, Void, Boolean> {

	final TweetInfoActivity activity;
	
	RefreshCommentsTask (TweetInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(Void[] params) {
		return fetchComments(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishLoading(result);
	}
	
	protected Boolean fetchComments(Void... params) {
		try {
			String response = WeiboClient.fetchComments(activity.tweet.tweetId + "", 10);

			// bind comments
			activity.tweet.comments = WeiboClient.parseComments(response);

			// store into db
			WebzineDataManager.getInstance().updateTweet(activity.tweet);
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	protected void onPreExecute() {
		// pop up progress dialog
		activity.progressDialog = ProgressDialog
				.show(activity,
						null,
						activity.getResources().getString(R.string.prompt_waiting),
						true);
		
	}
	
	protected void finishLoading(Boolean result) {
		activity.progressDialog.dismiss();

		activity.bindTweet();
	}
	
}
