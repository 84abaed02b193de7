/*
 * A Runnable that, when run, calls closeWithTransition on its MainCoverActivity.
 */
package com.orange.cygnus.webzine.activity;

class MainCoverRefresher implements Runnable {

    final MainCoverActivity activity;
    MainCoverRefresher(MainCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.closeWithTransition();
    }
}
