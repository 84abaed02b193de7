/*
 * Creates the tweets database with one wide table. Each row holds a tweet, its author, per-book
 * bookkeeping columns, and the fields of a retweeted tweet flattened in under a retweet_ prefix.
 * An upgrade from any older version drops and recreates the table, so stored tweets are lost.
 */
package com.orange.cygnus.webzine.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TweetsDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "tweets.db";
    /**
     * Bumping this runs onUpgrade on existing installs, which deletes all tweets.
     */
    private static final int DB_VERSION = 5;
    public TweetsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tid is UNIQUE across the whole table, not per book, so the provider's ignore-on-conflict
        // insert keeps one row per tid even if two books fetch the same tweet. book_id is TEXT,
        // while the provider filters with an unquoted number such as book_id=3; SQLite applies the
        // column's text affinity to that literal, so it compares equal to a stored '3'.
        String sqlCreateDbTable = "CREATE TABLE " + "tweets" + " ("
                + "_id" + " INTEGER PRIMARY KEY"
                + "," + "create_at" + " INTEGER"
                + "," + "tid" + " INTEGER UNIQUE "//unique tweet id.
                + "," + "text" + " TEXT"
                + "," + "source" + " TEXT"
                + "," + "favorited" + " INTEGER"
                + "," + "in_reply_to_status_id" + " TEXT"
                + "," + "in_reply_to_screen_name" + " TEXT"
                + "," + "bmiddle_pic" + " TEXT"
                + "," + "original_pic" + " TEXT"
                + "," + "thumbnail_pic" + " TEXT"
                + "," + "comments_count" + " INTEGER"
                + "," + "user_id" + " INTEGER"
                + "," + "user_name" + " TEXT"
                + "," + "user_profile_pic" + " TEXT"
                + "," + "book_id" + " TEXT"

                + "," + "state" + " INTEGER"
                + "," + "artical" + " TEXT"
                + "," + "comments" + " TEXT"
                + "," + "retweet_download_time" + " INTEGER"
                + "," + "repost_count" + " INTEGER"
                + "," + "comment_count" + " INTEGER"
                + "," + "grade" + " INTEGER"

                + "," + "retweet_create_at" + " TEXT"
                + "," + "retweet_tid" + " TEXT"
                + "," + "retweet_text" + " TEXT"
                + "," + "retweet_favorited" + " INTEGER"
                + "," + "retweet_in_reply_to_status_id" + " INTEGER"
                + "," + "retweet_in_reply_to_screen_name" + " TEXT"
                + "," + "retweet_bmiddle_pic" + " TEXT"
                + "," + "retweet_original_pic" + " TEXT"
                + "," + "retweet_thumbnail_pic" + " TEXT"
                + "," + "retweet_user_id" + " INTEGER"
                + "," + "retweet_user_name" + " TEXT"
                + "," + "retweet_user_profile_pic" + " TEXT"
                + ");";
        db.execSQL(sqlCreateDbTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TweetsDbHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // The drop comes first because onCreate's CREATE TABLE has no IF NOT EXISTS and would fail
        // on the existing table.
        db.execSQL("DROP TABLE IF EXISTS " + "tweets");
        onCreate(db);
    }

}
