/*
 * Main shelf screen: a grid of books read by a CursorLoader from BookDataProvider. When CoverStore
 * has a cover image with a URL, an entry for the main cover (record id 0) comes first. Tapping a
 * book opens it, and long-tapping offers to remove it through a BookCleanupTask. One dialog
 * listener serves every dialog and uses selectedPosition to know which book is meant. While
 * resumed, it observes the "auto_download" loading state and shows the title-bar spinner when that
 * state is 1.
 */
package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.BookCleanupTask;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.CoverStore;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.LoadingState;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.ui.OverScrollGridView;

import java.util.Observer;

/**
 * 杂志架 Activity
 */
public class WebzineActivity extends SherlockFragmentActivity implements
		DialogInterface.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/** adapter for channel list */
	BookAdapter adapter = null;

	/** currently selected position for removing (−1 for none) */
	private int selectedPosition = -1;

	/**
	 * Loading state shared through LoadStateRegistry. It is observed only between onResume and
	 * onPause.
	 */
	private LoadingState autoDownload;

	/**
	 * Calls refreshLoading on every change of autoDownload while registered.
	 */
	private Observer observer = new WebzineObserver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features before setContentView. This one enables the
		// indeterminate spinner that refreshLoading toggles.
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);

		setContentView(R.layout.webzine);

		// savedInstanceState is null only on a fresh start. The main cover therefore opens on
		// launch but not when the activity is recreated, for example after rotation.
		if (savedInstanceState == null) {
			if (CoverStore.getInstance().isDirty()) {
				openMainCover();
			}
		}

		OverScrollGridView gridView = (OverScrollGridView) findViewById(R.id.book_grid_view);
		adapter = new BookAdapter(this);

		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);

		gridView.setAdapter(adapter);

		// Loader 0 reports back to onCreateLoader and onLoadFinished below, which refill the
		// adapter.
		getSupportLoaderManager().initLoader(0, null, this);

		autoDownload = LoadStateRegistry.getInstance().getState("auto_download");

		MobclickAgent.onCreate(this);
		MobclickAgent.onEvent(this, "view_home");

		// external storage state
		checkExternalStorage();
	}

	private void checkExternalStorage() {
		boolean isOK = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (!isOK) {
			showDialog(DIALOG_STORAGE);
		}
	}

	@Override
	public void onPause() {
		// Pairs with addObserver in onResume, so no state change reaches this activity while it is
		// not shown.
		autoDownload.deleteObserver(observer);
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		autoDownload.addObserver(observer);

		// The state may have changed while paused, so the spinner is synced now instead of waiting
		// for the next notification.
		refreshLoading();

		MobclickAgent.onResume(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(Intent.ACTION_MAIN);

		ChannelRecord channelRecord = (ChannelRecord) adapter
				.getItem(position);

		intent.putExtra("book_id", channelRecord.id + "");

		// Records of one particular source name open MyWeiboActivity; every other record opens
		// BookPageActivity. book_id is passed either way.
		if (channelRecord.channel.getSourceName().equals("\u6211\u7684\u5fae\u535a")) {
			intent.setClass(WebzineActivity.this,
					MyWeiboActivity.class);
		} else {
			
			// restore bookmark page
			if ("0".equals(channelRecord.id + "")) {
				int page = CoverStore.getInstance().getBookmarkPage();
				intent.putExtra("position", page);
			}

			intent.setClass(WebzineActivity.this,
					BookPageActivity.class);
		}

		startActivity(intent);

		overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		CursorLoader loader = new CursorLoader(this,
				BookDataProvider.booksUri, null, null, null, null);
		// Content changes reach onLoadFinished at most once per 2000 ms, so a burst of database
		// writes causes a single reload.
		loader.setUpdateThrottle(2000L);

		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The list is rebuilt from scratch on each delivered cursor, so the order is the cover
		// entry first, then cursor rows.
		adapter.clear();

		// Reset main cover
		if (CoverStore.getInstance().getCoverImages().size() > 0) {
			ChannelRecord channelRecord = new ChannelRecord();
			channelRecord.cover = CoverStore.getInstance()
					.getCoverImages().get(0).imageUrl;
			channelRecord.id = 0L;
			channelRecord.channel.setSourceName(getResources().getString(R.string.book_t0_channel));

			// The cover entry is added only when the first cover image has a non-empty URL.
			// Otherwise the grid starts with the first book.
			if (!TextUtils.isEmpty(channelRecord.cover)) {
				adapter.addItem(channelRecord);
			}
		}

		if (data != null) {
			// Rows are read from the first onward, each becoming one ChannelRecord in cursor
			// order.
			for (data.moveToFirst(); !data.isAfterLast(); data.moveToNext()) {
				ChannelRecord channelRecord = ChannelRecord.fromCursor(data);
				adapter.addItem(channelRecord);
			}

			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		selectedPosition = position;

		int dialogId = 0;
		// The main cover entry (id "0") cannot be removed, so a long tap on it shows an error
		// dialog instead of the removal prompt.
		if ("0".equals(((ChannelRecord) adapter.getItem(selectedPosition)).id + "")) {
			dialogId = DIALOG_OPERATION_ERROR;
		} else {
			dialogId = DIALOG_REMOVE_BOOK;
		}

		// showDialog builds each dialog once through onCreateDialog and reuses it on later calls
		// with the same id.
		showDialog(dialogId);

		return true;
	}

	private static final int DIALOG_REMOVE_BOOK = 0;
	private static final int DIALOG_OPERATION_ERROR = 1;
	private static final int DIALOG_STORAGE = 2;

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;

		switch (id) {
		case DIALOG_REMOVE_BOOK:
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(R.string.remove_title)
					.setMessage(R.string.remove_warning)
					.setPositiveButton(android.R.string.ok, this)
					.setNegativeButton(android.R.string.cancel, this);
			dialog = builder.create();
			break;
		case DIALOG_OPERATION_ERROR:
			AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this)
					.setTitle(R.string.book_t0_channel)
					.setMessage(R.string.remove_error)
					.setNegativeButton(android.R.string.ok, this);
			dialog = errorBuilder.create();
			break;
		case DIALOG_STORAGE:
			AlertDialog.Builder storageBuilder = new AlertDialog.Builder(this)
					.setTitle(R.string.storage_error_title)
					.setMessage(R.string.storage_error)
					.setNegativeButton(android.R.string.ok, this);
			dialog = storageBuilder.create();
			break;
		}

		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The range check drops the action if a reload has shrunk the list since the long tap. The
		// error and storage dialogs have only a negative button, so they never reach the removal
		// branch.
		if (selectedPosition >= 0 && selectedPosition < adapter.getCount()) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				ChannelRecord channelRecord = (ChannelRecord) adapter
						.getItem(selectedPosition);

				// Runs the cleanup on the thread pool from Honeycomb on, rather than queuing it on
				// the serial default executor.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new BookCleanupTask().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR,
							new String[] { channelRecord.id + "" });
				} else {
					new BookCleanupTask().execute(new String[] { channelRecord.id + "" });
				}

				MobclickAgent.onEvent(this, "remove_channel",
						channelRecord.channel.getSourceName());
			}
		}

		// Reset after every click, so a later dialog cannot act on a stale position.
		selectedPosition = -1;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, R.id.action_setting, 0, "Setting")
				.setIcon(R.drawable.ic_action_settings)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, R.id.action_add_book, 0, "Add book")
				.setIcon(R.drawable.ic_action_add)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = true;
		if (item.getItemId() == R.id.action_add_book) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClassName(getPackageName(),
					AddingBookActivity.class.getName());
			startActivity(intent);
		} else if (item.getItemId() == R.id.action_setting) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClass(WebzineActivity.this, SettingActivity.class);
			startActivity(intent);
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	final void refreshLoading() {
		// The spinner shows only while the state is exactly 1; any other value hides it.
		if (autoDownload.getState() == 1) {
			getSherlock().setProgressBarIndeterminateVisibility(Boolean.TRUE);
		} else {
			getSherlock().setProgressBarIndeterminateVisibility(Boolean.FALSE);
		}
	}

	private void openMainCover() {

		// Marked clean before opening, so the cover does not open again on the next fresh start
		// until the store becomes dirty again.
		CoverStore.getInstance().markClean();

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(WebzineActivity.this, MainCoverActivity.class);

		startActivity(intent);
	}

}
