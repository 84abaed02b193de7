package com.orange.cygnus.webzine.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Preview views for one neighbouring page. It always owns a LoadingHolder, which setBarsVisibility
 * uses.
 */
class PageItemHolder extends BaseHolder {
    final PagePairHolder parent;

    ImageView thumbnail;
    TextView titleView, dateView;
    ImageView badge;
    TextView labelView, countView;
    LoadingHolder loadingHolder;

    PageItemHolder(PagePairHolder parent) {
        super(parent.root);
        this.parent = parent;

        loadingHolder = new LoadingHolder(this);
    }
}
