/*
 * Wraps ContentResolver calls into the book and tweet provider. Tweet and ChannelRecord objects
 * become ContentValues for inserts and updates, and lookups turn a cursor's first row back into an
 * object. setContentResolver must be called before any other method, because each one calls
 * through the stored resolver, which starts null. Book URIs are built from row ids and tweet URIs
 * from a book id; findTweetById and getTopTweets instead address all books at once.
 */
package com.orange.cygnus.webzine.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.format.DateUtils;

import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.Tweet;

import java.util.Date;

/**
 * Singleton access to books and tweets through {@link BookDataProvider}.
 */
public class WebzineDataManager {

    private static WebzineDataManager instance = null;
    private ContentResolver contentResolver = null;

    private WebzineDataManager() {}
    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    public static WebzineDataManager getInstance() {
        if (instance == null) {
            instance = new WebzineDataManager();
        }
        return instance;
    }

    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void insertTweet(String bookId, Tweet tweet) {
        // Stamps the book id on the tweet before converting it, so the stored book_id matches the
        // URI. The provider ignores a tid that is already stored, and this method doesn't report
        // whether the row was added.
        tweet.bookId = bookId;
        ContentValues values = new ContentValues();
        tweet.toContentValues(values);
        contentResolver.insert(BookDataProvider.buildTweetsUri(bookId), values);
    }

    public void updateTweet(Tweet tweet) {
        ContentValues values = new ContentValues();
        tweet.toContentValues(values);
        // Relies on tweet.bookId being set to build the URI; the provider then updates by tid.
        contentResolver.update(BookDataProvider.buildTweetUri(tweet.bookId, tweet.tweetId), values, null, null);
    }

    public void updateBook(ChannelRecord channelRecord) {
        ContentValues values = new ContentValues();
        channelRecord.writeValues(values);
        // The provider updates the row whose _id equals channelRecord.id.
        contentResolver.update(BookDataProvider.buildBookUri(channelRecord.id + ""), values, null, null);
    }

    public Tweet findTweetInBook(String bookId, String tweetId) {
        Tweet record = null;
        // The provider adds the book filter from the path to the tid selection, so only that
        // book's tweet is found.
        Cursor c = contentResolver.query(BookDataProvider.buildTweetsUri(bookId), null, "tid" + "=?", new String[] { tweetId }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                record = Tweet.fromCursor(c);
            }
            c.close();
        }
        return record;
    }

    public Tweet findTweetById(String tweetId) {
        Tweet record = null;
        // tweetsUri alone maps to the provider's all-tweets case, so the tid is searched across
        // every book.
        Cursor c = contentResolver.query(BookDataProvider.tweetsUri, null, "tid" + "=?", new String[] { tweetId }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                record = Tweet.fromCursor(c);
            }
            c.close();
        }
        return record;
    }

    public boolean refreshTweet(Tweet record) {
        boolean successful = false;
        // The tid is written into the selection rather than bound; with book 3 and tid 42 the
        // provider runs "(tid=42) AND book_id=3". When no row matches, record is left untouched
        // and false is returned.
        Cursor c = contentResolver.query(BookDataProvider.buildTweetsUri(record.bookId), null, "tid" + "=" + record.tweetId, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                record.fillFromCursor(c);
                successful = true;
            }
            c.close();
        }
        return successful;
    }

    public int deleteTweet(Tweet record) {
        // The provider adds no book filter on delete, so this removes the row with that tid
        // whatever its book_id.
        return contentResolver.delete(BookDataProvider.buildTweetsUri(record.bookId), "tid" + "=" + record.tweetId, null);
    }

    public int deleteTweetsOfBook(String bookId) {
        // Passes its own book_id filter, because the provider's delete doesn't derive one from the
        // path.
        return contentResolver.delete(BookDataProvider.buildTweetsUri(bookId), "book_id" + "=?", new String[] { bookId });
    }

    public void insertBook(ChannelRecord channelRecord) {
        ContentValues values = new ContentValues();
        channelRecord.writeValues(values);
        // The provider ignores a book whose source_name is already stored.
        contentResolver.insert(BookDataProvider.booksUri, values);
    }

    public int deleteBook(String bookId) {
        // Deletes the book's tweets before the book row, in two separate calls; the returned count
        // covers only book rows.
        deleteTweetsOfBook(bookId);
        return contentResolver.delete(BookDataProvider.booksUri, "_id" + "=?", new String[] { bookId });
    }

    public ChannelRecord findBook(String bookId) {
        ChannelRecord record = null;
        // books/<id> makes the provider filter by _id; a non-numeric id doesn't match books/# and
        // the provider throws IllegalArgumentException.
        Cursor c = contentResolver.query(BookDataProvider.buildBookUri(bookId), null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                record = ChannelRecord.fromCursor(c);
            }
            c.close();
        }
        return record;
    }

    /** The book whose source name is given, or null when no such book is on the shelf. */
    public ChannelRecord findBookBySource(String sourceName) {
        ChannelRecord record = null;
        Cursor c = contentResolver.query(BookDataProvider.booksUri, null, "source_name" + "=?", new String[] { sourceName }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                record = ChannelRecord.fromCursor(c);
            }
            c.close();
        }
        return record;
    }

    public Cursor listTweets(String bookId) {
        // Rows come back in descending tid order, the provider's default for one book; the caller
        // owns the cursor and must close it.
        return contentResolver.query(BookDataProvider.buildTweetsUri(bookId), null, null, null, null);
    }

    public Cursor getTopTweets(int amount){
		// best graded tweets of the last 24 hours, across all books
		String sortOrder = "grade desc limit "+amount;
		// create_at is compared with the epoch milliseconds of now minus one day. For example,
		// amount 10 gives "grade desc limit 10", which the provider passes on as ORDER BY, so
		// SQLite applies the limit too. Book id "0" routes to the provider's all-tweets case.
		String selection = "create_at>" + new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS).getTime();
		return contentResolver.query(BookDataProvider.buildTweetsUri("0"), null, selection, null, sortOrder);
    }
}
