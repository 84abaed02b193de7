package com.orange.cygnus.webzine.fragment;

/**
 * Header holder for the previous and next page previews; both are created eagerly, so neither is
 * ever null after construction.
 */
class PagePairHolder extends BaseHolder {
    final BookPageViews root;

    public PageItemHolder previousPage;
    public PageItemHolder nextPage;

    PagePairHolder(BookPageViews root) {
        super(root);
        this.root = root;
        previousPage = new PageItemHolder(this);
        nextPage = new PageItemHolder(this);
    }
}
