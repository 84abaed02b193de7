/*
 * Holds the view holders of one book page. The constructor builds the header pair and the content
 * tree, and each holder creates its own child holders. All views start null until they are
 * assigned.
 */
package com.orange.cygnus.webzine.fragment;

import android.widget.ViewFlipper;

public class BookPageViews {
    PagePairHolder headerHolder;
    ContentHolder contentHolder;

    ViewFlipper flipper;

    long shownTweetId;

    Object loadTask;

    public BookPageViews() {
        headerHolder = new PagePairHolder(this);
        contentHolder = new ContentHolder(this);
    }

    public void setProgressVisibility(int visibility) {
        // Returns without effect while the header views are unset, so calling it early changes
        // nothing.
        if (headerHolder.rootView == null) {
            return;
        }

        headerHolder.topHeader.loadingHolder.progress.setVisibility(visibility);
        headerHolder.bottomHeader.loadingHolder.progress.setVisibility(visibility);
        return;
    }

    public ViewFlipper getFlipper() {
        return flipper;
    }

    public boolean closeDrawerIfOpen() {
        DrawerHolder dh = contentHolder.drawerHolder;
        // Closes only a drawer that is open but not fully expanded. True tells the caller the call
        // was used; false means nothing changed.
        if (dh.drawer.isOpened() && !dh.expanded) {
            dh.drawer.animateClose();
            return true;
        }

        return false;
    }
}
