package com.orange.cygnus.webzine;

/**
 * Holds menu resource ids that are passed to a menu inflater. The item ids inside those menus come
 * from R$id, not from this class.
 */
public final class R$menu {
    public static final int book_activity = 2131689472;
    public static final int book_page_activity = 2131689473;
    public static final int detail_activity = 2131689474;
    public static final int list_fragment = 2131689475;
    public static final int main = 2131689476;

    public R$menu()
    {
    }
}
