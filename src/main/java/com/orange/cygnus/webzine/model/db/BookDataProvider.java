/*
 * Serves a books table and a tweets table, kept in two separate SQLite databases, through one
 * content authority. Each request URI is mapped to a code, and the code picks a query, insert,
 * update or delete on the matching table. The static builders make the URIs callers use: books,
 * books/<id>, tweets/<bookId> and tweets/<bookId>/<tweetId>. onCreate must run before any request,
 * because it builds the two helpers the branches open. Query cursors register on their URI, and
 * inserts, updates and deletes notify the content resolver, so observers of those URIs can
 * requery.
 */
package com.orange.cygnus.webzine.model.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

public class BookDataProvider extends ContentProvider {
    /**
     * Base URI of the books table; a book item URI appends the row _id to it.
     */
    public static final Uri booksUri = Uri.parse("content://com.orange.cygnus.webzine.provider.Books/books");
    /**
     * Base URI for tweets; an appended book id selects that book's tweets, and the id 0 selects
     * tweets across all books.
     */
    public static final Uri tweetsUri = Uri.parse("content://com.orange.cygnus.webzine.provider.Books/tweets");

    public static Uri buildBookUri(String id) {
        return Uri.withAppendedPath(booksUri, id);
    }

    public static Uri buildTweetsUri(String bookId) {
        return Uri.withAppendedPath(tweetsUri, bookId);
    }

