/*
 * Lists the tweets of one book through a CursorLoader on the book's tweets URI, and fetches more
 * as the user nears the end of the list. The book id comes from the activity intent in
 * onActivityCreated. That method also picks up the book's LoadingState, which a WeiboObserver
 * watches between onResume and onPause to drive the action-bar spinner. Scrolling, an empty load
 * result, a return from the detail screen and a resume with a pending request all run through
 * loadMoreIfNeeded. That method starts a download only when none is running, the last visible row
 * is near the end and the session is authorized.
 */
package com.orange.cygnus.webzine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.orange.cygnus.webzine.DownloadService;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.activity.DetailPageActivity;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.LoadingState;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.ui.DetailCloseListener;
import com.orange.cygnus.webzine.ui.OverScrollListView;
import com.orange.cygnus.webzine.ui.TweetCursorAdapter;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import java.util.Observer;

public class MyWeiboFragment extends SherlockListFragment
    implements LoaderManager.LoaderCallbacks<Cursor>, AbsListView.OnScrollListener, DetailCloseListener {

    /**
     * Added to the download state only while resumed; onPause removes it.
     */
    private Observer downloadObserver = new WeiboObserver(this);
    private LoadingState downloadState;
	private String bookId;
	private android.support.v4.widget.SimpleCursorAdapter adapter;

    @Override
     public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	setHasOptionsMenu(true);
    	readBookId(getActivity().getIntent());
        // downloadState is set here, before onResume first adds the observer to it.
        downloadState = LoadStateRegistry.getInstance().getState(bookId);

        initAdapter();
        
        ActionBar actionBar = getSherlockActivity().getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
		View customNav = getSherlockActivity().getLayoutInflater().inflate(
				R.layout.webzine_custom_navi, null);
		
		actionBar.setCustomView(customNav);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		// The custom navigation view replaces the home and title display, and its title view gets
		// the scroll-to-top listener.
		bindScrollToTop(customNav);
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.webzine_post_list_details, container, false);
		
	    OverScrollListView listView = (OverScrollListView)view.findViewById(android.R.id.list);
	    // The same list reports both normal scrolling and over-scrolling to this fragment; an
	    // over-scroll ends in onNavigate.
	    listView.setOnScrollListener(this);
	    listView.setOnOverScrollListener(this);

		return view;
	}

	private void readBookId(Intent intent) {
		Bundle args = intent.getExtras();
    	if(args != null) {
    		bookId = args.getString("book_id");
    	} 
	}

    @Override
    public void onResume() {
    	super.onResume();
		downloadState.addObserver(downloadObserver);
		updateProgress();
		
		// A load deferred because the session was not authorized is retried once on the next
		// resume.
		if(pendingLoad) {
			pendingLoad = false;
			loadMoreIfNeeded();
		}
    }
    
    @Override
    public void onPause() {
    	downloadState.deleteObserver(downloadObserver);
    	super.onPause();
    }
    
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	menu.add(Menu.NONE, R.id.action_refresh, Menu.NONE, "Refresh")
    		.setIcon(R.drawable.ic_refresh_holo_dark)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	if(item.getItemId() == R.id.action_refresh) {
    		// A refresh starts the book download with -1 as the tweet id and 0 as the count,
    		// unlike fetchNextPage, which passes the last row's id.
    		DownloadService.startBookDownload(getSherlockActivity(), bookId, -1L, 0); 
    		return true;
    	}
    	
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying extras moves the list, to the position the detail screen reports,
		// and may then fetch more rows around it; the request code is not checked.
		if(resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			if(extras != null) {
				setSelection(extras.getInt("position"));
				loadMoreIfNeeded();
			}
		}
	}

	final void updateProgress() {
    	Log.i("DDD", "mDownloadState.state()" + downloadState.getState() );
    	// State 1 is treated as a download in progress, here for the spinner and in
    	// loadMoreIfNeeded to block a second fetch.
    	if(downloadState.getState() == 1) {
    		getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);
    	} else {
    		getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
    	}
	}
    
    /**
     * Set when a fetch was wanted but the session was not authorized.
     */
    private boolean pendingLoad = false;
    
    private void loadMoreIfNeeded() {
    	if(downloadState == null || downloadState.getState() == 1) {
    		return;
    	}
    	// This fetches only when fewer than four rows follow the last visible one. For example,
    	// with 20 rows and row 15 visible last, 20-1-15 = 4 and nothing happens; with row 16
    	// visible last, the result is 3 and a fetch starts.
    	if(adapter.getCount() < 0 || adapter.getCount() - 1 - getListView().getLastVisiblePosition() >= 4) {
    		return;
    	}
    	
		// The request is deferred rather than dropped; onResume retries it.
		if(!WeiboSession.getInstance().isAuthorized()) {
			pendingLoad = true;
			return;
    	}
		
		fetchNextPage();    	
	}
        
    private void fetchNextPage() {
    	// The next page is asked for from the id of the last loaded row, with a count of 8.
    	long lastTweetId = getTweetIdAt(adapter.getCount() - 1);
		DownloadService.startBookDownload(
				getSherlockActivity(), bookId, lastTweetId, 8); 
    }
   
    private void initAdapter() {
		adapter = new TweetCursorAdapter(getSherlockActivity(), R.layout.post_item, null, 
				new String[] {}, new int[] {}, 0);
    	setListAdapter(adapter);
        // Loader 0 calls back into this fragment, whose onLoadFinished fills the adapter.
        getLoaderManager().initLoader(0, null, this);
    }
    
    
    private long getTweetIdAt(int index) {
		Cursor cursor = ((Cursor)adapter.getItem(index)); 
		// The adapter returns its cursor moved to the index; -1 stands for no usable row.
		if(cursor == null || cursor.isAfterLast()) return -1;
		
		return cursor.getLong(cursor.getColumnIndex("tid"));
    }


	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
		android.support.v4.content.CursorLoader loader = new android.support.v4.content.CursorLoader(getSherlockActivity(), BookDataProvider.buildTweetsUri(bookId), null,
				null, null, null);
		// Content changes are delivered at most once every two seconds, which batches the inserts
		// made while a download is running.
		loader.setUpdateThrottle(2000L);
		return loader;
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor cursor) {
		// swapCursor hands back the old cursor without closing it, so it is closed here.
		Cursor old = adapter.swapCursor(cursor);
		if (old != null)
			old.close();
		// An empty result triggers the first fetch, since no scroll event will arrive for an empty
		// list.
		if (adapter.getCount() <= 0) {
			loadMoreIfNeeded();
		}
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
		Cursor old = adapter.swapCursor(null);
		if (old != null)
			old.close();
	}

	@Override
	public void onNavigate() {
		// Over-scrolling the list past its edge acts as a back press.
		getSherlockActivity().onBackPressed();
	}
	
	  @Override
		public void onListItemClick(ListView l, View v, int position, long id) {
	    	Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.putExtra("book_id", bookId);
	        intent.putExtra("position", position);               
	        intent.setClass(getActivity(), DetailPageActivity.class);
	        // Request code 1; the detail screen's result comes back through onActivityResult with
	        // the position it ended on.
	        startActivityForResult(intent, 1);
		}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll callbacks outside the resumed state are ignored, so fetches start only while the
		// download observer is attached.
		if(isResumed())
			loadMoreIfNeeded();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }

	private void bindScrollToTop(View container) {
		container.findViewById(R.id.title_bar_title).setOnClickListener(new ScrollToTopListener(this));
	}
}
