/*
 * Handles the outcome of the Weibo sign-in dialog for an AuthorizeActivity. On success it saves
 * the token and its lifetime through WeiboSession, starts a FetchUserTask to save the screen name,
 * and finishes the activity with RESULT_OK. It then shows how many days the token lasts. The
 * error, cancel and exception callbacks only show a message and finish.
 */
package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

class AuthListener implements com.weibo.net.WeiboDialogListener {

	final AuthorizeActivity activity;

	AuthListener(AuthorizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");

		WeiboSession.getInstance().saveToken(
				activity.getApplicationContext(), token, expires_in);

		// fetch screen name and save it
		String userId = values.getString("uid");

		// From Honeycomb on, plain execute() runs tasks one at a time on a shared serial executor,
		// so the thread pool keeps this lookup from waiting behind other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new FetchUserTask(activity).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new String[] { userId });
		} else {
			new FetchUserTask(activity).execute(new String[] { userId });
		}

		// close this activity, telling a caller that waits for it that the user signed in
		activity.setResult(Activity.RESULT_OK);
		activity.finish();

		// inform operation result
		int days = Math.round(Integer.parseInt(expires_in)) / (24 * 3600);
		// Days are expires_in seconds divided by 86400 with integer division: "172800" gives 2 and
		// "3600" gives 0. Zero is raised to 1 so the message never reports zero days.
		if (days <= 0) {
			days = 1;
		}

		Toast.makeText(
				activity.getApplicationContext(),
				String.format(
						activity.getResources().getString(
								R.string.authorize_ok), days + ""),
				Toast.LENGTH_LONG).show();

		MobclickAgent.onEvent(activity, "auth_complete");
	}

	@Override
	public void onError(com.weibo.net.DialogError e) {
		// Error and cancel callbacks show a message, save nothing and close the sign-in screen.
		Toast.makeText(activity.getApplicationContext(),
				R.string.authorize_ng, Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(),
				R.string.authorize_cancel, Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onWeiboException(com.weibo.net.WeiboException e) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.authorize_ng, Toast.LENGTH_LONG).show();
		activity.finish();
	}

}
