/*
 * Groups a page's content: the embedded web view holder and the sliding drawer holder, both linked
 * back to this holder and to the page.
 */
package com.orange.cygnus.webzine.fragment;

class ContentHolder extends BaseHolder {
    final BookPageViews root;

    WebHolder webHolder;
    DrawerHolder drawerHolder;

    ContentHolder(BookPageViews root) {
        super(root);
        this.root = root;
        // 子面板需要用到root，因此在其赋值之后再创建
        webHolder = new WebHolder(this);
        drawerHolder = new DrawerHolder(this);
    }
}
