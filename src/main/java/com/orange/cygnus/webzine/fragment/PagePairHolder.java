package com.orange.cygnus.webzine.fragment;

/**
 * The page's two header layouts: top_views for a portrait picture, bottom_views for any other. Both
 * are created eagerly, so neither is ever null after construction.
 */
class PagePairHolder extends BaseHolder {
    final BookPageViews root;

    public PageItemHolder topHeader;
    public PageItemHolder bottomHeader;

    PagePairHolder(BookPageViews root) {
        super(root);
        this.root = root;
        topHeader = new PageItemHolder(this);
        bottomHeader = new PageItemHolder(this);
    }
}
