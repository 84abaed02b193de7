/*
 * Holds one timeline item with its retweet, author, article and comment data, and maps it to and
 * from database rows by column name, keeping article and comments as JSON strings in single
 * columns. FeedLoader fills the state bits and rating, and getImageUrl chooses which picture
 * serves as the item's image.
 */
package com.orange.cygnus.webzine.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.orange.cygnus.webzine.util.ArticleParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Tweet implements Serializable {
    public String bookId;
    /**
     * Bit 1 marks images cached and bit 2 the read-it-later sync done, as set by
     * FeedLoader.processTweet.
     */
    public int state;           // 状态标志

    public JsonBean article = new JsonBean();

    public List<Comment> comments = new ArrayList<Comment>(); //点评

    public String text;        // 正文
    public Date createdAt;      // 发布时间
    public String tag;
    public long tweetId;        // tweet ID
    public long repostCount;    // 转发数
    public long commentCount;   //回复数

    public String bmiddlePic;
    public String thumbnailPic;

    public long sourceId;
    public String retweetText;        // 转发文本
    public String retweetCreatedAt;   // 转发时间
    public String retweetBmiddlePic;
    public String retweetThumbnailPic;

    public String userName;
    public String userProfilePic;
    public long   userId;
    public String retweetUserName;
    public String retweetUserId;
    public String retweetUserProfilePic;

    /**
     * Saved in the grade column; FeedLoader fills it from RatingCalculator before inserting.
     */
    public long rating;

    public String note;

    public boolean fillFromCursor(Cursor cursor) {
        // A cursor before the first or after the last row is rejected and the fields are left
        // unchanged.
        if (cursor.isBeforeFirst() || cursor.isAfterLast()) {
            Log.e("Tweet","fromCursor error: cursor outof index");
            return false;
        }
        tweetId = getLong(cursor,"tid");
        text = getString(cursor,"text");
        createdAt = new Date(getLong(cursor,"create_at"));

        bmiddlePic = getString(cursor,"bmiddle_pic");
        thumbnailPic = getString(cursor,"thumbnail_pic");

        userName = getString(cursor,"user_name");
        userProfilePic = getString(cursor,"user_profile_pic");
        userId = getLong(cursor, "user_id");

        bookId = getString(cursor,"book_id");
        state = getInt(cursor,"state");
        article = JsonBean.fromJson(getString(cursor, "artical"));
        comments = Comment.listFromGson(getString(cursor,"comments"));
        repostCount = getLong(cursor, "repost_count");
        commentCount = getLong(cursor, "comment_count");

        rating = getLong(cursor, "grade");

        // Retweet fields are read only when the source column is not null; otherwise they keep
        // their current values.
        if (getString(cursor, "source") != null) {
            sourceId = getLong(cursor,"source");
            retweetText = getString(cursor,"retweet_text");
            retweetCreatedAt = getString(cursor,"retweet_create_at");
            retweetBmiddlePic = getString(cursor,"retweet_bmiddle_pic");
            retweetThumbnailPic = getString(cursor,"retweet_thumbnail_pic");
            retweetUserName = getString(cursor,"retweet_user_name");
            retweetUserProfilePic = getString(cursor, "retweet_user_profile_pic");
            retweetUserId = getString(cursor, "retweet_user_id");
        }
        return true;
    }

    public static Tweet fromCursor(Cursor cursor) {
        Tweet tweet = new Tweet();
        // A cursor outside its rows gives null rather than a half-filled tweet.
        if (tweet.fillFromCursor(cursor) == false)
            return null;
        return tweet;
    }

    private static String getString(Cursor cursor, String name) {
        // Columns are looked up by name on every call, so the names here must match the table's
        // columns.
        int columnIndex = cursor.getColumnIndex(name);
        return cursor.getString(columnIndex);
    }

    private static long getLong(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        return cursor.getLong(columnIndex);
    }

    private static int getInt(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        return cursor.getInt(columnIndex);
    }

    /**
     * Writes the same columns fillFromCursor reads, with source always written; createdAt and
     * article must not be null.
     */
    public void toContentValues(ContentValues obj) {
        obj.put("book_id", bookId);
        obj.put("state", state);
        obj.put("artical", article.toJson());
        obj.put("comments",Comment.toJsonStr(comments));

        obj.put("source", sourceId);
        obj.put("retweet_create_at", retweetCreatedAt);
        obj.put("retweet_text", retweetText);
        obj.put("retweet_bmiddle_pic", retweetBmiddlePic);
        obj.put("retweet_thumbnail_pic", retweetThumbnailPic);
        obj.put("retweet_user_name", retweetUserName);
        obj.put("retweet_user_profile_pic", retweetUserProfilePic);
        obj.put("retweet_user_id", retweetUserId);

        obj.put("create_at", createdAt.getTime());
        obj.put("tid", tweetId);
        obj.put("text", text);
        obj.put("bmiddle_pic", bmiddlePic);
        obj.put("thumbnail_pic", thumbnailPic);
        obj.put("user_name", userName);
        obj.put("user_profile_pic", userProfilePic);
        obj.put("user_id",userId);
        obj.put("repost_count",repostCount);
        obj.put("comment_count",commentCount);
        obj.put("grade",rating);
    }

    public void parseArticle() {
        // Setting article.title is what makes FeedLoader sync the tweet to read-it-later and
        // remove it there on trimming.
        parseArticleText();
    }

    private void parseArticleText() {
        this.article.title = ArticleParser.parse(text);
    }

    /**
     * 获取文章配图大图URL，优先采用文中大图
     * @return 大图URL，若无则返回null
     */
    public String getImageUrl() {
        String imageUrl = null;
        // Candidates are tried in order: the downloaded article's sourceName, then bmiddlePic,
        // then retweetBmiddlePic, each only when ImageSizeChecker.isThumbnailSized accepts it for
        // this book.
        if (article.downloaded && ImageSizeChecker.isThumbnailSized(bookId, article.sourceName))
            imageUrl = article.sourceName;
        else if (ImageSizeChecker.isThumbnailSized(bookId, bmiddlePic))
            imageUrl = bmiddlePic;
        else if (ImageSizeChecker.isThumbnailSized(bookId, retweetBmiddlePic))
            imageUrl = retweetBmiddlePic;
        // An empty chosen URL is reported as null, as is the case where no candidate passes.
        return TextUtils.isEmpty(imageUrl) ? null : imageUrl;
    }
}
