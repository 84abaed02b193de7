/*
 * Hosts MyWeiboFragment in its content area after checking for a Weibo session, launching
 * AuthorizeActivity when there is none. Umeng's "read_weibo" event is opened in onCreate and
 * closed in onDestroy, so it spans the activity's whole life. Back navigation plays a slide-down
 * transition.
 */
package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.fragment.MyWeiboFragment;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

public class MyWeiboActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Authorization is started but not waited for: the layout and fragment setup below still
		// run while the authorize screen opens.
		ensureAuthorized();

		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_myweibo);
		// On recreation the fragment manager restores the existing fragment, so adding another
		// here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.content, new MyWeiboFragment()).commit();
		}
		MobclickAgent.onCreate(this);
		MobclickAgent.onEventBegin(this, "read_weibo");
	}
	/*
	 * End the read_weibo event.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MobclickAgent.onEventEnd(this, "read_weibo");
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
	public void onBackPressed() {
		backWithTransition();
	}

	private void ensureAuthorized() {
		if (!WeiboSession.getInstance().isAuthorized()) {
			openAuthorize();
		}
	}

	private void openAuthorize() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(getApplicationContext(), AuthorizeActivity.class);
		startActivityForResult(intent, 0);
	}


	private void backWithTransition() {
		// Calls the superclass directly, since this class's own onBackPressed leads here and
		// calling it would recurse.
		super.onBackPressed();
		overridePendingTransition(R.anim.hold, R.anim.push_down_out);
	}

}
