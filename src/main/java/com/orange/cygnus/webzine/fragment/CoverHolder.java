package com.orange.cygnus.webzine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Top info bar of the drawer; the drawer open listener hides subtitle and divider, the close
 * listener reshows them.
 */
class CoverHolder extends BaseHolder {
    final ContentHolder parent;

    View divider;
    ImageView image;
    TextView title, date;
    TextView subtitle;

    CoverHolder(ContentHolder parent) {
        super(parent.root);
        this.parent = parent;
    }
}
