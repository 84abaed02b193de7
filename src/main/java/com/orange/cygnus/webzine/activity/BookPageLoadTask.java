/*
 * Fetches the current tweet's comments on a background thread, marks the tweet and saves it
 * through WebzineDataManager. Then, on the UI thread, it dismisses the progress dialog and
 * refreshes the pager. The activity's progressDialog field is set in onPreExecute and read in
 * refreshContent, so AsyncTask's order of those callbacks is needed.
 */
package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;

class BookPageLoadTask extends AsyncTask<Void, Integer, Boolean> {

    final BookPageActivity activity;
    BookPageLoadTask(BookPageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fetchAndCache(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        refreshContent(result);
    }

    protected Boolean fetchAndCache(Void... params) {
        Boolean result = true;
        try {
            Tweet tweet = activity.currentTweet();
            // With no current tweet the task reports false without any network call, though
            // refreshContent still dismisses the dialog and refreshes.
            if (tweet == null)
                return false;
            tweet.comments = WeiboClient.parseComments(WeiboClient.fetchComments("" + tweet.tweetId, 10));
            // Sets flag 4 (comments fetched) in the state flags while keeping the other bits,
            // before the tweet is written back.
            tweet.state |= 4;
            WebzineDataManager.getInstance().updateTweet(tweet);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure in fetching, parsing or saving yields false, but refreshContent
            // dismisses and refreshes the same way whatever the result.
            result = false;
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(
            activity,
            null,
            activity.getResources().getString(R.string.info_fetching),
            true,
            true
        );
    }

    protected void refreshContent(Boolean success) {
        activity.progressDialog.dismiss();
        activity.pagerAdapter.refresh();
    }
}
