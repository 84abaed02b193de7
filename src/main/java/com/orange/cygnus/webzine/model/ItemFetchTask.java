/*
 * Worker that pulls tweets from its FeedLoader's shared queue and processes each on a background
 * thread, stopping at the first failure or on cancellation. When the last of the three workers
 * ends, it hands the load on to fetchCachedTweets, or to finish(false) when that worker was
 * cancelled.
 */
package com.orange.cygnus.webzine.model;

import android.os.AsyncTask;

class ItemFetchTask extends AsyncTask<Void, Object, Boolean> {
    final FeedLoader owner;
    private long startTime;

    ItemFetchTask(FeedLoader owner) {
        this.owner = owner;
    }

    protected Boolean doInBackground(Void... params) {
        for (Tweet tweet = owner.nextTweet(); tweet != null; tweet = owner.nextTweet()) {
            if (owner.processTweet(tweet) == false || isCancelled()) return false;
        }
        return true;
    }

    protected void onPostExecute(Boolean result) {
        onItemsFetched(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.runningTasks.add(this);
        startTime = System.currentTimeMillis();
    }

    protected void onItemsFetched(Boolean result) {
        finishTask(result);
    }

    @Override
    protected void onCancelled() {
        finishTask(false);
    }

    private void finishTask(Boolean success) {
        owner.runningTasks.remove(this);
        owner.fetchTasks.remove(this);
        if (owner.fetchTasks.size() == 0) {
            // A false result from a failed tweet is not null and still leads to fetchCachedTweets.
            if (isCancelled() == false && success != null)
                owner.fetchCachedTweets();
            else
                owner.finish(false);
        }
        startTime = System.currentTimeMillis();
    }
}
