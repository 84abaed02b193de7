/*
 * Shows one tweet as a book page. newInstance stores the tweet id and position as arguments, and
 * onCreate reads them back. onCreateView inflates the layout and binds its views into a
 * BookPageViews holder, which is kept on the root view's tag. It then looks the tweet up,
 * registers a ContentObserver on that tweet's URI and calls loadData. loadData cancels any running
 * PageLoadTask, blanks the page when the tweet is missing or has changed, and starts a new task.
 * applyPageData fills the header, drawer, web view and comments from a PageData. Click, touch,
 * over-scroll and status values all come from the host activity, and the subclass overrides those
 * hooks for a different host.
 */
package com.orange.cygnus.webzine.fragment;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.SherlockFragment;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.activity.BookPageActivity;
import com.orange.cygnus.webzine.model.Comment;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.ui.DetailCloseListener;
import com.orange.cygnus.webzine.ui.OverScrollView;
import com.orange.cygnus.webzine.ui.OverScrollWebView;
import com.orange.cygnus.webzine.ui.timeformat.TimeFormatter;
import com.orange.cygnus.webzine.web.weibo.WeiboDateParser;

public class BookPageFragment extends SherlockFragment {

	/**
	 * These hooks cast the host activity, so the fragment must be attached to a BookPageActivity
	 * whenever views are bound; DetailPageFragment overrides every hook to use DetailPageActivity
	 * instead.
	 */
	View.OnClickListener getClickListener() {
		return (BookPageActivity)getActivity();
	}
	
	DetailCloseListener getOverScrollListener() {
		return (BookPageActivity)getActivity();
	}
	
	View.OnTouchListener getTouchListener() {
		return (BookPageActivity)getActivity();
	}
	
	String getBookTitle() {
		return ((BookPageActivity)getActivity()).getBookTitle();
	}

	/**
	 * The inverse of the activity's isBookReady value; it drives progress-bar visibility in
	 * bindHeader.
	 */
	boolean isLoading() {
		return !((BookPageActivity)getActivity()).isBookReady();
	}
	
	boolean shouldShowActionButton() {
		return ((BookPageActivity)getActivity()).isNormalBook();
	}
	
	/**
	 * Holds the bound views of the current view hierarchy; it is null after onDestroyView until
	 * the next onCreateView binds a new one.
	 */
	BookPageViews viewHolder;

	private View rootView;
	Tweet tweet;
	
	/**
	 * The Handler is created on the thread that constructs the fragment, so the observer's
	 * onChange runs on that thread's Looper.
	 */
	private ContentObserver observer = new BookPageObserver(this, new Handler()); 
	private TimeFormatter timeFormatter = new TimeFormatter();
	/**
	 * Boxed and null until onCreate finds arguments; getTweetId unboxes it.
	 */
	Long tweetId;
    private int position;

	/**
	 * The "tweet" and "position" keys must match the ones onCreate reads; Fragment.instantiate
	 * attaches the bundle as arguments, so they survive the fragment being recreated.
	 */
	public static Fragment newInstance(Context context, long tweetId, int position) {
		Bundle bundle = new Bundle();
		bundle.putLong("tweet", tweetId);
		bundle.putInt("position", position);
		return Fragment.instantiate(context, BookPageFragment.class.getName(), bundle);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		if(args != null) {
			tweetId = args.getLong("tweet");
	        // A missing position yields -1, while a missing tweet id yields 0 through getLong's
	        // default.
	        position = args.getInt("position", -1);
		}
    }
    
    /**
     * Overridden to swap layouts; any replacement layout must provide the view ids that bindViews
     * looks up.
     */
    public int getLayoutResId() {
    	return R.layout.content_screen;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutResId(), container, false);
		bindViews(rootView);
	    // The tweet id is looked up as a string; a null result skips observer registration, and
	    // loadData then shows an empty PageData with no load task.
	    tweet = WebzineDataManager.getInstance().findTweetById(tweetId + "");
	    
		if(tweet != null) {
			// Passing false for notifyForDescendants means only changes notified on this exact
			// tweet URI reach the observer.
			getActivity().getContentResolver().registerContentObserver(
					BookDataProvider.buildTweetUri(tweet.bookId, tweetId), false, observer);
		}
		