    /**
     * Builds tweets/<bookId>/<tweetId>, which matches TWEET_ITEM; for example, book "3" and tweet
     * 42 give .../tweets/3/42.
     */
    public static Uri buildTweetUri(String bookId, long tweetId) {
        return Uri.withAppendedPath(buildTweetsUri(bookId), tweetId + "");
    }

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.orange.cygnus.webzine.provider.Books", "books", 1);
        uriMatcher.addURI("com.orange.cygnus.webzine.provider.Books", "books/#", 2);
        // The codes passed here are literals, so they must stay equal to the constants declared
        // below.
        uriMatcher.addURI("com.orange.cygnus.webzine.provider.Books", "tweets", 5);
        uriMatcher.addURI("com.orange.cygnus.webzine.provider.Books", "tweets/0", 5);//fetch top tweets in all channels.
        // Registered after the literal tweets/0, and UriMatcher tries patterns in the order they
        // were added, so a book id of 0 resolves to code 5 (all tweets) instead of one book's
        // list.
        uriMatcher.addURI("com.orange.cygnus.webzine.provider.Books", "tweets/#", 3);
        uriMatcher.addURI("com.orange.cygnus.webzine.provider.Books", "tweets/#/#", 4);
    }

    private static final int BOOK_LIST = 1;
    private static final int BOOK_ITEM = 2;
    private static final int TWEET_LIST = 3;//tweets list in one book.
    private static final int TWEET_ITEM = 4;
    private static final int ALL_TWEETS = 5;//tweets list in all books.

    /**
     * Books and tweets live in separate database files, one per helper; both helpers are set in
     * onCreate.
     */
    private SQLiteOpenHelper booksHelper;
    private SQLiteOpenHelper tweetsHelper;

    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        booksHelper = new BooksDbHelper(ctx);
        tweetsHelper = new TweetsDbHelper(ctx);
        return true;
    }

    public BookDataProvider() {
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case BOOK_LIST:
                final SQLiteDatabase db = booksHelper.getReadableDatabase();
                // With no sort order from the caller, rows come back in ascending _id order.
                final String ORDERBY = TextUtils.isEmpty(sortOrder) ?
                        "_id" : sortOrder;
                cursor = db.query("books", projection,
                        selection, selectionArgs, null, null, ORDERBY);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case BOOK_ITEM:
                SQLiteDatabase db2 = booksHelper.getReadableDatabase();
                final String ORDERBY2 = TextUtils.isEmpty(sortOrder) ?
                        "_id" : sortOrder;
                String selectionLocal;
                // The row id from the path is ANDed with any caller selection; for example,
                // books/7 with "amount>0" queries "(amount>0) AND _id=7". The books/# pattern only
                // matches digits, so the segment is always a number.
                if (selection != null && !TextUtils.isEmpty(selection)) {
                    selectionLocal = "(" + selection + ") AND " + "_id" + "=" + uri.getLastPathSegment();
                } else {
                    selectionLocal = "_id" + "=" + uri.getLastPathSegment();
                }
                cursor = db2.query("books", projection,
                        selectionLocal, selectionArgs, null, null, ORDERBY2);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case TWEET_LIST:
                String id = uri.getLastPathSegment();
                if (id != null) {
                    SQLiteDatabase db3 = getTweetsHelper().getReadableDatabase();
                    // Defaults to descending tid when the caller gives no sort order.
                    sortOrder = TextUtils.isEmpty(sortOrder) ? "tid" + " DESC" : sortOrder;
                    // For example, tweets/3 with "tid=?" becomes "(tid=?) AND book_id=3". The book
                    // id is written inline, so selectionArgs still bind only to the caller's own
                    // placeholders.
                    selection = (TextUtils.isEmpty(selection) ? "" : "(" + selection + ") AND ") + "book_id" + "=" + id;
                    cursor = db3.query("tweets", projection, selection, selectionArgs, null, null, sortOrder);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                }
                break;
            case ALL_TWEETS:
                SQLiteDatabase db4 = getTweetsHelper().getReadableDatabase();
                // No book filter is added, so the caller's selection alone picks rows from all
                // books; getTopTweets passes a sort order ending in a limit clause through here.
                sortOrder = TextUtils.isEmpty(sortOrder) ? "tid" + " DESC" : sortOrder;
                cursor = db4.query("tweets", projection, selection, selectionArgs,
                    null, null, sortOrder);
				cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        // Deletes use the caller's selection unchanged; for tweets/<bookId>, the book id is only
        // checked for presence, so the caller must supply any book filter itself.
        switch (uriMatcher.match(uri)) {
            case BOOK_LIST:
                SQLiteDatabase db = booksHelper.getReadableDatabase();
                count = db.delete("books",
                        selection, selectionArgs);
                break;
            case TWEET_LIST:
                String id = uri.getLastPathSegment();
                if (id != null) {
                    SQLiteDatabase db2 = getTweetsHelper().getWritableDatabase();
                    count = db2.delete("tweets",
                            selection, selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notifies on the request URI even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String mimeType;
        // Only book URIs have a MIME type; any tweets URI throws.
        switch (uriMatcher.match(uri)) {
            case BOOK_LIST:
                mimeType = "vnd.android.cursor.dir/vnd.webzine.books";
                break;
            case BOOK_ITEM:
                mimeType = "vnd.android.cursor.item/vnd.webzine.bookcontent";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return mimeType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (uriMatcher.match(uri)) {
            case BOOK_LIST:
                SQLiteDatabase db = booksHelper.getReadableDatabase();
                // source_name is UNIQUE and conflicts are ignored, so a book whose source_name is
                // already stored leaves the table unchanged; the insert returns -1 and the method
                // returns null instead of a URI.
                long id = db.insertWithOnConflict("books",
                        "source_name", values, SQLiteDatabase.CONFLICT_IGNORE);
                if (id > 0) {
                    Uri retUri = buildBookUri(id + "");
                    //post insert in moniter.
                    getContext().getContentResolver().notifyChange(retUri, null);
                    return retUri;
                }
                break;
            case TWEET_LIST:
                // Missing text, reply and picture columns are stored as empty strings rather than
                // NULL; the defaults are written into the caller's ContentValues.
                if (!values.containsKey("text")) {
                    values.put("text", "");
                }
                if (!values.containsKey("in_reply_to_status_id")) {
                    values.put("in_reply_to_status_id", "");
                }
                if (!values.containsKey("in_reply_to_screen_name")) {
                    values.put("in_reply_to_screen_name", "");
                }
                if (!values.containsKey("bmiddle_pic")) {
                    values.put("bmiddle_pic", "");
                }
                if (!values.containsKey("original_pic")) {
                    values.put("original_pic", "");
                }
                if (!values.containsKey("thumbnail_pic")) {
                    values.put("thumbnail_pic", "");
                }

                String bookId = uri.getLastPathSegment();
                if (bookId != null) {
                    SQLiteDatabase db2 = getTweetsHelper().getWritableDatabase();
                    // tid is UNIQUE, so a tweet already stored under any book is ignored and null
                    // is returned. The new URI uses the tid from the values, not the row id; for
                    // example, book "3" with tid 42 gives .../tweets/3/42.
                    id = db2.insertWithOnConflict("tweets",
                            "tid", values, SQLiteDatabase.CONFLICT_IGNORE);
                    if (id > 0) {
                        Uri retUri = buildTweetUri(bookId, values.getAsLong("tid"));
                        //post insert in moniter.
                        getContext().getContentResolver().notifyChange(retUri, null);
                        return retUri;
                    }
                }
                break;
            default:
                // Unmatched URIs raise SQLException here, where the other methods raise
                // IllegalArgumentException.
                throw new SQLException("Failed to insert row into " + uri);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case BOOK_LIST:
                break;
            case BOOK_ITEM:
                // The row id comes only from the path; the caller's selection and args are not
                // used.
                String id = uri.getLastPathSegment();
                if (id != null) {
                    SQLiteDatabase db = booksHelper.getReadableDatabase();
                    int count = db.update("books", values, "_id" + "=" + id, null);
                    if (count > 0) {
                        //post update in moniter.
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    return count;
                }
                break;
            case TWEET_ITEM:
                // Path segments are [tweets, bookId, tweetId]. The row is matched by tid alone,
                // and the book id only has to be present; tweets/#/# matches digits only, so
                // parseLong gets a number.
                String bookId = uri.getPathSegments().get(1);
                String tweetId = uri.getPathSegments().get(2);
                if (bookId != null && tweetId != null) {
                    SQLiteDatabase db2 = getTweetsHelper().getWritableDatabase();
                    int count = db2.update("tweets", values, "tid" + "=" + Long.parseLong(tweetId), null);
                    if (count > 0) {
                        //post update in moniter.
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    return count;
                }
                break;
        }
        // Returns 0 for a books list URI, an unmatched URI, or a path without an id.
        return 0;
    }
	
    private SQLiteOpenHelper getTweetsHelper() {
        return tweetsHelper;
    }
}
