package com.orange.cygnus.webzine;

/**
 * Color IDs use type byte 0x07. Each field is an ID, not an ARGB value, so pass it through
 * Resources or a context to get the actual color.
 */
public final class R$color {
    /**
     * Gainsboro is the only capitalized name, and code must reference it with that exact case.
     */
    public static final int Gainsboro=0x7f07000e;
    public static final int abs__background_holo_dark=0x7f070003;
    public static final int abs__background_holo_light=0x7f070004;
    public static final int abs__bright_foreground_disabled_holo_dark=0x7f070007;
    public static final int abs__bright_foreground_disabled_holo_light=0x7f070008;
    public static final int abs__bright_foreground_holo_dark=0x7f070005;
    public static final int abs__bright_foreground_holo_light=0x7f070006;
    public static final int abs__bright_foreground_inverse_holo_dark=0x7f070009;
    public static final int abs__bright_foreground_inverse_holo_light=0x7f07000a;
    public static final int abs__holo_blue_light=0x7f07000b;
    /**
     * The four primary_text entries with the abs prefix hold the highest indices (0x22 to 0x25).
     * Where each comes from, and whether it is a plain color or a selector, is not visible here.
     */
    public static final int abs__primary_text_disable_only_holo_dark=0x7f070022;
    public static final int abs__primary_text_disable_only_holo_light=0x7f070023;
    public static final int abs__primary_text_holo_dark=0x7f070024;
    public static final int abs__primary_text_holo_light=0x7f070025;
    public static final int author=0x7f07001d;
    public static final int black=0x7f07000c;
    public static final int blue=0x7f070012;
    public static final int bz_bg_green=0x7f070019;
    public static final int bz_bg_yellow=0x7f07001a;
    public static final int bz_dark_green=0x7f070016;
    public static final int bz_green=0x7f070014;
    public static final int bz_text_green=0x7f070017;
    public static final int bz_text_light_green=0x7f070018;
    public static final int bz_yellow=0x7f070015;
    public static final int dialog_title_blue=0x7f070002;
    public static final int lightgrey_background=0x7f070010;
    public static final int orange=0x7f070013;
    public static final int primary_text_dark=0x7f07001e;
    public static final int primary_text_light=0x7f070020;
    public static final int secondary_text_dark=0x7f07001f;
    public static final int secondary_text_light=0x7f070021;
    public static final int sky_blue=0x7f070011;
    public static final int softgrey_background=0x7f07000f;
    public static final int text_num_gray=0x7f070001;
    public static final int title_bg=0x7f07001b;
    public static final int title_fg=0x7f07001c;
    /**
     * transparent holds entry 0, so its full ID is 0x7f070000. That is still a valid nonzero ID,
     * not an empty value.
     */
    public static final int transparent=0x7f070000;
    public static final int white=0x7f07000d;
}