		loadData();
		return rootView;
    }
	   
    @Override
	public void onDestroyView() {
		// Done before the holder is dropped, so no later onChange or running task drives loadData
		// on views that are going away.
		getActivity().getContentResolver().unregisterContentObserver(observer);
		
		// loadData stores the running task in the holder; cancel(true) also interrupts it if it is
		// mid-run.
		PageLoadTask pageLoadTask = (PageLoadTask)viewHolder.loadTask;
		if(pageLoadTask != null)
			pageLoadTask.cancel(true);
		// The holder goes with the views it binds; a new view gets a new one.
		viewHolder = null;
		super.onDestroyView();
	}
	
	private void bindViews(View container) {
		// Views are bound only once per root view; the holder is kept on the root view's tag, where
		// loadData reads it.
		if(viewHolder == null) {
			viewHolder = new BookPageViews();
			viewHolder.flipper = (ViewFlipper)container.findViewById(R.id.flipper);
			
			bindScrollPanels(viewHolder.headerHolder, container.findViewById(R.id.scroll_panels));
			bindPanels(viewHolder.contentHolder, container.findViewById(R.id.page_root));
			
			container.setTag(viewHolder);
		}
	}

	private void bindPanels(ContentHolder contentHolder, View pageRoot) {
		contentHolder.rootView = pageRoot;
		bindWebView(contentHolder, pageRoot.findViewById(R.id.web_holder));
		bindDrawer(contentHolder, pageRoot.findViewById(R.id.drawer_holder));
	}

	/**
	 * The drawer gets three listeners built with the same ContentHolder: the open listener hides
	 * subtitle and divider, the close listener, and the over-scroll toggle on the drawer's scroll
	 * view.
	 */
	private void bindDrawer(ContentHolder holder, View view) {
		holder.drawerHolder.drawer = (SlidingDrawer)view;
		holder.drawerHolder.rootView = holder.drawerHolder.drawer;
		
		holder.drawerHolder.drawer.setOnDrawerOpenListener(
				new BookPageDrawerListener(this, holder));
		
		holder.drawerHolder.drawer.setOnDrawerCloseListener(
				new PageDrawerCloseListener(this, holder));
		
		CoverHolder info = holder.drawerHolder.topInfo;
		info.rootView = view.findViewById(R.id.top_info);
		
		info.image = (ImageView)view.findViewById(R.id.badge);
		info.title = (TextView)view.findViewById(R.id.count);
		info.subtitle = (TextView)view.findViewById(R.id.link_panel);
		info.date = (TextView)view.findViewById(R.id.label);
		info.divider = view.findViewById(R.id.link_divider);
		
		ListHolder list = holder.drawerHolder.list;
		list.rootView = view.findViewById(R.id.drawer_overlay);
		
		list.scrollView = (OverScrollView)view.findViewById(R.id.drawer_scroll);
		list.scrollView.setOnOverScrollListener(
				new DrawerToggleListener(this, holder));
		
		list.headlineView = (TextView)view.findViewById(R.id.title_panel);
		list.retweetView = (TextView)view.findViewById(R.id.subtitle_panel);
		list.imageView = (ImageView)view.findViewById(R.id.post_image);
		list.leftPanel = view.findViewById(R.id.left_panel);
		list.rightPanel = view.findViewById(R.id.right_panel);
		// The right panel, top bar, bottom bar and footer all report to the one host click
		// listener, which has to tell them apart by the clicked view.
		list.rightPanel.setOnClickListener(getClickListener());
		list.container = (ViewGroup)view.findViewById(R.id.comments_panel);
		
		list.topBar = view.findViewById(R.id.top_bar);
		list.topBar.setOnClickListener(getClickListener());
		
		list.bottomBar = view.findViewById(R.id.bottom_bar);
		list.bottomBar.setOnClickListener(getClickListener());
		
		list.footer =  view.findViewById(R.id.scroll_divider);
		list.footer.setOnClickListener(getClickListener());
	}
	
	void bindWebView(ContentHolder holder, View view) {
		holder.webHolder.rootView = view;
		holder.webHolder.webView = (OverScrollWebView)view.findViewById(R.id.web_view);
		holder.webHolder.webView.setOnOverScrollListener(
				getOverScrollListener());
		
		// Sets a floor on the rendered text size: any font smaller than 18 in the loaded HTML is
		// raised to 18.
		holder.webHolder.webView.getSettings().setMinimumFontSize(18);
	}

	private void bindScrollPanels(PagePairHolder pair, View view) {
		if(view != null) {
			pair.rootView = view;
			pair.rootView.setOnTouchListener(getTouchListener());
			
			// When the layout has only one of top_views or bottom_views, both top and bottom
			// headers bind to the same view.
			if(view.findViewById(R.id.top_views) != null) {
				bindHeader(pair.topHeader, view.findViewById(R.id.top_views));
			} else {
				bindHeader(pair.topHeader, view.findViewById(R.id.bottom_views));
			}
			
			if(view.findViewById(R.id.bottom_views) != null) {
				bindHeader(pair.bottomHeader, view.findViewById(R.id.bottom_views));
			} else {
				bindHeader(pair.bottomHeader, view.findViewById(R.id.top_views));
			}
		}
	}

	/**
	 * Called for both top and bottom headers. It sets the book title, and shows the progress bar
	 * while the activity reports the book as not ready. The reload button is wired only for a
	 * normal book and removed from layout otherwise.
	 */
	private void bindHeader(PageItemHolder item, View view) {
		item.rootView = view; 
		item.loadingHolder.rootView = view.findViewById(R.id.loading_views);
		item.loadingHolder.titleView = (TextView)view.findViewById(R.id.title_bar_title);
		item.loadingHolder.titleView.setOnClickListener(getClickListener());
		item.loadingHolder.titleView.setText(getBookTitle());
		item.loadingHolder.progress = (ProgressBar)view.findViewById(R.id.book_loading_bar);
		// INVISIBLE rather than GONE keeps the bar's space, so the title does not shift when
		// loading finishes.
		item.loadingHolder.progress.setVisibility(isLoading() ? View.VISIBLE : View.INVISIBLE);

		
		item.loadingHolder.button = view.findViewById(R.id.title_button_reload);
		if(shouldShowActionButton()) {
			item.loadingHolder.button.setOnClickListener(getClickListener());
		} else {
			item.loadingHolder.button.setVisibility(View.GONE);
		}
		
		item.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
		item.titleView = (TextView)view.findViewById(R.id.title);
		item.subtitleView = (TextView)view.findViewById(R.id.date);
		item.badge = (ImageView)view.findViewById(R.id.badge);
		item.userNameView = (TextView)view.findViewById(R.id.count);
		item.timeView = (TextView)view.findViewById(R.id.label);
	}

	/**
	 * Shows the flipper's first child, when the layout has a flipper, and scrolls the drawer list
	 * back to the top so a new tweet does not open at the old position.
	 */
	private void resetScroll(BookPageViews holder) {
		if(holder.flipper != null)
			holder.flipper.setDisplayedChild(0);
		holder.contentHolder.drawerHolder.list.scrollView.scrollTo(0, 0);
	}
	
	
	
	/**
	 * loadData calls this with an empty PageData to blank the page before the real data is loaded.
	 */
	void applyPageData(BookPageViews holder, PageData pageData) {
		// Stored so loadData can tell when the page switches to another tweet.
		holder.shownTweetId = pageData.tweet.tweetId;
		
		// This is null when the layout has no scroll_panels view, because bindScrollPanels then
		// binds nothing; in that case only the drawer is updated.
		if(holder.headerHolder.rootView != null) {
			// Portrait data shows the top header, otherwise the bottom header; the
			// data is bound to the visible one.
			showHeader(holder, isPortrait(pageData));
			bindHeaderData(isPortrait(pageData) ? 
					holder.headerHolder.topHeader : holder.headerHolder.bottomHeader, pageData);
		}
		 
		updateDrawer(holder.contentHolder, pageData);
	}
	
	/**
	 * The title and subtitle depend on the kind of tweet. An article with loaded text uses its
	 * headline and subline, falling back to the tweet text for either one. A retweet (non-zero
	 * sourceId) gets "retweetUserName: retweetText" over the tweet text. Otherwise the title is
	 * null, which clears it.
	 */
	private void bindHeaderData(PageItemHolder item, PageData pageData) {
		item.thumbnail.setImageBitmap(pageData.thumbnail);
		item.badge.setImageBitmap(pageData.avatar);
		
		item.userNameView.setText(pageData.tweet.userName);
		if(pageData.tweet.createdAt != null) {
			item.timeView.setText(timeFormatter.format(pageData.tweet.createdAt));
		} else {
			item.timeView.setText("");
		}
		
		String title = null;
		String subtitle = null;
		
		// The article branch needs page text; until the text loads, an article is shown like a
		// plain tweet or a retweet.
		if(pageData.tweet.article.isArticle && pageData.text != null) {
			title = pageData.tweet.article.headline;
			if(title == null)
				title  = pageData.tweet.text;
			
			subtitle = pageData.tweet.article.subline;
			if(subtitle == null)
				subtitle  = pageData.tweet.text;
		} else if(pageData.tweet.sourceId != 0) {
			title = pageData.tweet.retweetUserName + ": " + pageData.tweet.retweetText;
			subtitle = pageData.tweet.text;
		} else {
			subtitle = pageData.tweet.text;
		}
		
		item.titleView.setText(title);
		item.subtitleView.setText(subtitle);
	}
	
	
	
	/**
	 * With content loaded, the drawer hides the cover image and is unlocked. Without content, it
	 * shows the cover and is locked open. In both cases the HTML and the detail views are rebound.
	 */
	void updateDrawer(ContentHolder contentHolder, PageData pageData) {
		if(isContentLoaded(pageData)) {
			contentHolder.drawerHolder.list.imageView.setVisibility(View.GONE);
			contentHolder.drawerHolder.drawer.unlock();
			contentHolder.drawerHolder.locked = false;
			
			// The tag marks a drawer that was already closed once, so later reloads of loaded
			// content do not close a drawer the user has opened.
			if(contentHolder.drawerHolder.drawer.getTag() == null) {
				contentHolder.drawerHolder.drawer.close();
				contentHolder.drawerHolder.drawer.setTag("binded");
			}
		} else {
			contentHolder.drawerHolder.list.imageView.setVisibility(View.VISIBLE);
			contentHolder.drawerHolder.drawer.lock();
			contentHolder.drawerHolder.locked = true;
			contentHolder.drawerHolder.drawer.open();
		}
		
		loadHtml(contentHolder, pageData);
		bindDetails(contentHolder, pageData);
	}
	
	void loadHtml(ContentHolder holder, PageData pageData) {
		// The base URL is empty; the text is null for an empty PageData.
		holder.webHolder.webView.loadDataWithBaseURL("", pageData.text, "text/html", "utf-8", "");
	}
	
	void bindDetails(ContentHolder holder, PageData pageData) {
		bindTopInfo(holder, pageData);
		bindDrawerList(holder, pageData);
	}
    
	void bindTopInfo(ContentHolder holder, PageData pageData) {
		holder.drawerHolder.topInfo.image.setImageBitmap(pageData.avatar);
		
		holder.drawerHolder.topInfo.title.setText(pageData.tweet.userName);
		holder.drawerHolder.topInfo.subtitle.setText(pageData.tweet.text);
		
		if(pageData.tweet.createdAt != null) {
			// When createdAt is null the date view keeps its previous text, unlike the header,
			// which clears its time.
			holder.drawerHolder.topInfo.date.setText(new TimeFormatter()
				.format(pageData.tweet.createdAt));
		}
	}
	
	void bindDrawerList(ContentHolder holder, PageData pageData) {
		holder.drawerHolder.list.headlineView.setText(pageData.tweet.text);
		if(pageData.tweet.sourceId != 0) {
			holder.drawerHolder.list.retweetView.setText(
					pageData.tweet.retweetUserName + ": " + pageData.tweet.retweetText);
			holder.drawerHolder.list.retweetView.setVisibility(View.VISIBLE);
		} else {
			holder.drawerHolder.list.retweetView.setVisibility(View.GONE);
		}
		
		holder.drawerHolder.list.imageView.setImageBitmap(pageData.cover);
		
		// Comments are rebuilt on every bind, since bindComments starts by removing all rows.
		bindComments(holder, pageData);
	}
	
	private void bindComments(ContentHolder holder, PageData pageData) {
		holder.drawerHolder.list.container.removeAllViews();
		
		// Bit 4 of the tweet state decides whether the comments panel shows at all.
		if((pageData.tweet.state & 4) == 0) {
			holder.drawerHolder.list.leftPanel.setVisibility(View.GONE);
		} else {
			holder.drawerHolder.list.leftPanel.setVisibility(View.VISIBLE);
			
			// A result can arrive after the fragment is detached; the panel is then left visible
			// but empty.
			if (getActivity() == null) {
				Log.e("BookPageFrag", "bind coments, getactivity null");
				return;
			} 
			
			LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			for(Comment comment : pageData.tweet.comments) {
				View container = inflater.inflate(R.layout.comment_item, null);
				
				TextView userName = (TextView)container.findViewById(R.id.user_name);
				TextView date = (TextView)container.findViewById(R.id.comment_date);
				TextView text = (TextView)container.findViewById(R.id.comment_text);
				
				userName.setText(comment.screen_name);
				// created_at is kept as a Weibo date string and parsed before formatting.
				date.setText(timeFormatter.format(WeiboDateParser.parse(comment.created_at)));
				text.setText(comment.text);
				
				holder.drawerHolder.list.container.addView(container);
			}
			
			// An empty comment list still gets one row, holding only the no_comments text.
			if(pageData.tweet.comments.size() == 0) {
				View container = inflater.inflate(R.layout.comment_item, null);
				TextView text = (TextView)container.findViewById(R.id.comment_text);
				text.setText(getResources().getString(R.string.no_comments));
				holder.drawerHolder.list.container.addView(container);
			}
		}
	}
	
	
	
	/**
	 * Loaded means the page HTML is present; this alone decides the drawer's lock state and the
	 * article header branch.
	 */
	public static boolean isContentLoaded(PageData pageData) {
		return pageData.text != null;
	}

	
	
	private void showHeader(BookPageViews holder, boolean showTop) {
		if(showTop) {
			holder.headerHolder.bottomHeader.rootView.setVisibility(View.GONE);
			holder.headerHolder.topHeader.rootView.setVisibility(View.VISIBLE);
		} else {
			holder.headerHolder.topHeader.rootView.setVisibility(View.GONE);
			holder.headerHolder.bottomHeader.rootView.setVisibility(View.VISIBLE);
		}
	}
	
	private boolean isPortrait(PageData pageData) {
		return pageData.isPortrait();
	}


	public long getTweetId() {
		return tweetId;
	}
	
	public int getPosition() {
		return position;
	}

	/**
	 * Say the page already shows tweet A and an observer change reloads A: the scroll position and
	 * old content stay while the new task runs. If the tweet is now B, the scroll is reset and the
	 * page is blanked first.
	 */
	final void loadData() {
		// The holder is read from the root view's tag, which bindViews set, not from the
		// viewHolder field.
		BookPageViews holder = (BookPageViews)rootView.getTag(); 
		
		PageLoadTask pageLoadTask = (PageLoadTask)holder.loadTask;
		if(pageLoadTask != null)
			pageLoadTask.cancel(true);
		
		// No tweet means no load task; the page stays empty until an observer change finds the
		// tweet.
		if(tweet == null) {
			applyPageData(holder, new PageData());
			return;
		}
		
		// shownTweetId is set by applyPageData, so it names whichever tweet was bound most
		// recently.
		if(holder.shownTweetId != tweet.tweetId) {
			resetScroll(holder);
			applyPageData(holder, new PageData());
		}
		
		pageLoadTask = new PageLoadTask(this, holder);
		pageLoadTask.execute(tweet);
		// The task is kept so that the next loadData or onDestroyView can cancel it.
		holder.loadTask = pageLoadTask;
		
		rootView.setTag(holder);
	}
	
}
