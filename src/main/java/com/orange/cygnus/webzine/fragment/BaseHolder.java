/*
 * Base for view holders: it keeps the owning BookPageViews and the holder's root view, which stays
 * null until it is assigned.
 */
package com.orange.cygnus.webzine.fragment;

import android.view.View;

class BaseHolder {
    final BookPageViews owner;

    View rootView;

    BaseHolder(BookPageViews owner) {
        this.owner = owner;
    }
}
