/*
 * Unfollows a user in the background through WeiboClient, taking the user id as the first
 * parameter. A progress dialog stored on the TweetInfoActivity is shown before the call. It is
 * dismissed afterwards, followed by a short toast saying whether the call worked. A WeiboException
 * makes the result false.
 */
package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;

/**
 * Asynchronous task: send a request to unfollow a tweet's author <br />
 * Parameter: userId
 */
class FetchTweetTask extends AsyncTask<Long, Void, Boolean> {

	final TweetInfoActivity activity;
	
	FetchTweetTask (TweetInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(Long[] params) {
		return unfollow(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	protected Boolean unfollow(Long... userIds) {
		boolean result = true;
		
		try {
			// Only the first id is used; any further ids passed to execute are ignored.
			WeiboClient.unfollow(userIds[0].longValue());
		} catch (com.weibo.net.WeiboException e) {			
			e.printStackTrace();
			
			result = false;
		}
		
		return result;
	}
	
	@Override
	protected void onPreExecute() {
		activity.progressDialog = ProgressDialog
				.show(activity, null,
						activity.getResources().getString(R.string.sending),
						true);
	}
	
	protected void showResult(Boolean result) {
		activity.progressDialog.dismiss();
		Toast.makeText(
				activity,
				result ? R.string.unfollow_result_ok
						: R.string.unfollow_result_ng,
				Toast.LENGTH_SHORT).show();
	}
	
}
