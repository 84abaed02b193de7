package com.orange.cygnus.webzine;

/**
 * Holds integer resource ids. The value is an id that refers to an integer resource, not the
 * integer itself.
 */
public final class R$integer {
    /**
     * Code must resolve this through Resources.getInteger to get the actual number.
     */
    public static final int abs__max_action_buttons = 2131558400;

    public R$integer()
    {
    }
}
