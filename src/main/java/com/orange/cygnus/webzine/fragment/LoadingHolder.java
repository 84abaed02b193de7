/*
 * Holds one header's loading views; its progress bar is what BookPageViews.setProgressVisibility
 * toggles.
 */
package com.orange.cygnus.webzine.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingHolder extends BaseHolder {
    final PageItemHolder parent;

    View root;
    TextView titleView;
    ProgressBar progress;
    View button;

    LoadingHolder(PageItemHolder parent) {
        // The path parent.parent.root goes from the header item through the header pair to the
        // page.
        super(parent.parent.root);
        this.parent = parent;
    }
}
