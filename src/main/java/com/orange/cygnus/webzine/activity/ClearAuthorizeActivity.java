package com.orange.cygnus.webzine.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.BookCleanupTask;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

/**
 * Sign-out of Weibo. Asks first; on OK, ClearAuthorizeTask clears the session and removes the
 * signed-in user's own book behind a progress dialog.
 */
public class ClearAuthorizeActivity extends SherlockFragmentActivity implements
		DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	/** The progress dialog ClearAuthorizeTask shows while it clears. */
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new AlertDialog.Builder(this)
				.setTitle(R.string.accounts_sina)
				.setMessage(R.string.bind_logout)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.setOnCancelListener(this)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			new ClearAuthorizeTask(this).execute();
		} else {
			finish();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		finish();
	}

	void clearAuthorization() {
		WeiboSession.getInstance().clear(getApplicationContext());
	}

	/** Removes the 我的微博 book, its tweets and its files. */
	void removeWeiboBook() {
		ChannelRecord book = WebzineDataManager.getInstance().findBookBySource(
				"\u6211\u7684\u5fae\u535a");
		if (book != null) {
			BookCleanupTask.deleteBookRecords(book.id + "");
			BookCleanupTask.deleteBookDir(book.id + "");
		}
	}
}
