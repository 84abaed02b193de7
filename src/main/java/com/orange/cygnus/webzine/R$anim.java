package com.orange.cygnus.webzine;

/**
 * Each value follows the Android resource ID layout 0xPPTTEEEE: package 0x7f, type byte 0x04 for
 * this class, then the entry index. Code passes these to animation APIs, so never reuse or
 * hand-edit a value.
 */
public final class R$anim {
    public static final int fade_in=0x7f040000;
    public static final int hold=0x7f040001;
    public static final int push_down_in=0x7f040002;
    public static final int push_down_out=0x7f040003;
    public static final int push_left_in=0x7f040004;
    public static final int push_left_out=0x7f040005;
    public static final int push_right_in=0x7f040006;
    public static final int push_right_out=0x7f040007;
    public static final int push_up_in=0x7f040008;
    public static final int push_up_out=0x7f040009;
    public static final int shrink=0x7f04000a;
    public static final int zoom_enter=0x7f04000b;
    public static final int zoom_exit=0x7f04000c;
}
