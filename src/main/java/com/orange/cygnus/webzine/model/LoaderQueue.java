/*
 * Runs a list of FeedRequests one at a time, each through its own FeedLoader, and enables itself
 * once the list is empty. QueueListener starts the next request when a loader stops, and a
 * TimeoutRunnable posted on the handler skips a loader that runs too long.
 */
package com.orange.cygnus.webzine.model;

import android.os.Handler;

import java.util.List;

/**
 * 组合多个FeedLoader操作
 */
public class LoaderQueue extends SwitchableAction {
    private List<FeedRequest> requests;

    FeedLoader currentLoader;
    private Handler handler = new Handler();
    private Runnable timeoutTask = new TimeoutRunnable(this);
    private ActionListener queueListener = new QueueListener(this);

    public LoaderQueue(List<FeedRequest> requests) {
        this.requests = requests;
    }

    @Override
    public void onStart() {
        requestStart();
        startNext();
    }

    @Override
    public void onStop() {
        currentLoader.onStop();
        requests.clear();
    }

    private FeedRequest pollRequest() {
        return requests.size() == 0 ? null : requests.remove(0);
    }

    final void startNext() {
        // Cancelling the old timer and detaching the old loader's listener keep a late timeout or
        // a late stop of that loader from advancing the queue again.
        handler.removeCallbacks(timeoutTask);
        if (currentLoader != null)
            currentLoader.clearListener();
        FeedRequest next = pollRequest();
        if (next == null) {
            setEnabled(true);
        } else {
            // Ten seconds per tweet: maxCount 20 gives 200,000 ms.
            final int timeout = next.maxCount * 10 * 1000;
            currentLoader = new FeedLoader(next);
            currentLoader.setListener(queueListener);
            currentLoader.onStart();
            handler.postDelayed(timeoutTask, timeout);
        }
    }
}
