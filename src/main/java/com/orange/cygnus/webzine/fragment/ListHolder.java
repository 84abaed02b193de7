/*
 * Holds the drawer's list views: an over-scrolling scroll view with its container, headline and
 * retweet text, an image, the bars and side panels around it, and a footer. Each field stays null
 * until it is assigned.
 */
package com.orange.cygnus.webzine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.cygnus.webzine.ui.OverScrollView;

class ListHolder extends BaseHolder {
    final ContentHolder parent;

    OverScrollView scrollView;
    ViewGroup container;
    TextView headlineView;
    TextView retweetView;

    ImageView imageView;

    View topBar, bottomBar;
    View leftPanel, rightPanel;
    View footer;

    ListHolder(ContentHolder parent) {
        super(parent.root);
        this.parent = parent;
    }
}
