/*
 * Drives the bookshelf screen and the main cover screen under Robolectric, with books and a cover
 * picture stored before each activity is built. The first test follows the shelf from a start with
 * storage removed through showing three tiles, opening a book and the cover tile, refusing to
 * remove the cover tile, removing a real book together with its cached files, and the add-book
 * menu. The second test checks that the cover screen finishes at once without a cover. With a
 * cover, the shelf launches the cover screen first, which shows the headlines, opens book zero at
 * the bookmarked page and also closes by itself after a delay.
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.*;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.*;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/** Bookshelf and main cover. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest extends ScreenTestBase {

	/** The dialog the shelf asked for, made as Android does: onCreateDialog(id, args). */
	static AlertDialog shown(WebzineActivity shelf) {
		// Rebuilds the last dialog id the shadow recorded through the activity's own
		// onCreateDialog with null args, then shows it, because an AlertDialog creates its buttons
		// only when shown and getButton would give null before.
		AlertDialog dialog = (AlertDialog) shelf.onCreateDialog(shadowOf(shelf).getLastShownDialogId(), null);
		dialog.show();
		return dialog;
	}

	static String pic() {
		// The picture address is built on the webzine.weibo_api system property, so the image is
		// fetched from whatever server that property names; an unset property would leave a
		// literal "null" prefix.
		return System.getProperty("webzine.weibo_api") + "/pic/c0392b_320x240.jpg";
	}
	/** A cover picture in the cache, as the download leaves it. */
	static void addCover() throws Exception {
		// Saves the picture into the cache under book id 7, then stores the cached file's local
		// path, not the URL, as the cover image.
		CacheFileStore.saveToFile("7", pic());
		CoverImage cover = new CoverImage();
		cover.imageUrl = CacheFileStore.getCacheFile("7", pic()).getPath();
		CoverStore.getInstance().addCoverImage(cover);
	}

	static ImageView icon(GridView grid, int i) {
		// getChildAt counts visible children, so child i is tile i only while the grid shows its
		// first position at the top.
		return (ImageView) grid.getChildAt(i).findViewById(R.id.book_icon);
	}

	static boolean shows(GridView grid, int i) {
		// True once the tile's drawable wraps a real bitmap.
		return ((BitmapDrawable) icon(grid, i).getDrawable()).getBitmap() != null;
	}

	@Test
	public void shelfShowsOpensAndRemovesBooks() throws Exception {
		// Removed storage makes the shelf open its storage-error dialog on start; the books and
		// cover are stored beforehand so the first load sees them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		final ChannelRecord news = addBook("头条新闻", pic());
		addBook("新浪体育", null);
		addCover();
		// The cover is marked clean and bookmarked at page 4. The first intent taken later is the
		// book's, so no cover screen was queued at start, and the cover tile must open at position
		// 4.
		CoverStore.getInstance().markClean();
		CoverStore.getInstance().setBookmarkPage(4);

		WebzineActivity shelf = Robolectric.buildActivity(WebzineActivity.class).setup().get();
		// storage not mounted: told, the shelf still loads
		AlertDialog storage = shown(shelf);
		assertEquals(shelf.getString(R.string.storage_error), shadowOf(storage).getMessage());
		// The negative button dismisses the dialog, and idle() runs the queued main-looper work so
		// the shelf goes on loading.
		storage.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		final GridView grid = (GridView) shelf.findViewById(R.id.book_grid_view);
		// There are three tiles: the cover tile at 0, the first added book at 1 and the second at
		// 2. The second book has no cover URL, so it shows a default drawable instead of a bitmap.
		waitFor(() -> grid.getChildCount() == 3 && shows(grid, 0) && shows(grid, 1));
		assertEquals("Cover story", ((TextView) grid.getChildAt(0).findViewById(R.id.book_name)).getText().toString());
		// The first book's cover was downloaded into the cache under its id; this file's folder is
		// checked again after removal.
		final File cached = CacheFileStore.getCacheFile(news.id + "", news.cover);
		assertTrue(cached.exists());
		assertEquals(R.drawable.cover_default_tiyu, shadowOf(icon(grid, 2).getDrawable()).getCreatedFromResId());

		// Tile 1 is the first added book; its intent carries the book id as a string extra.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent open = shadowOf(shelf).getNextStartedActivity();
		assertEquals(news.id + "", open.getStringExtra("book_id"));
		// The cover tile opens book id "0" at the bookmarked page 4.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		open = shadowOf(shelf).getNextStartedActivity();
		assertEquals("0", open.getStringExtra("book_id"));
		assertEquals(4, open.getIntExtra("position", -1));

		// the cover tile can't be removed
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		AlertDialog error = shown(shelf);
		assertEquals(shelf.getString(R.string.remove_error), shadowOf(error).getMessage());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		// A long press on a real book asks for confirmation. The positive button must delete both
		// the book record and its cache folder.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
		AlertDialog remove = shown(shelf);
		assertEquals(shelf.getString(R.string.remove_warning), shadowOf(remove).getMessage());
		remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		waitFor(() -> WebzineDataManager.getInstance().findBook(news.id + "") == null
				&& !cached.getParentFile().exists());
		// Advances the main looper three seconds so that delayed work posted after the removal can
		// run before the grid is expected to hold two tiles.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		waitFor(() -> grid.getChildCount() == 2);

		// The add-book menu item starts AddingBookActivity.
		shadowOf(shelf).clickMenuItem(R.id.action_add_book);
		assertEquals(AddingBookActivity.class.getName(), started(shelf));
	}

	@Test
	public void newCoverOpensOnStartAndLeadsToBookZero() throws Exception {
		// no cover: the cover screen closes at once
		assertTrue(Robolectric.buildActivity(MainCoverActivity.class).setup().get().isFinishing());

		// Without a stored cover, the cover activity is finishing right after setup; from here on
		// a cover exists and is not marked clean.
		addCover();
		// Three headlines with an empty one in the middle: the summary drops the empty one and
		// ends each kept headline with " · ".
		CoverStore.getInstance().addCoverHeadline("地铁新线开通");
		CoverStore.getInstance().addCoverHeadline("");
		CoverStore.getInstance().addCoverHeadline("首场降雪");
		CoverStore.getInstance().setBookmarkPage(2);
		// With an unclean cover, building the shelf starts the cover screen before anything else.
		WebzineActivity shelf = Robolectric.buildActivity(WebzineActivity.class).setup().get();
		Intent intent = shadowOf(shelf).getNextStartedActivity();
		assertEquals(MainCoverActivity.class.getName(), intent.getComponent().getClassName());

		// The cover screen is built from the very intent the shelf started.
		MainCoverActivity cover = Robolectric.buildActivity(MainCoverActivity.class, intent).setup().get();
		assertEquals("地铁新线开通 · 首场降雪 · ",
				((TextView) cover.findViewById(R.id.main_cover_summary)).getText().toString());
		ImageView image = (ImageView) cover.findViewById(R.id.main_cover_image);
		assertNotNull(image.getDrawable());
		// Tapping the image opens book 0 at bookmark page 2 and finishes the cover screen.
		image.performClick();
		Intent open = shadowOf(cover).getNextStartedActivity();
		assertEquals(BookPageActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("0", open.getStringExtra("book_id"));
		assertEquals(2, open.getIntExtra("position", -1));
		assertTrue(cover.isFinishing());

		// left alone, it closes by itself
		cover = Robolectric.buildActivity(MainCoverActivity.class, intent).setup().get();
		// Without a tap, 3.6 seconds of looper time are enough for the cover to finish on its own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
		assertTrue(cover.isFinishing());
	}
}
