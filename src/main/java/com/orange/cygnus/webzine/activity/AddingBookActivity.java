package com.orange.cygnus.webzine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.DownloadService;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Channel;
import com.orange.cygnus.webzine.model.ChannelManager;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.User;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;

/**
 * Adds a book to the shelf: a channel of ChannelManager's categories, or a Weibo user picked from
 * the suggestions of the search box. The new book's download starts at once.
 */
public class AddingBookActivity extends SherlockFragmentActivity implements
		ExpandableListView.OnChildClickListener, AdapterView.OnItemClickListener {

	private ChannelListAdapter channelAdapter;

	private BookSuggestAdapter suggestAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.adding_book);

		ExpandableListView listView = (ExpandableListView) findViewById(R.id.channel_list);
		channelAdapter = new ChannelListAdapter(this, ChannelManager.getInstance().getCategories());
		listView.setAdapter(channelAdapter);
		listView.setOnChildClickListener(this);

		AutoCompleteTextView searchView = (AutoCompleteTextView) findViewById(R.id.book_search);
		suggestAdapter = new BookSuggestAdapter(this, this,
				android.R.layout.simple_dropdown_item_1line);
		searchView.setAdapter(suggestAdapter);
		searchView.setOnItemClickListener(this);
	}

	/** A book with the channel's source name is already on the shelf. */
	boolean isAdded(Channel channel) {
		return WebzineDataManager.getInstance().findBookBySource(channel.getSourceName()) != null;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		addBook((Channel) channelAdapter.getChild(groupPosition, childPosition));
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A picked user becomes a book of that user's timeline.
		User user = suggestAdapter.getUser(position);
		Channel channel = new Channel();
		channel.setSourceName(user.screen_name);
		addBook(channel);
	}

	private void addBook(Channel channel) {
		// A book already on the shelf is not added again: that is a failed add.
		ChannelRecord added = null;
		if (!isAdded(channel)) {
			ChannelRecord channelRecord = new ChannelRecord();
			channelRecord.channel = channel;
			WebzineDataManager.getInstance().insertBook(channelRecord);
			added = WebzineDataManager.getInstance().findBookBySource(channel.getSourceName());
		}
		if (added != null) {
			DownloadService.startBookDownload(this, added.id + "", -1L, 0);
			Toast.makeText(this, R.string.toast_added, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this, R.string.toast_fail_to_added, Toast.LENGTH_SHORT).show();
		}
	}

	/** Opens the sign-in; the user search needs a signed-in session. */
	void startAuthorize() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(this, AuthorizeActivity.class);
		startActivity(intent);
	}
}
