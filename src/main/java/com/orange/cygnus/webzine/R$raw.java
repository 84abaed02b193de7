package com.orange.cygnus.webzine;

/**
 * Holds raw resource ids, which are opened as streams through Resources.openRawResource.
 */
public final class R$raw {
    /**
     * The number is only a handle for the channels file. Code gets the file's contents from
     * Resources, never from this value.
     */
    public static final int channels = 2131099648;

    public R$raw()
    {
    }
}
