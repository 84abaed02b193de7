/*
 * Binds each cursor row, read as a Tweet, into a tweet detail view for TweetDetailActivity.
 * Binding resets the scroll position and fills in the user name, text, time and any retweet. It
 * also starts an asynchronous load of the tweet image and decodes the user's cached profile
 * picture. Since views are reused, every bind replaces each field rather than leaving earlier
 * content.
 */
package com.orange.cygnus.webzine.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.ui.ImageLoadTask;
import com.orange.cygnus.webzine.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;

class TweetCursorAdapter extends ResourceCursorAdapter {

    final TweetDetailActivity activity;

    public TweetCursorAdapter(TweetDetailActivity activity, Context context, int layout, Cursor c) {
        super(context, layout, c, false);
        this.activity = activity;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        final Tweet tweet = Tweet.fromCursor(cursor);

        // A reused view may still be scrolled down from an earlier tweet, so it is moved back to
        // the top first.
        resetScroll(view);
        bindText(view, tweet);
        bindImage(view, tweet);
        bindThumbnail(view, tweet);

        return;
    }

    private void resetScroll(View view) {
        final ScrollView scroll = (ScrollView) view.findViewById(R.id.scroll_view);
        scroll.scrollTo(0, 0);
    }

    private void bindText(View view, Tweet tweet) {
        final TextView textView = (TextView) view.findViewById(R.id.tweet_text);
        final TextView retweetView = (TextView) view.findViewById(R.id.retweet_text);
        final TextView timeView = (TextView) view.findViewById(R.id.time_text);
        final TextView userNameView = (TextView) view.findViewById(R.id.user_name);
        userNameView.setText(tweet.userName);
        textView.setText(tweet.text);
        // A nonzero sourceId marks a retweet, shown as the original author in a colored font
        // followed by the original text. Otherwise the view is hidden, so it does not keep a
        // reused row's retweet.
        if (tweet.sourceId != 0L) {
            retweetView.setVisibility(View.VISIBLE);
            retweetView.setText(
                Html.fromHtml("<font color='#1e887d'>" + tweet.retweetUserName + ": </font>" + tweet.retweetText)
            );
        } else
            retweetView.setVisibility(View.GONE);
        timeView.setText(tweet.createdAt.toString());
    }

    private void bindImage(View view, Tweet tweet) {

        final ImageView imageView = (ImageView) view.findViewById(R.id.tweet_image);

        String url = tweet.bmiddlePic;
        // The tweet's own medium picture wins; a retweet without one falls back to the original's
        // picture.
        if (url == null && tweet.sourceId != 0L) {
            url = tweet.retweetBmiddlePic;
        }

        // The tag holds the load task started by the last bind of this view, and cancelling it
        // stops that earlier tweet's load.
        ImageLoadTask oldTask = (ImageLoadTask) imageView.getTag();
        if (oldTask != null)
            oldTask.cancel(true);

        // Set bitmap to empty to prevent showing old picture
        imageView.setImageBitmap(null);

        // Image url available, load it
        if (url != null) {
            ImageLoadTask task = new ImageLoadTask(imageView);
            // Use a bind relation so that the image can correctly differ the new from old
            imageView.setTag(task);
            task.execute(url, "" + tweet.bookId);
        }
    }

    private void bindThumbnail(View view, Tweet tweet) {

        final ImageView imageView = (ImageView) view.findViewById(R.id.user_image);

        String profilePic = tweet.userProfilePic;
        if (profilePic == null) {
            imageView.setImageBitmap(null);
        }
        else {
            // The profile picture is read only from the book's cache file, with no network fetch
            // here. If the file cannot be opened, the exception is logged and bmp stays null,
            // which clears the image.
            File thumbnail = CacheFileStore.getCacheFile(tweet.bookId, profilePic);
            Bitmap bmp = null;
            try {
                bmp = ImageUtils.decodeStream(thumbnail, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            imageView.setImageBitmap(bmp);
        }
    }
}
