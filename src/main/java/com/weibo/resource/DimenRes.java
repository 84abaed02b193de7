/*
 * Maps each dimension name to a fixed int constant; the 33 values run without gap or duplicate
 * from 2131230720 to 2131230752. Because they are compile-time constants, any class reading them
 * keeps its own copy until it is recompiled.
 */
package com.weibo.resource;

public final class DimenRes {
	/**
	 * final static and static final mean the same thing in Java, so the two modifier orders used
	 * in this class make no difference to these fields.
	 */
	public final static int abs__action_bar_default_height = 2131230729;
	public final static int abs__action_bar_icon_vertical_padding = 2131230730;
	public final static int abs__action_bar_subtitle_bottom_margin = 2131230734;
	public final static int abs__action_bar_subtitle_text_size = 2131230732;
	public final static int abs__action_bar_subtitle_top_margin = 2131230733;
	public final static int abs__action_bar_title_text_size = 2131230731;
	public final static int abs__action_button_min_width = 2131230735;
	public final static int abs__alert_dialog_title_height = 2131230736;
	public final static int abs__config_prefDialogWidth = 2131230728;
	public final static int abs__dialog_min_width_major = 2131230737;
	public final static int abs__dialog_min_width_minor = 2131230738;
	public final static int dialog_btn_close_right_margin = 2131230724;
	public final static int dialog_btn_close_top_margin = 2131230725;
	public final static int dialog_title_height = 2131230727;
	public final static int dialog_title_logo_left_margin = 2131230726;
	public static final int dialog_bottom_margin = 2131230723;
	public static final int dialog_left_margin = 2131230720;
	public static final int dialog_top_margin = 2131230721;
	public static final int dialog_right_margin = 2131230722;

	/**
	 * The entries from here down take consecutive values in declaration order, from
	 * action_button_min_width at 2131230739 to maincoverMargin at 2131230752, which starts one
	 * above the highest value declared above, abs__dialog_min_width_minor at 2131230738.
	 */
	public static final int action_button_min_width = 2131230739;
	public static final int slidingBarHeight = 2131230740;
	public static final int authorBarHeight = 2131230741;
	public static final int actionBarHeight = 2131230742;
	public static final int headIconSize = 2131230743;
	public static final int headIconSizeSmall = 2131230744;
	public static final int contentTextSize = 2131230745;
	public static final int commentTextSize = 2131230746;
	public static final int nameSize = 2131230747;
	public static final int timeSize = 2131230748;
	public static final int titleTextSize = 2131230749;
	public static final int frontPageMargin = 2131230750;
	public static final int lineSpaceExtra = 2131230751;
	public static final int maincoverMargin = 2131230752;
}
