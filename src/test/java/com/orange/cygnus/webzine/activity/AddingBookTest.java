/*
 * Checks the two ways AddingBookActivity adds a book: picking a channel in the grouped list, or
 * picking a Weibo user found through the search box. assertAdded checks both outcomes the same
 * way: the book must be in WebzineDataManager, and the next service the application started must
 * be DownloadService carrying that book's id as a string. The test also covers a search while
 * signed out, which opens sign-in instead. Adding a user already on the shelf shows a failure
 * toast, starts no download and leaves the screen open.
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.*;

import com.orange.cygnus.webzine.DownloadService;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a channel or a Weibo user as a book. */
@RunWith(RobolectricTestRunner.class)
public class AddingBookTest extends ScreenTestBase {

	/**
	 * Each call builds a fresh screen started with ACTION_MAIN and runs it through resume.
	 */
	static AddingBookActivity open() {
		return Robolectric.buildActivity(AddingBookActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	}

	static void assertAdded(String name) {
		ChannelRecord book = WebzineDataManager.getInstance().findBookBySource(name);
		// getNextStartedService pops one intent, so each added book is checked once, in the order
		// the downloads were started.
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(book.id + "", download.getStringExtra("book_id"));
	}

	@Test
	public void pickingAChannelOrAUserAddsTheBook() throws Exception {
		// Puts 头条新闻 on the shelf first, so its row must appear disabled.
		addBook("头条新闻", null);
		AddingBookActivity screen = open();
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.channel_list);
		// Expands groups 0 and 1; idle lets the list lay out its child rows before getChildAt
		// reads them.
		list.expandGroup(0);
		list.expandGroup(1);
		idle();
		// rows: 新闻, 头条新闻, 体育, 新浪体育, ...; a channel already on the shelf can't be picked
		assertEquals("头条新闻", ((TextView) list.getChildAt(1)).getText().toString());
		assertFalse(list.getChildAt(1).isEnabled());
		// Both the row view and the adapter must report the shelved channel as not enabled.
		assertFalse(list.getAdapter().isEnabled(1));
		// Flat position 3 is 新浪体育, the first child of group 1 in the row order above.
		list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
		assertAdded("新浪体育");
		assertTrue(screen.isFinishing());

		final AddingBookActivity search = open();
		final AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.book_search);
		// signed out: typing opens the sign-in
		box.setText("新浪");
		waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		assertEquals(AuthorizeActivity.class.getName(), started(search));

		// Once signed in, the next text change triggers a search that the server answers with
		// exactly one user.
		WeiboSession.getInstance().saveToken(search, server.issueToken(), "3600");
		box.setText("视觉");
		waitFor(() -> box.getAdapter().getCount() == 1);
		assertEquals("视觉志 (9650000)", ((TextView) box.getAdapter().getView(0, null, null)).getText().toString());
		// The listener is called directly at position 0 with null views, so it must pick the user
		// from the adapter position alone.
		box.getOnItemClickListener().onItemClick(null, null, 0, 0);
		assertAdded("视觉志");
		assertTrue(search.isFinishing());

		// the same user again: already on the shelf, so the add fails and the screen stays open
		final AddingBookActivity again = open();
		final AutoCompleteTextView box2 = (AutoCompleteTextView) again.findViewById(R.id.book_search);
		// Same query as before; the only match is now already a book.
		box2.setText("视觉");
		waitFor(() -> box2.getAdapter().getCount() == 1);
		box2.getOnItemClickListener().onItemClick(null, null, 0, 0);
		assertEquals(again.getString(R.string.toast_fail_to_added), ShadowToast.getTextOfLatestToast());
		// Null means the failed add started no download.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertFalse(again.isFinishing());
	}
}
