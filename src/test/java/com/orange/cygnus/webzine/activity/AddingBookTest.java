package com.orange.cygnus.webzine.activity;

import static com.orange.cygnus.webzine.activity.ShelfTest.addBook;
import static com.orange.cygnus.webzine.activity.ShelfTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.orange.cygnus.webzine.DownloadService;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J4: adding a channel or a Weibo user as a book. */
@RunWith(RobolectricTestRunner.class)
public class AddingBookTest {
	LocalWeiboServer server;

	@Before
	public void setUp() {
		server = LocalWeiboServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void pickingAChannelAddsTheBookAndStartsItsDownload() {
		addBook("头条新闻", null);
		AddingBookActivity screen = Robolectric.buildActivity(AddingBookActivity.class,
				new Intent(Intent.ACTION_MAIN)).setup().get();
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.channel_list);
		list.expandGroup(0);
		list.expandGroup(1);
		shadowOf(Looper.getMainLooper()).idle();
		// rows: 新闻, 头条新闻, 体育, 新浪体育, ...
		assertEquals("头条新闻", ((TextView) list.getChildAt(1)).getText().toString());
		// a channel already on the shelf is greyed out and can't be picked
		assertFalse(list.getChildAt(1).isEnabled());
		assertFalse(list.getAdapter().isEnabled(1));
		assertTrue(list.getAdapter().isEnabled(3));

		list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
		ChannelRecord book = WebzineDataManager.getInstance().findBookBySource("新浪体育");
		assertNotNull(book);
		assertEquals(30, book.channel.getCapacity());
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(book.id + "", download.getStringExtra("book_id"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void typingSuggestsUsersAfterSignIn() throws Exception {
		final AddingBookActivity screen = Robolectric.buildActivity(AddingBookActivity.class,
				new Intent(Intent.ACTION_MAIN)).setup().get();
		final AutoCompleteTextView search = (AutoCompleteTextView) screen.findViewById(R.id.book_search);
		// signed out: typing opens the sign-in
		search.setText("新浪");
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(AuthorizeActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		WeiboSession.getInstance().saveToken(screen, server.issueToken(), "3600");
		search.setText("新浪体");
		waitFor(() -> search.getAdapter().getCount() == 1);
		assertEquals("新浪体育 (28150000)",
				((TextView) search.getAdapter().getView(0, null, null)).getText().toString());
		search.getOnItemClickListener().onItemClick(null, null, 0, 0);
		ChannelRecord book = WebzineDataManager.getInstance().findBookBySource("新浪体育");
		assertNotNull(book);
		assertEquals(book.id + "", shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getStringExtra("book_id"));
		assertEquals(screen.getString(R.string.toast_added), ShadowToast.getTextOfLatestToast());
	}
}
