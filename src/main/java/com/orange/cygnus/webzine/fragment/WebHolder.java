/*
 * Holds the over-scrolling web view embedded in a page's content area, linked to its content
 * holder.
 */
package com.orange.cygnus.webzine.fragment;

import com.orange.cygnus.webzine.ui.OverScrollWebView;

class WebHolder extends BaseHolder {
    final ContentHolder parent;

    // 嵌入在内容面板中的Web视图
    public OverScrollWebView webView;


    WebHolder(ContentHolder parent) {
        super(parent.root);
        this.parent = parent;
    }
}
