package com.orange.cygnus.webzine.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.orange.cygnus.webzine.model.db.BookDataProvider;
import com.orange.cygnus.webzine.web.readitlater.ArticleHtmlBuilder;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** J18: BookDataProvider and FileProvider through their URIs. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void booksAndTweetsGoThroughTheirUrisAndCachedFilesAreServed() throws Exception {
		final List<Uri> changes = new ArrayList<Uri>();
		ContentObserver observer = new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				changes.add(uri);
			}
		};
		resolver.registerContentObserver(BookDataProvider.booksUri, true, observer);
		resolver.registerContentObserver(BookDataProvider.tweetsUri, true, observer);
		String a = addBook("A"), b = addBook("B");
		assertNull(resolver.insert(BookDataProvider.booksUri, book("A")));
		Uri tweet = addTweet(a, 11, 5);
		assertEquals(BookDataProvider.buildTweetUri(a, 11), tweet);
		addTweet(a, 12, 1);
		addTweet(b, 13, 9);

		assertEquals("[12, 11]", tids(BookDataProvider.buildTweetsUri(a), null, null));
		assertEquals("[13, 11, 12]", tids(BookDataProvider.buildTweetsUri("0"), null, "grade desc"));
		ContentValues v = new ContentValues();
		v.put("state", 3);
		assertEquals(1, resolver.update(tweet, v, null, null));
		v = book("A");
		v.put("cover", "pic_crop");
		assertEquals(1, resolver.update(BookDataProvider.buildBookUri(a), v, null, null));
		assertEquals(1, resolver.delete(BookDataProvider.buildTweetsUri(a), "tid=?", new String[] { "12" }));
		assertEquals(1, resolver.delete(BookDataProvider.booksUri, "_id=?", new String[] { b }));

		assertEquals("[11]", tids(BookDataProvider.buildTweetsUri(a), "state=3", null));
		Cursor c = resolver.query(BookDataProvider.booksUri, null, null, null, null);
		c.moveToFirst();
		assertEquals(1, c.getCount());
		assertEquals("pic_crop", ChannelRecord.fromCursor(c).cover);
		c.close();
		assertEquals("[" + BookDataProvider.buildBookUri(a) + ", " + BookDataProvider.buildBookUri(b) + ", "
				+ tweet + ", " + BookDataProvider.buildTweetUri(a, 12) + ", " + BookDataProvider.buildTweetUri(b, 13)
				+ ", " + tweet + ", " + BookDataProvider.buildBookUri(a) + ", " + BookDataProvider.buildTweetsUri(a)
				+ ", " + BookDataProvider.booksUri + "]", changes.toString());

		// a picture cached for an article is served under the address the article's html names
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FileOutputStream out = new FileOutputStream(CacheFileStore.getCacheFile(a, "http://p.cn/1.jpg"));
		out.write("jpeg".getBytes());
		out.close();
		ArticleHtmlBuilder html = new ArticleHtmlBuilder(new ReaditLaterArticle());
		html.setCacheDir(a);
		assertEquals("jpeg", read(Uri.parse(html.resolveImageSrc("http://p.cn/1.jpg"))));
		refused(FileProvider.BOOK_URI + "/" + a + "/..");
	}

	@Test
	public void uriMatchingAndPathCheck() throws Exception {
		try {
			resolver.query(Uri.parse("content://com.orange.cygnus.webzine.provider.Books/shelves"), null, null, null, null);
			fail("unknown URI");
		} catch (IllegalArgumentException expected) {
		}
		assertEquals("vnd.android.cursor.dir/vnd.webzine.books", resolver.getType(BookDataProvider.booksUri));
		assertEquals("vnd.android.cursor.item/vnd.webzine.bookcontent",
				resolver.getType(BookDataProvider.buildBookUri("3")));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CacheFileStore.getCacheFile("2", "x").createNewFile();
		assertEquals("", read(Uri.parse(FileProvider.BOOK_URI + "/2/x")));
		refused(FileProvider.BOOK_URI + "/1/.");
		refused(FileProvider.BOOK_URI + "/1%2F..%2Fbook2/x"); // book1/../book2
	}

	private static ContentValues book(String source) {
		ContentValues v = new ContentValues();
		v.put("source_name", source);
		v.put("capacity", 20);
		return v;
	}

	private String addBook(String source) {
		return resolver.insert(BookDataProvider.booksUri, book(source)).getLastPathSegment();
	}

	private Uri addTweet(String book, long tid, int grade) {
		ContentValues v = new ContentValues();
		v.put("tid", tid);
		v.put("book_id", book);
		v.put("grade", grade);
		return resolver.insert(BookDataProvider.buildTweetsUri(book), v);
	}

	private String tids(Uri uri, String selection, String sort) {
		List<Long> tids = new ArrayList<Long>();
		Cursor c = resolver.query(uri, null, selection, null, sort);
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
			tids.add(c.getLong(c.getColumnIndex("tid")));
		c.close();
		return tids.toString();
	}

	private String read(Uri uri) throws Exception {
		// not closed: closing a served descriptor needs java.io opened to Robolectric on Java 17
		Scanner scanner = new Scanner(resolver.openInputStream(uri)).useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	private void refused(String uri) throws Exception {
		try {
			resolver.openFileDescriptor(Uri.parse(uri), "r");
			fail(uri);
		} catch (FileNotFoundException expected) {
		}
	}
}
