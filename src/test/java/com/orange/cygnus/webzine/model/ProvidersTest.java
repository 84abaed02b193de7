/*
 * Checks the book data provider and the file provider only through the ContentResolver and their
 * URIs. The first test inserts two books and three tweets, queries them per book and across all
 * books, then updates and deletes rows. One observer hears every change notification, and the test
 * compares them in order. It then writes a cached picture and reads it back through the address an
 * article's html names. The second test covers an unknown URI and path checks that refuse
 * descriptors for paths which leave a book's folder.
 */
package com.orange.cygnus.webzine.model;

import static com.orange.cygnus.webzine.model.db.BookDataProvider.*;
import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.orange.cygnus.webzine.web.readitlater.ArticleHtmlBuilder;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterArticle;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.*;

/** BookDataProvider and FileProvider through their URIs. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
	/**
	 * The application's resolver; all provider access in this class goes through it.
	 */
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void booksAndTweetsGoThroughTheirUrisAndCachedFilesAreServed() throws Exception {
		final List<Uri> changes = new ArrayList<Uri>();
		// With a null Handler the observer's onChange runs on the notifying thread, so the list
		// records notifications in the order of the writes.
		ContentObserver observer = new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				changes.add(uri);
			}
		};
		// notifyForDescendants is true, so item URIs under each root are heard too.
		resolver.registerContentObserver(booksUri, true, observer);
		resolver.registerContentObserver(tweetsUri, true, observer);
		// insert returns the new row's URI, and its last segment is the book id.
		String a = addBook("A"), b = addBook("B");
		Uri tweet = addTweet(a, 11, 5);
		addTweet(a, 12, 1);
		addTweet(b, 13, 9);
		// Without a sort order, book a's tweets come back as [12, 11]. Book id "0" selects the
		// tweets of all books, here sorted by grade 9, 5, 1.
		assertEquals("[12, 11]", tids(buildTweetsUri(a), null, null));
		assertEquals("[13, 11, 12]", tids(buildTweetsUri("0"), null, "grade desc")); // all books

		ContentValues v = new ContentValues();
		v.put("cover", "pic_crop");
		// update and delete return the number of affected rows, one each here.
		assertEquals(1, resolver.update(buildBookUri(a), v, null, null));
		v.clear();
		v.put("state", 3);
		assertEquals(1, resolver.update(tweet, v, null, null));
		assertEquals(1, resolver.delete(buildTweetsUri(a), "tid=?", new String[] { "12" }));
		assertEquals(1, resolver.delete(booksUri, "_id=?", new String[] { b }));
		assertEquals("[11]", tids(buildTweetsUri(a), "state=3", null));
		Cursor c = resolver.query(booksUri, null, null, null, null);
		c.moveToFirst();
		assertEquals("pic_crop", ChannelRecord.fromCursor(c).cover);
		// The expected notifications are two book inserts, three tweet inserts, the book update,
		// the tweet update, the tweet-list delete and the books delete.
		assertEquals(Arrays.asList(buildBookUri(a), buildBookUri(b), tweet, buildTweetUri(a, 12),
				buildTweetUri(b, 13), buildBookUri(a), tweet, buildTweetsUri(a), booksUri), changes);

		// a picture cached for an article is served under the address its html names
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A cache file under book a for the picture URL, holding the bytes "jpeg".
		Files.write(CacheFileStore.getCacheFile(a, "http://p.cn/1.jpg").toPath(), "jpeg".getBytes());
		ArticleHtmlBuilder html = new ArticleHtmlBuilder(new ReaditLaterArticle());
		html.setBookId(a);
		// resolveImageSrc maps the remote picture URL to a file provider URI for book a.
		Uri served = Uri.parse(html.resolveImageSrc("http://p.cn/1.jpg"));
		// not closed: closing a served descriptor needs java.io opened to Robolectric on Java 17
		assertEquals("jpeg", new Scanner(resolver.openInputStream(served)).next());
		// A path ending in ".." after the book id must not open.
		refused(FileProvider.BOOK_URI + "/" + a + "/..");
	}

	@Test
	public void uriMatchingAndPathCheck() throws Exception {
		try {
			// "shelves" is a path the provider does not match, so query throws
			// IllegalArgumentException.
			resolver.query(Uri.parse("content://com.orange.cygnus.webzine.provider.Books/shelves"), null, null, null, null);
			fail("unknown URI");
		} catch (IllegalArgumentException expected) {
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CacheFileStore.getCacheFile("2", "x").createNewFile();
		// A cached file inside its own book opens; getting no exception is the check.
		resolver.openFileDescriptor(Uri.parse(FileProvider.BOOK_URI + "/2/x"), "r");
		refused(FileProvider.BOOK_URI + "/1/.");
		refused(FileProvider.BOOK_URI + "/1%2F..%2Fbook2/x"); // book1/../book2
	}

	/**
	 * Inserts a book with only source_name set and returns its id.
	 */
	private String addBook(String source) {
		ContentValues v = new ContentValues();
		v.put("source_name", source);
		return resolver.insert(booksUri, v).getLastPathSegment();
	}

	private Uri addTweet(String book, long tid, int grade) {
		ContentValues v = new ContentValues();
		v.put("tid", tid);
		v.put("book_id", book);
		v.put("grade", grade);
		Uri uri = resolver.insert(buildTweetsUri(book), v);
		// insert must answer with the tweet's own URI, built from the book and the tid.
		assertEquals(buildTweetUri(book, tid), uri);
		return uri;
	}

	private String tids(Uri uri, String selection, String sort) {
		List<Long> tids = new ArrayList<Long>();
		Cursor c = resolver.query(uri, null, selection, null, sort);
		// Collects the tid column in cursor order as a string such as "[12, 11]".
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
			tids.add(c.getLong(c.getColumnIndex("tid")));
		return tids.toString();
	}

	/**
	 * Passes only when openFileDescriptor throws FileNotFoundException; a success or any other
	 * exception fails the test.
	 */
	private void refused(String uri) throws Exception {
		try {
			resolver.openFileDescriptor(Uri.parse(uri), "r");
			fail(uri);
		} catch (FileNotFoundException expected) {
		}
	}
}
