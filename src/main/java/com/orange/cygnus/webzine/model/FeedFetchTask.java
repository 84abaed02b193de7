/*
 * Runs FeedLoader.loadNewTweets on a background thread and, back on the UI thread, either starts
 * the item workers or ends the load with failure. It stays in the owner's runningTasks from
 * onPreExecute until it completes or is cancelled, so FeedLoader.onStop can cancel it.
 */
package com.orange.cygnus.webzine.model;

import android.os.AsyncTask;

class FeedFetchTask extends AsyncTask<Void, Object, Boolean> {
    final FeedLoader owner;
    private long startTime;

    FeedFetchTask(FeedLoader owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return owner.loadNewTweets();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onFeedLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        owner.runningTasks.add(this);
        startTime = System.currentTimeMillis();
    }

    /**
     * Workers start when loadNewTweets queued any new tweet; a load that found nothing new ends
     * as a failure.
     */
    protected void onFeedLoaded(Boolean hasNewTweets) {
        owner.runningTasks.remove(this);
        if (isCancelled() == false && hasNewTweets != null && hasNewTweets.booleanValue() == true)
            owner.enqueueWorkers();
        else
            owner.finish(false);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onCancelled() {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so this is where a
        // cancelled fetch reports failure.
        owner.runningTasks.remove(this);
        owner.finish(false);
    }
}
