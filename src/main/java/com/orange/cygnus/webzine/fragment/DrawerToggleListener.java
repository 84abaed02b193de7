/*
 * Handles the navigate callback for a page's content. A drawer that is not fully expanded is
 * closed first; only a fully expanded drawer passes the event on to the fragment's over-scroll
 * listener.
 */
package com.orange.cygnus.webzine.fragment;

import com.orange.cygnus.webzine.ui.DetailCloseListener;

class DrawerToggleListener implements DetailCloseListener {
    final BookPageFragment fragment;
    final ContentHolder holder;

    DrawerToggleListener(BookPageFragment fragment, ContentHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onNavigate() {
        // 抽屉未完全展开时，先关闭抽屉
        if (!holder.drawerHolder.expanded) {
            holder.drawerHolder.drawer.animateClose();
        } else {
            // 抽屉完全展开时，交给页面的监听器处理。
            fragment.getOverScrollListener().onNavigate();
        }
    }
}
