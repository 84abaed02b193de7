/*
 * Holds the sliding drawer together with its top info and list holders. The expanded flag starts
 * false and decides how DrawerToggleListener and BookPageViews.closeDrawerIfOpen react.
 */
package com.orange.cygnus.webzine.fragment;

import android.widget.SlidingDrawer;

class DrawerHolder extends BaseHolder {
    final ContentHolder parent;

    SlidingDrawer drawer;
    CoverHolder topInfo;
    ListHolder list;
    boolean expanded = false;
    boolean locked;

    DrawerHolder(ContentHolder parent) {
        super(parent.root);
        this.parent = parent;

        // Both children get the content holder as parent, not this drawer holder.
        topInfo = new CoverHolder(parent);
        list = new ListHolder(parent);
    }
}
