package com.orange.cygnus.webzine.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one of the page's two headers. It always owns a LoadingHolder, which
 * setProgressVisibility uses.
 */
class PageItemHolder extends BaseHolder {
    final PagePairHolder parent;

    ImageView thumbnail;
    TextView titleView, subtitleView;
    ImageView badge;
    TextView timeView, userNameView;
    LoadingHolder loadingHolder;

    PageItemHolder(PagePairHolder parent) {
        super(parent.root);
        this.parent = parent;

        loadingHolder = new LoadingHolder(this);
    }
}
