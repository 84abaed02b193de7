/*
 * Looks up a Weibo user by the id given as the first parameter and saves that user's screen name
 * in WeiboSession. The task returns true only if both steps finish without a WeiboException. There
 * is no onPostExecute, so nothing here acts on the result.
 */
package com.orange.cygnus.webzine.activity;

import android.os.AsyncTask;

import com.orange.cygnus.webzine.model.User;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

/** fetch user and save screen name */
class FetchUserTask extends AsyncTask<String, Void, Boolean> {

	final AuthorizeActivity activity;

	FetchUserTask(AuthorizeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String[] params) {
		return fetchUser(params);
	}

	protected Boolean fetchUser(String... params) {
		boolean result = false;

		try {
			User user = WeiboClient.getUser(params[0]);

			WeiboSession.getInstance()
					.saveScreenName(
							activity.getApplicationContext(),
							user.screen_name);

			result = true;
		} catch (com.weibo.net.WeiboException e) {
			e.printStackTrace();
		}

		return Boolean.valueOf(result);
	}

}
