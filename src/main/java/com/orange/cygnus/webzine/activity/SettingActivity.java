/*
 * Shows the preferences from R.xml.settings under the settings title and handles the
 * "account_sina" entry. Tapping it opens ClearAuthorizeActivity when a Weibo session is authorized
 * and AuthorizeActivity when not. Other preference clicks fall back to default handling, and Umeng
 * session tracking follows create, resume and pause.
 */
package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

public class SettingActivity extends SherlockPreferenceActivity implements Preference.OnPreferenceClickListener {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle(R.string.action_settings);

		addPreferencesFromResource(R.xml.settings);

		// The settings XML must declare a preference with key "account_sina"; the listener is set
		// on it straight away.
		Preference prefLogin = findPreference("account_sina");
		prefLogin.setOnPreferenceClickListener(this);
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

	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean handled = false;

		if (preference.getKey().equals("account_sina")) {
			if (WeiboSession.getInstance().isAuthorized()) {
				openClearAuthorize();
			} else {
				openAuthorize();
			}

			handled = true;
		}

		// Returning false lets the framework handle a click on any other preference as usual.
		return handled;
	}

	private void openAuthorize() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(this, AuthorizeActivity.class);

		startActivity(intent);
	}

	private void openClearAuthorize() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(this, ClearAuthorizeActivity.class);

		startActivity(intent);
	}
}
