package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.Channel;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.CoverImage;
import com.orange.cygnus.webzine.model.CoverStore;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** J2 bookshelf and J3 main cover. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
	static final String PIC = "/pic/c0392b_320x240.jpg";
	LocalWeiboServer server;

	@Before
	public void setUp() {
		server = LocalWeiboServer.start();
		CoverStore.getInstance().clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 250 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.call());
	}

	static ChannelRecord addBook(String name, String cover) {
		ChannelRecord book = new ChannelRecord();
		book.channel = new Channel();
		book.channel.setSourceName(name);
		book.cover = cover;
		WebzineDataManager.getInstance().insertBook(book);
		return WebzineDataManager.getInstance().findBookBySource(name);
	}

	/** A cover picture in the cache, as the download leaves it; returns its local path. */
	String coverFile() throws Exception {
		String url = System.getProperty("webzine.weibo_api") + PIC;
		CacheFileStore.saveToFile("7", url);
		CoverImage cover = new CoverImage();
		cover.imageUrl = CacheFileStore.getCacheFile("7", url).getPath();
		CoverStore.getInstance().addCoverImage(cover);
		return cover.imageUrl;
	}

	@Test
	public void shelfShowsOpensAndRemovesBooks() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		final ChannelRecord news = addBook("头条新闻", System.getProperty("webzine.weibo_api") + PIC);
		addBook("新浪体育", null);
		coverFile();
		CoverStore.getInstance().markClean();
		CoverStore.getInstance().setBookmarkPage(4);

		WebzineActivity shelf = Robolectric.buildActivity(WebzineActivity.class).setup().get();
		// storage not mounted: told, the shelf still loads
		AlertDialog storage = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shelf.getString(R.string.storage_error), shadowOf(storage).getMessage());
		storage.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		final GridView grid = (GridView) shelf.findViewById(R.id.book_grid_view);
		waitFor(() -> grid.getChildCount() == 3
				&& ((ImageView) grid.getChildAt(1).findViewById(R.id.book_icon)).getDrawable() != null
				&& ((ImageView) grid.getChildAt(0).findViewById(R.id.book_icon)).getDrawable() != null);
		assertEquals("Cover story", label(grid, 0));
		assertEquals("头条新闻", label(grid, 1));
		File cached = CacheFileStore.getCacheFile(news.id + "", news.cover);
		assertTrue(cached.exists());
		assertEquals(R.drawable.cover_default_tiyu, shadowOf(((ImageView) grid.getChildAt(2)
				.findViewById(R.id.book_icon)).getDrawable()).getCreatedFromResId());

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent open = shadowOf(shelf).getNextStartedActivity();
		assertEquals(BookPageActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(news.id + "", open.getStringExtra("book_id"));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		open = shadowOf(shelf).getNextStartedActivity();
		assertEquals("0", open.getStringExtra("book_id"));
		assertEquals(4, open.getIntExtra("position", -1));

		// the cover tile can't be removed
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shelf.getString(R.string.remove_error), shadowOf(error).getMessage());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
		AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shelf.getString(R.string.remove_warning), shadowOf(remove).getMessage());
		remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> WebzineDataManager.getInstance().findBook(news.id + "") == null
				&& !cached.getParentFile().exists());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		waitFor(() -> grid.getChildCount() == 2);

		shadowOf(shelf).clickMenuItem(R.id.action_add_book);
		assertEquals(AddingBookActivity.class.getName(),
				shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
		shadowOf(shelf).clickMenuItem(R.id.action_setting);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
	}

	static String label(GridView grid, int i) {
		return ((TextView) grid.getChildAt(i).findViewById(R.id.book_name)).getText().toString();
	}

	@Test
	public void newCoverOpensOnStartAndLeadsToBookZero() throws Exception {
		// no cover: the cover screen closes at once
		assertTrue(Robolectric.buildActivity(MainCoverActivity.class).setup().get().isFinishing());

		coverFile();
		CoverStore.getInstance().addCoverHeadline("地铁新线开通");
		CoverStore.getInstance().addCoverHeadline("");
		CoverStore.getInstance().addCoverHeadline("首场降雪");
		CoverStore.getInstance().setBookmarkPage(2);
		WebzineActivity shelf = Robolectric.buildActivity(WebzineActivity.class).setup().get();
		Intent intent = shadowOf(shelf).getNextStartedActivity();
		assertEquals(MainCoverActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(CoverStore.getInstance().isDirty());

		MainCoverActivity cover = Robolectric.buildActivity(MainCoverActivity.class, intent).setup().get();
		assertFalse(cover.isFinishing());
		assertEquals("地铁新线开通 · 首场降雪 · ",
				((TextView) cover.findViewById(R.id.main_cover_summary)).getText().toString());
		ImageView image = (ImageView) cover.findViewById(R.id.main_cover_image);
		assertNotNull(image.getDrawable());
		image.performClick();
		Intent open = shadowOf(cover).getNextStartedActivity();
		assertEquals(BookPageActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("0", open.getStringExtra("book_id"));
		assertEquals(2, open.getIntExtra("position", -1));
		assertTrue(cover.isFinishing());

		// left alone, it closes by itself
		ActivityController<MainCoverActivity> again = Robolectric.buildActivity(MainCoverActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
		assertTrue(again.get().isFinishing());
	}
}
