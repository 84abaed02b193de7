/*
 * Forwards a FeedLoader's stop to its LoaderQueue, which then starts the next request; starts are
 * ignored.
 */
package com.orange.cygnus.webzine.model;

class QueueListener implements ActionListener {
    final LoaderQueue owner;

    QueueListener(LoaderQueue owner) {
        this.owner = owner;
    }

    @Override
    public void onStarted(SwitchableAction action) {
    }

    @Override
    public void onStopped(SwitchableAction action) {
        owner.startNext();
    }
}
