package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.weibo.net.Weibo;

/**
 * Sign-in to Weibo. The SDK's authorization reports to AuthListener, which saves the session and
 * closes this screen.
 */
public class AuthorizeActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Weibo.getInstance().authorize(this, new AuthListener(this));
		MobclickAgent.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
