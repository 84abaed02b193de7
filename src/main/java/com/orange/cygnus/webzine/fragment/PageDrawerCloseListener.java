package com.orange.cygnus.webzine.fragment;

import android.view.View;
import android.widget.SlidingDrawer;

/**
 * Reacts when the sliding drawer on a page finishes closing, bringing back the top info views of
 * that page's content holder.
 */
class PageDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final BookPageFragment fragment;
    final ContentHolder holder;

    PageDrawerCloseListener(BookPageFragment fragment, ContentHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onDrawerClosed() {
        // 抽屉被关闭，重新显示封面上的视图。
        View v = holder.drawerHolder.topInfo.subtitle;
        // Both the subtitle and the divider are shown again, in this order.
        v.setVisibility(View.VISIBLE);
        v = holder.drawerHolder.topInfo.divider;
        v.setVisibility(View.VISIBLE);
    }
}
