/*
 * Maps each colour name to a fixed int in a final class made only of public static final fields.
 * Each value is therefore a compile-time constant that the Java compiler copies into any class
 * reading it, so an edited value reaches those classes only after they are recompiled.
 */
package com.weibo.resource;

public final class ColorRes {
    /**
     * The 38 values fill the run from 2131165184 (transparent) to 2131165221
     * (abs__primary_text_holo_light) with no gap and no duplicate, but they are not in declaration
     * order, so a new entry cannot be numbered by reading the line above it.
     */
    public static final int abs__background_holo_dark = 2131165187;
    public static final int abs__background_holo_light = 2131165188;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131165191;
    public static final int abs__bright_foreground_disabled_holo_light = 2131165192;
    public static final int abs__bright_foreground_holo_dark = 2131165189;
    public static final int abs__bright_foreground_holo_light = 2131165190;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131165193;
    public static final int abs__bright_foreground_inverse_holo_light = 2131165194;
    public static final int abs__holo_blue_light = 2131165195;
    public static final int abs__primary_text_disable_only_holo_dark = 2131165218;
    public static final int abs__primary_text_disable_only_holo_light = 2131165219;
    public static final int abs__primary_text_holo_dark = 2131165220;
    public static final int abs__primary_text_holo_light = 2131165221;
    public static final int author = 2131165213;
    public static final int black = 2131165196;
    public static final int blue = 2131165202;
    public static final int bz_bg_green = 2131165209;
    public static final int bz_bg_yellow = 2131165210;
    public static final int bz_dark_green = 2131165206;
    public static final int bz_green = 2131165204;
    public static final int bz_text_green = 2131165207;
    public static final int bz_text_light_green = 2131165208;
    public static final int bz_yellow = 2131165205;
    public static final int dialog_title_blue = 2131165186;
    public static final int Gainsboro = 2131165198;
    public static final int lightgrey_background = 2131165200;
    public static final int orange = 2131165203;
    public static final int primary_text_dark = 2131165214;
    public static final int primary_text_light = 2131165216;
    public static final int secondary_text_dark = 2131165215;
    public static final int secondary_text_light = 2131165217;
    public static final int sky_blue = 2131165201;
    public static final int softgrey_background = 2131165199;
    public static final int text_num_gray = 2131165185;
    public static final int title_bg = 2131165211;
    public static final int title_fg = 2131165212;

    /**
     * transparent holds the lowest value in the run, 2131165184, and white sits between black
     * (2131165196) and Gainsboro (2131165198) in value, though it is declared last.
     */
    public static final int transparent = 2131165184;
    public static final int white = 2131165197;
}
