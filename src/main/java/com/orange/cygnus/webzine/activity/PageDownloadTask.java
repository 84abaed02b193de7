package com.orange.cygnus.webzine.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterSync;

/**
 * Fetches one tweet's article for offline reading and stores it with the tweet, which redraws its
 * page.
 */
class PageDownloadTask extends AsyncTask<Long, Integer, Boolean> {

    final BookPageActivity activity;
    PageDownloadTask(BookPageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Long... params) {
        try {
            Tweet tweet = WebzineDataManager.getInstance().findTweetById("" + params[0]);
            if (tweet == null)
                return false;
            ReaditLaterSync.syncArticle(tweet);
            WebzineDataManager.getInstance().updateTweet(tweet);
            return tweet.article.downloaded;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(
            activity,
            null,
            activity.getResources().getString(R.string.info_downloading),
            true,
            true
        );
    }

    @Override
    protected void onPostExecute(Boolean success) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, success ? R.string.info_success : R.string.info_failure,
            Toast.LENGTH_SHORT).show();
    }
}
