/*
 * Maps each drawable name to a fixed int constant in a final class of public static final fields,
 * so each value is a compile-time constant that the Java compiler copies into every class reading
 * it, and an edited value reaches those readers only once they are recompiled. Unlike ColorRes and
 * IdRes, the 163 values here rise by exactly one with each declaration, from 2130837504 on the
 * first field to 2130837666 on the last, so a field's value equals 2130837504 plus its position
 * counted from zero.
 */
package com.weibo.resource;

public final class DrawableRes {
    /**
     * Position zero anchors the run: every later value is this one plus the number of declarations
     * above it, so a line inserted in the middle breaks the one-per-line pattern unless every
     * value below it is raised by one.
     */
    public final static int abs__ab_bottom_solid_dark_holo = 2130837504;
    public final static int abs__ab_bottom_solid_inverse_holo = 2130837505;
    public final static int abs__ab_bottom_solid_light_holo = 2130837506;
    public final static int abs__ab_bottom_transparent_dark_holo = 2130837507;
    public final static int abs__ab_bottom_transparent_light_holo = 2130837508;
    public final static int abs__ab_share_pack_holo_dark = 2130837509;
    public final static int abs__ab_share_pack_holo_light = 2130837510;
    public final static int abs__ab_solid_dark_holo = 2130837511;
    public final static int abs__ab_solid_light_holo = 2130837512;
    public final static int abs__ab_solid_shadow_holo = 2130837513;
    public final static int abs__ab_stacked_solid_dark_holo = 2130837514;
    public final static int abs__ab_stacked_solid_inverse_holo = 2130837515;
    public final static int abs__ab_stacked_solid_light_holo = 2130837516;
    public final static int abs__ab_stacked_transparent_dark_holo = 2130837517;
    public final static int abs__ab_stacked_transparent_light_holo = 2130837518;
    public final static int abs__ab_transparent_dark_holo = 2130837519;
    public final static int abs__ab_transparent_light_holo = 2130837520;
    public final static int abs__activated_background_holo_dark = 2130837521;
    public final static int abs__activated_background_holo_light = 2130837522;
    public final static int abs__btn_cab_done_default_holo_dark = 2130837523;
    public final static int abs__btn_cab_done_default_holo_light = 2130837524;
    public final static int abs__btn_cab_done_focused_holo_dark = 2130837525;
    public final static int abs__btn_cab_done_focused_holo_light = 2130837526;
    public final static int abs__btn_cab_done_holo_dark = 2130837527;
    public final static int abs__btn_cab_done_holo_light = 2130837528;
    public final static int abs__btn_cab_done_pressed_holo_dark = 2130837529;
    public final static int abs__btn_cab_done_pressed_holo_light = 2130837530;
    public final static int abs__cab_background_bottom_holo_dark = 2130837531;
    public final static int abs__cab_background_bottom_holo_light = 2130837532;
    public final static int abs__cab_background_top_holo_dark = 2130837533;
    public final static int abs__cab_background_top_holo_light = 2130837534;
    public final static int abs__dialog_bottom_holo_dark = 2130837535;
    public final static int abs__dialog_bottom_holo_light = 2130837536;
    public final static int abs__dialog_full_holo_dark = 2130837537;
    public final static int abs__dialog_full_holo_light = 2130837538;
    /**
     * The abs__ic_ group starts at position 35, giving 2130837504 + 35 = 2130837539; here each
     * _dark entry is followed by the matching _light entry one value higher, as with 2130837539
     * and 2130837540.
     */
    public final static int abs__ic_ab_back_holo_dark = 2130837539;
    public final static int abs__ic_ab_back_holo_light = 2130837540;
    public final static int abs__ic_cab_done_holo_dark = 2130837541;
    public final static int abs__ic_cab_done_holo_light = 2130837542;
    public final static int abs__ic_menu_moreoverflow_holo_dark = 2130837543;
    public final static int abs__ic_menu_moreoverflow_holo_light = 2130837544;
    public final static int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837545;
    public final static int abs__ic_menu_moreoverflow_normal_holo_light = 2130837546;
    public final static int abs__ic_menu_share_holo_dark = 2130837547;
    public final static int abs__ic_menu_share_holo_light = 2130837548;
    public final static int abs__item_background_holo_dark = 2130837549;
    public final static int abs__item_background_holo_light = 2130837550;
    /**
     * abs__list_activated_holo at position 47 has no dark or light suffix, and the list entries
     * from here to abs__list_selector_holo_light run from 2130837551 to 2130837563 with no gap.
     */
    public final static int abs__list_activated_holo = 2130837551;
    public final static int abs__list_divider_holo_dark = 2130837552;
    public final static int abs__list_divider_holo_light = 2130837553;
    public final static int abs__list_focused_holo = 2130837554;
    public final static int abs__list_longpressed_holo = 2130837555;
    public final static int abs__list_pressed_holo_dark = 2130837556;
    public final static int abs__list_pressed_holo_light = 2130837557;
    public final static int abs__list_selector_background_transition_holo_dark = 2130837558;
    public final static int abs__list_selector_background_transition_holo_light = 2130837559;
    public final static int abs__list_selector_disabled_holo_dark = 2130837560;
    public final static int abs__list_selector_disabled_holo_light = 2130837561;
    public final static int abs__list_selector_holo_dark = 2130837562;
    public final static int abs__list_selector_holo_light = 2130837563;
    public final static int abs__menu_dropdown_panel_holo_dark = 2130837564;
    public final static int abs__menu_dropdown_panel_holo_light = 2130837565;
    public final static int abs__progress_bg_holo_dark = 2130837566;
    public final static int abs__progress_bg_holo_light = 2130837567;
    public final static int abs__progress_horizontal_holo_dark = 2130837568;
    public final static int abs__progress_horizontal_holo_light = 2130837569;
    public final static int abs__progress_medium_holo = 2130837570;
    public final static int abs__progress_primary_holo_dark = 2130837571;
    public final static int abs__progress_primary_holo_light = 2130837572;
    public final static int abs__progress_secondary_holo_dark = 2130837573;
    public final static int abs__progress_secondary_holo_light = 2130837574;
    /**
     * The four abs__spinner_20_ and abs__spinner_48_ entries take positions 71 to 74, values
     * 2130837575 to 2130837578, before the abs__spinner_ab_ entries continue at 2130837579.
     */
    public final static int abs__spinner_20_inner_holo = 2130837575;
    public final static int abs__spinner_20_outer_holo = 2130837576;
    public final static int abs__spinner_48_inner_holo = 2130837577;
    public final static int abs__spinner_48_outer_holo = 2130837578;
    public final static int abs__spinner_ab_default_holo_dark = 2130837579;
    public final static int abs__spinner_ab_default_holo_light = 2130837580;
    public final static int abs__spinner_ab_disabled_holo_dark = 2130837581;
    public final static int abs__spinner_ab_disabled_holo_light = 2130837582;
    public final static int abs__spinner_ab_focused_holo_dark = 2130837583;
    public final static int abs__spinner_ab_focused_holo_light = 2130837584;
    public final static int abs__spinner_ab_holo_dark = 2130837585;
    public final static int abs__spinner_ab_holo_light = 2130837586;
    public final static int abs__spinner_ab_pressed_holo_dark = 2130837587;
    public final static int abs__spinner_ab_pressed_holo_light = 2130837588;
    /**
     * The abs__tab_ entries close the abs__ prefixed block of 93 constants, positions 0 to 92,
     * which ends at 2130837596 on abs__tab_unselected_pressed_holo.
     */
    public final static int abs__tab_indicator_ab_holo = 2130837589;
    public final static int abs__tab_indicator_holo = 2130837590;
    public final static int abs__tab_selected_focused_holo = 2130837591;
    public final static int abs__tab_selected_holo = 2130837592;
    public final static int abs__tab_selected_pressed_holo = 2130837593;
    public final static int abs__tab_unselected_focused_holo = 2130837594;
    public final static int abs__tab_unselected_holo = 2130837595;
    public final static int abs__tab_unselected_pressed_holo = 2130837596;
    /**
     * The first name without the abs__ prefix, add, takes position 93, so 2130837504 + 93 =
     * 2130837597; add, add_highlight and add_normal form a triple on three consecutive values, a
     * layout repeated by browser, comment, favorite, forward, ok, search and setting.
     */
    public final static int add = 2130837597;
    public final static int add_highlight = 2130837598;
    public final static int add_normal = 2130837599;
    public final static int app_icon = 2130837600;
    public final static int app_logo = 2130837601;
    public final static int arrow_down = 2130837602;
    public final static int arrow_up = 2130837603;
    public final static int bg_btn = 2130837604;
    public final static int bg_content = 2130837605;
    public final static int bg_delwords = 2130837606;
    public final static int bg_delwords_nor = 2130837607;
    public final static int bg_delwords_sel = 2130837608;
    public final static int bg_title = 2130837609;
    public final static int browser = 2130837610;
    public final static int browser_highlight = 2130837611;
    public final static int browser_normal = 2130837612;
    public final static int channel_background_default = 2130837613;
    /**
     * The close_ entries break the triple pattern: close_normal, close_press and close_selector
     * sit on 2130837614 to 2130837616, with no entry named plain close.
     */
    public final static int close_normal = 2130837614;
    public final static int close_press = 2130837615;
    public final static int close_selector = 2130837616;
    public final static int comment = 2130837617;
    public final static int comment_highlight = 2130837618;
    public final static int comment_normal = 2130837619;
    /**
     * The six cover_default_ entries occupy positions 116 to 121, that is 2130837620 to
     * 2130837625, each name differing only in its last segment.
     */
    public final static int cover_default_keji = 2130837620;
    public final static int cover_default_shijuezhi = 2130837621;
    public final static int cover_default_tiyu = 2130837622;
    public final static int cover_default_toutiao = 2130837623;
    public final static int cover_default_weibo = 2130837624;
    public final static int cover_default_yule = 2130837625;
    public final static int del_pic = 2130837626;
    public final static int dialog_bg = 2130837627;
    /**
     * divider_line, divider_line_dark and divider_line_with_arrow take 2130837628 to 2130837630; a
     * name that extends another is still a separate constant with its own value.
     */
    public final static int divider_line = 2130837628;
    public final static int divider_line_dark = 2130837629;
    public final static int divider_line_with_arrow = 2130837630;
    public final static int dota = 2130837631;
    public final static int favorite = 2130837632;
    public final static int favorite_highlight = 2130837633;
    public final static int favorite_normal = 2130837634;
    public final static int forward = 2130837635;
    public final static int forward_highlight = 2130837636;
    public final static int forward_normal = 2130837637;
    /**
     * head here is 2130837638 and favorite above is 2130837632, while IdRes declares its own head
     * as 2131427438 and favorite as 2131427441, so only the class qualifier picks which value a
     * caller gets.
     */
    public final static int head = 2130837638;
    /**
     * The five help_ entries run from 2130837639 to 2130837643 in declaration order.
     */
    public final static int help_dragdown = 2130837639;
    public final static int help_dragup = 2130837640;
    public final static int help_exit = 2130837641;
    public final static int help_hint = 2130837642;
    public final static int help_leftright = 2130837643;
    public final static int ic_pulltorefresh_arrow = 2130837644;
    /**
     * ic_title_star, ic_title_star_off and ic_title_star_on take 2130837645 to 2130837647, three
     * values for three names that share a stem.
     */
    public final static int ic_title_star = 2130837645;
    public final static int ic_title_star_off = 2130837646;
    public final static int ic_title_star_on = 2130837647;
    public final static int icon = 2130837648;
    public final static int icon_delwords = 2130837649;
    public final static int image_background = 2130837650;
    public final static int more_channels = 2130837651;
    public final static int ok = 2130837652;
    public final static int ok_highlight = 2130837653;
    public final static int ok_normal = 2130837654;
    public final static int refresh_dark = 2130837655;
    /**
     * refresh_heighlight is spelled as it stands; renaming it would stop every reference to the
     * old name from compiling, while its value 2130837656 stays the same.
     */
    public final static int refresh_heighlight = 2130837656;
    public final static int refresh_light = 2130837657;
    public final static int refresh_normal_dark = 2130837658;
    public final static int refresh_normal_light = 2130837659;
    public final static int search = 2130837660;
    public final static int search_highlight = 2130837661;
    public final static int search_normal = 2130837662;
    public final static int setting = 2130837663;
    public final static int setting_highlight = 2130837664;
    public final static int setting_normal = 2130837665;
    /**
     * title_logo is the last entry at position 162, giving 2130837504 + 162 = 2130837666, the
     * highest value in the class; a new entry appended after it at 2130837667 would keep the
     * one-step pattern.
     */
    public final static int title_logo = 2130837666;

}
