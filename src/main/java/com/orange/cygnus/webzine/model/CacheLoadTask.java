/*
 * Trims a book's stored tweets to the request's maxCount off the UI thread, deleting each extra
 * tweet's cached images, read-it-later entry and database row, then rebuilds the cover and
 * finishes the owning FeedLoader with success.
 */
package com.orange.cygnus.webzine.model;

import android.database.Cursor;
import android.os.AsyncTask;

import com.orange.cygnus.webzine.model.db.WebzineDataManager;

class CacheLoadTask extends AsyncTask<Void, Object, Boolean> {
    final FeedLoader owner;

    CacheLoadTask(FeedLoader owner) {
        this.owner = owner;
    }

    protected Boolean doInBackground(Void... args) {
        boolean trimmed = false;
        Cursor cursor = WebzineDataManager.getInstance().listTweets(owner.request.bookId);
        // moveToPosition(maxCount) fails when there are no more than maxCount rows; otherwise
        // every row from that index on is removed, e.g. maxCount 20 and 25 rows removes rows 20 to
        // 24.
        if (cursor != null && cursor.moveToPosition(owner.request.maxCount)) {
            while (cursor.isAfterLast() == false) {
                Tweet tweet = Tweet.fromCursor(cursor);
                owner.deleteCachedImages(tweet);
                owner.removeFromReadItLater(tweet);
                WebzineDataManager.getInstance().deleteTweet(tweet);
                cursor.moveToNext();
                trimmed = true;
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        // The cover is rebuilt even when nothing was trimmed.
        owner.publishToDisplay();
        return trimmed;
    }

    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    /**
     * The trimmed flag is ignored; the loader always finishes successfully.
     */
    protected void handleResult(Boolean trimmed) {
        owner.finish(true);
    }
}
