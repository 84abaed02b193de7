/*
 * Fires when a LoaderQueue request runs past its timeout: logs, stops the current loader and
 * starts the next request.
 */
package com.orange.cygnus.webzine.model;

import android.util.Log;

class TimeoutRunnable implements Runnable {
    final LoaderQueue owner;

    TimeoutRunnable(LoaderQueue owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.e(LoaderQueue.class.getSimpleName(), "skip current task (timeout)");
        owner.currentLoader.onStop();
        owner.startNext();
    }
}
