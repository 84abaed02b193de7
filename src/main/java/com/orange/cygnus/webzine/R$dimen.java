package com.orange.cygnus.webzine;

/**
 * Dimension IDs use type byte 0x08. Reading them with getDimension or getDimensionPixelSize
 * returns units already scaled for the device.
 */
public final class R$dimen {
    public static final int abs__action_bar_default_height=0x7f080009;
    public static final int abs__action_bar_icon_vertical_padding=0x7f08000a;
    public static final int abs__action_bar_subtitle_bottom_margin=0x7f08000e;
    public static final int abs__action_bar_subtitle_text_size=0x7f08000c;
    public static final int abs__action_bar_subtitle_top_margin=0x7f08000d;
    public static final int abs__action_bar_title_text_size=0x7f08000b;
    public static final int abs__action_button_min_width=0x7f08000f;
    public static final int abs__alert_dialog_title_height=0x7f080010;
    public static final int abs__config_prefDialogWidth=0x7f080008;
    public static final int abs__dialog_min_width_major=0x7f080011;
    public static final int abs__dialog_min_width_minor=0x7f080012;
    /**
     * action_button_min_width and abs__action_button_min_width are two distinct resources with
     * different IDs, 0x13 and 0x0f. Changing one does not affect the other.
     */
    public static final int action_button_min_width=0x7f080013;
    public static final int actionBarHeight=0x7f080016;
    public static final int authorBarHeight=0x7f080015;
    public static final int commentTextSize=0x7f08001a;
    public static final int contentTextSize=0x7f080019;
    public static final int dialog_bottom_margin=0x7f080003;
    public static final int dialog_btn_close_right_margin=0x7f080004;
    public static final int dialog_btn_close_top_margin=0x7f080005;
    /**
     * The dialog_* margins take the lowest indices (0x00 to 0x07), ahead of the names with the abs
     * prefix.
     */
    public static final int dialog_left_margin=0x7f080000;
    public static final int dialog_right_margin=0x7f080002;
    public static final int dialog_title_height=0x7f080007;
    public static final int dialog_title_logo_left_margin=0x7f080006;
    public static final int dialog_top_margin=0x7f080001;
    public static final int frontPageMargin=0x7f08001e;
    public static final int headIconSize=0x7f080017;
    public static final int headIconSizeSmall=0x7f080018;
    public static final int lineSpaceExtra=0x7f08001f;
    public static final int maincoverMargin=0x7f080020;
    public static final int nameSize=0x7f08001b;
    public static final int slidingBarHeight=0x7f080014;
    public static final int timeSize=0x7f08001c;
    public static final int titleTextSize=0x7f08001d;
}
