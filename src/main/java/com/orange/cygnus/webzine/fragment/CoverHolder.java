package com.orange.cygnus.webzine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cover views inside the drawer; the drawer close listener reshows container and subtitleView.
 */
class CoverHolder extends BaseHolder {
    final ContentHolder parent;

    View container;
    ImageView cover;
    TextView titleView, dateView;
    TextView subtitleView;

    CoverHolder(ContentHolder parent) {
        super(parent.root);
        this.parent = parent;
    }
}
