package com.orange.cygnus.webzine;

/**
 * Drawable IDs use type byte 0x02, and entries run from 0x00 to 0xa2 in name order. Adding a
 * drawable may shift later indices, so IDs must never be stored outside the running app, for
 * example in preferences or a database.
 */
public final class R$drawable {
    /**
     * Names with the abs prefix come in _dark/_light pairs. Code that picks one by theme has to
     * keep both names in step.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    public static final int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static final int abs__ab_share_pack_holo_dark=0x7f020005;
    public static final int abs__ab_share_pack_holo_light=0x7f020006;
    public static final int abs__ab_solid_dark_holo=0x7f020007;
    public static final int abs__ab_solid_light_holo=0x7f020008;
    public static final int abs__ab_solid_shadow_holo=0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abs__ab_stacked_solid_inverse_holo=0x7f02000b;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000c;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000d;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000e;
    public static final int abs__ab_transparent_dark_holo=0x7f02000f;
    public static final int abs__ab_transparent_light_holo=0x7f020010;
    public static final int abs__activated_background_holo_dark=0x7f020011;
    public static final int abs__activated_background_holo_light=0x7f020012;
    /**
     * The btn_cab_done states (default, focused, pressed) appear here as separate drawables. The
     * combined abs__btn_cab_done_holo_* entry is listed separately.
     */
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020013;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020015;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020016;
    public static final int abs__btn_cab_done_holo_dark=0x7f020017;
    public static final int abs__btn_cab_done_holo_light=0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020019;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f02001a;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001b;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001c;
    public static final int abs__cab_background_top_holo_dark=0x7f02001d;
    public static final int abs__cab_background_top_holo_light=0x7f02001e;
    public static final int abs__dialog_bottom_holo_dark=0x7f02001f;
    public static final int abs__dialog_bottom_holo_light=0x7f020020;
    public static final int abs__dialog_full_holo_dark=0x7f020021;
    public static final int abs__dialog_full_holo_light=0x7f020022;
    public static final int abs__ic_ab_back_holo_dark=0x7f020023;
    public static final int abs__ic_ab_back_holo_light=0x7f020024;
    public static final int abs__ic_cab_done_holo_dark=0x7f020025;
    public static final int abs__ic_cab_done_holo_light=0x7f020026;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f020027;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f020028;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f020029;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002a;
    public static final int abs__ic_menu_share_holo_dark=0x7f02002b;
    public static final int abs__ic_menu_share_holo_light=0x7f02002c;
    public static final int abs__item_background_holo_dark=0x7f02002d;
    public static final int abs__item_background_holo_light=0x7f02002e;
    public static final int abs__list_activated_holo=0x7f02002f;
    public static final int abs__list_divider_holo_dark=0x7f020030;
    public static final int abs__list_divider_holo_light=0x7f020031;
    public static final int abs__list_focused_holo=0x7f020032;
    public static final int abs__list_longpressed_holo=0x7f020033;
    public static final int abs__list_pressed_holo_dark=0x7f020034;
    public static final int abs__list_pressed_holo_light=0x7f020035;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f020036;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020037;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020038;
    public static final int abs__list_selector_disabled_holo_light=0x7f020039;
    public static final int abs__list_selector_holo_dark=0x7f02003a;
    public static final int abs__list_selector_holo_light=0x7f02003b;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f02003c;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f02003d;
    public static final int abs__progress_bg_holo_dark=0x7f02003e;
    public static final int abs__progress_bg_holo_light=0x7f02003f;
    public static final int abs__progress_horizontal_holo_dark=0x7f020040;
    public static final int abs__progress_horizontal_holo_light=0x7f020041;
    public static final int abs__progress_medium_holo=0x7f020042;
    public static final int abs__progress_primary_holo_dark=0x7f020043;
    public static final int abs__progress_primary_holo_light=0x7f020044;
    public static final int abs__progress_secondary_holo_dark=0x7f020045;
    public static final int abs__progress_secondary_holo_light=0x7f020046;
    /**
     * The 20 and 48 in these names are part of the names and are used as they stand.
     */
    public static final int abs__spinner_20_inner_holo=0x7f020047;
    public static final int abs__spinner_20_outer_holo=0x7f020048;
    public static final int abs__spinner_48_inner_holo=0x7f020049;
    public static final int abs__spinner_48_outer_holo=0x7f02004a;
    public static final int abs__spinner_ab_default_holo_dark=0x7f02004b;
    public static final int abs__spinner_ab_default_holo_light=0x7f02004c;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f02004d;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f02004e;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f02004f;
    public static final int abs__spinner_ab_focused_holo_light=0x7f020050;
    public static final int abs__spinner_ab_holo_dark=0x7f020051;
    public static final int abs__spinner_ab_holo_light=0x7f020052;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f020053;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f020054;
    public static final int abs__tab_indicator_ab_holo=0x7f020055;
    public static final int abs__tab_indicator_holo=0x7f020056;
    public static final int abs__tab_selected_focused_holo=0x7f020057;
    public static final int abs__tab_selected_holo=0x7f020058;
    public static final int abs__tab_selected_pressed_holo=0x7f020059;
    public static final int abs__tab_unselected_focused_holo=0x7f02005a;
    public static final int abs__tab_unselected_holo=0x7f02005b;
    public static final int abs__tab_unselected_pressed_holo=0x7f02005c;
    /**
     * add, browser, comment, favorite, forward, ok, search and setting each have _highlight and
     * _normal companions. Code or layouts that switch between states must reference the matching
     * pair.
     */
    public static final int add=0x7f02005d;
    public static final int add_highlight=0x7f02005e;
    public static final int add_normal=0x7f02005f;
    public static final int app_icon=0x7f020060;
    public static final int app_logo=0x7f020061;
    public static final int arrow_down=0x7f020062;
    public static final int arrow_up=0x7f020063;
    public static final int bg_btn=0x7f020064;
    public static final int bg_content=0x7f020065;
    public static final int bg_delwords=0x7f020066;
    public static final int bg_delwords_nor=0x7f020067;
    public static final int bg_delwords_sel=0x7f020068;
    public static final int bg_title=0x7f020069;
    public static final int browser=0x7f02006a;
    public static final int browser_highlight=0x7f02006b;
    public static final int browser_normal=0x7f02006c;
    public static final int channel_background_default=0x7f02006d;
    public static final int close_normal=0x7f02006e;
    public static final int close_press=0x7f02006f;
    public static final int close_selector=0x7f020070;
    public static final int comment=0x7f020071;
    public static final int comment_highlight=0x7f020072;
    public static final int comment_normal=0x7f020073;
    /**
     * Each cover_default_* name ends in a channel suffix. Code that builds one of these names at
     * runtime, for example with getIdentifier, breaks if a drawable is renamed.
     */
    public static final int cover_default_keji=0x7f020074;
    public static final int cover_default_shijuezhi=0x7f020075;
    public static final int cover_default_tiyu=0x7f020076;
    public static final int cover_default_toutiao=0x7f020077;
    public static final int cover_default_weibo=0x7f020078;
    public static final int cover_default_yule=0x7f020079;
    public static final int del_pic=0x7f02007a;
    public static final int dialog_bg=0x7f02007b;
    public static final int divider_line=0x7f02007c;
    public static final int divider_line_dark=0x7f02007d;
    public static final int divider_line_with_arrow=0x7f02007e;
    /**
     * dota is used as it stands. Nothing shown here defines what it depicts.
     */
    public static final int dota=0x7f02007f;
    public static final int favorite=0x7f020080;
    public static final int favorite_highlight=0x7f020081;
    public static final int favorite_normal=0x7f020082;
    public static final int forward=0x7f020083;
    public static final int forward_highlight=0x7f020084;
    public static final int forward_normal=0x7f020085;
    public static final int head=0x7f020086;
    public static final int help_dragdown=0x7f020087;
    public static final int help_dragup=0x7f020088;
    public static final int help_exit=0x7f020089;
    public static final int help_hint=0x7f02008a;
    public static final int help_leftright=0x7f02008b;
    public static final int ic_pulltorefresh_arrow=0x7f02008c;
    public static final int ic_title_star=0x7f02008d;
    public static final int ic_title_star_off=0x7f02008e;
    public static final int ic_title_star_on=0x7f02008f;
    /**
     * drawable.icon (0x7f020090) is different from attr.icon (0x7f01003e). Passing one where the
     * other is expected resolves the wrong resource type.
     */
    public static final int icon=0x7f020090;
    public static final int icon_delwords=0x7f020091;
    public static final int image_background=0x7f020092;
    public static final int more_channels=0x7f020093;
    public static final int ok=0x7f020094;
    public static final int ok_highlight=0x7f020095;
    public static final int ok_normal=0x7f020096;
    public static final int refresh_dark=0x7f020097;
    /**
     * refresh_heighlight is spelled this way in the resource name, and references must match it
     * exactly.
     */
    public static final int refresh_heighlight=0x7f020098;
    public static final int refresh_light=0x7f020099;
    public static final int refresh_normal_dark=0x7f02009a;
    public static final int refresh_normal_light=0x7f02009b;
    public static final int search=0x7f02009c;
    public static final int search_highlight=0x7f02009d;
    public static final int search_normal=0x7f02009e;
    public static final int setting=0x7f02009f;
    public static final int setting_highlight=0x7f0200a0;
    public static final int setting_normal=0x7f0200a1;
    /**
     * title_logo has the last entry, 0xa2. A new drawable named after it alphabetically would take
     * 0xa3.
     */
    public static final int title_logo=0x7f0200a2;
}
