package com.orange.cygnus.webzine.activity;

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
	}
}
