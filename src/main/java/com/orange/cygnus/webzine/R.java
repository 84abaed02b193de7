package com.orange.cygnus.webzine;

public final class R {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package 0x7f, type byte 0x04 for
     * this class, then the entry index. Code passes these to animation APIs, so never reuse or
     * hand-edit a value.
     */
    public static final class anim {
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
        public static final int modal_hold = 2130968589;
        public static final int modal_to_bottom = 2130968590;
        public static final int modal_to_right = 2130968591;
    }

    /**
     * The entry indices are not alphabetical. value_capacity_count is 0x0001 but theme is 0x0002, so
     * the numbers cannot be derived from name order.
     */
    public static final class array {
        /**
         * A display list and its value list are separate arrays. Code reading both must assume
         * position i in one matches position i in the other.
         */
        public static final int capacity_count=0x7f0e0000;
        public static final int theme=0x7f0e0002;
        public static final int value_capacity_count=0x7f0e0001;
        public static final int value_theme=0x7f0e0003;
    }

    /**
     * Attribute IDs share package 0x7f and type byte 0x01. The entry index is the low 16 bits, for
     * example titleTextStyle=0x7f010000 is entry 0 and expandActivityOverflowButtonDrawable=0x7f010050
     * is entry 0x50, which is 80.
     */
    public static final class attr {
        /**
         * Names with the abs prefix are used as they stand. Their meaning is defined where the
         * attribute is declared, not here.
         */
        public static final int absForceOverflow=0x7f010039;
        public static final int actionBarDivider=0x7f01000e;
        public static final int actionBarItemBackground=0x7f01000f;
        public static final int actionBarSize=0x7f01000d;
        public static final int actionBarSplitStyle=0x7f01000b;
        public static final int actionBarStyle=0x7f01000a;
        public static final int actionBarTabBarStyle=0x7f010007;
        public static final int actionBarTabStyle=0x7f010006;
        public static final int actionBarTabTextStyle=0x7f010008;
        public static final int actionBarWidgetTheme=0x7f01000c;
        public static final int actionButtonStyle=0x7f01002b;
        public static final int actionDropDownStyle=0x7f01002a;
        public static final int actionMenuTextAppearance=0x7f010010;
        public static final int actionMenuTextColor=0x7f010011;
        public static final int actionModeBackground=0x7f010014;
        public static final int actionModeCloseButtonStyle=0x7f010013;
        public static final int actionModeCloseDrawable=0x7f010016;
        public static final int actionModePopupWindowStyle=0x7f010018;
        public static final int actionModeShareDrawable=0x7f010017;
        public static final int actionModeSplitBackground=0x7f010015;
        public static final int actionModeStyle=0x7f010012;
        public static final int actionOverflowButtonStyle=0x7f010009;
        public static final int actionSpinnerItemStyle=0x7f010030;
        public static final int activatedBackgroundIndicator=0x7f010038;
        public static final int activityChooserViewStyle=0x7f010037;
        /**
         * Short names such as background, height, icon, title and divider are attributes of this
         * package, not android.R.attr. Resolving them through the platform namespace would read a
         * different attribute.
         */
        public static final int background=0x7f010002;
        public static final int backgroundSplit=0x7f010003;
        /**
         * backgroundStacked is entry 0x40 while background is 0x02. Entries are not grouped by name,
         * so do not infer related IDs by adding offsets.
         */
        public static final int backgroundStacked=0x7f010040;
        public static final int buttonStyleSmall=0x7f010019;
        public static final int customNavigationLayout=0x7f010041;
        public static final int displayOptions=0x7f01003b;
        public static final int divider=0x7f010005;
        public static final int dividerVertical=0x7f010029;
        public static final int dropDownListViewStyle=0x7f01002d;
        public static final int dropdownListPreferredItemHeight=0x7f01002f;
        public static final int expandActivityOverflowButtonDrawable=0x7f010050;
        public static final int headerBackground=0x7f01004a;
        public static final int height=0x7f010004;
        public static final int homeAsUpIndicator=0x7f01002c;
        public static final int homeLayout=0x7f010042;
        public static final int horizontalDivider=0x7f010048;
        public static final int icon=0x7f01003e;
        public static final int indeterminateProgressStyle=0x7f010044;
        public static final int initialActivityCount=0x7f01004f;
        public static final int itemBackground=0x7f01004b;
        public static final int itemIconDisabledAlpha=0x7f01004d;
        public static final int itemPadding=0x7f010046;
        public static final int itemTextAppearance=0x7f010047;
        public static final int listPopupWindowStyle=0x7f010036;
        public static final int listPreferredItemHeightSmall=0x7f010023;
        public static final int listPreferredItemPaddingLeft=0x7f010024;
        public static final int listPreferredItemPaddingRight=0x7f010025;
        public static final int logo=0x7f01003f;
        public static final int navigationMode=0x7f01003a;
        public static final int popupMenuStyle=0x7f01002e;
        public static final int preserveIconSpacing=0x7f01004e;
        public static final int progressBarPadding=0x7f010045;
        public static final int progressBarStyle=0x7f010043;
        public static final int spinnerDropDownItemStyle=0x7f010022;
        public static final int spinnerItemStyle=0x7f010021;
        public static final int subtitle=0x7f01003d;
        /**
         * subtitleTextStyle (0x01) and titleTextStyle (0x00) hold the lowest indices. Order in this
         * class follows names, not values.
         */
        public static final int subtitleTextStyle=0x7f010001;
        public static final int textAppearanceLargePopupMenu=0x7f01001b;
        public static final int textAppearanceListItemSmall=0x7f010026;
        public static final int textAppearanceSmall=0x7f01001d;
        public static final int textAppearanceSmallPopupMenu=0x7f01001c;
        public static final int textColorPrimary=0x7f01001e;
        public static final int textColorPrimaryDisableOnly=0x7f01001f;
        public static final int textColorPrimaryInverse=0x7f010020;
        public static final int title=0x7f01003c;
        public static final int titleTextStyle=0x7f010000;
        public static final int verticalDivider=0x7f010049;
        /**
         * The window* attributes are read from the theme. Their IDs are only meaningful inside a theme
         * or style lookup that uses this package.
         */
        public static final int windowActionBar=0x7f010032;
        public static final int windowActionBarOverlay=0x7f010033;
        public static final int windowActionModeOverlay=0x7f010034;
        public static final int windowAnimationStyle=0x7f01004c;
        public static final int windowContentOverlay=0x7f01001a;
        public static final int windowMinWidthMajor=0x7f010027;
        public static final int windowMinWidthMinor=0x7f010028;
        public static final int windowNoTitle=0x7f010031;
        public static final int windowSplitActionBar=0x7f010035;
    }

    /**
     * Boolean resource IDs use type byte 0x0c. The constant is a lookup key, not the flag itself, so
     * read the flag through Resources.getBoolean.
     */
    public static final class bool {
        public static final int abs__action_bar_embed_tabs=0x7f0c0000;
        public static final int abs__action_bar_expanded_action_views_exclusive=0x7f0c0002;
        public static final int abs__config_actionMenuItemAllCaps=0x7f0c0004;
        public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f0c0005;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f0c0003;
        public static final int abs__split_action_bar_is_narrow=0x7f0c0001;
    }

    /**
     * Color IDs use type byte 0x07. Each field is an ID, not an ARGB value, so pass it through
     * Resources or a context to get the actual color.
     */
    public static final class color {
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

    /**
     * Dimension IDs use type byte 0x08. Reading them with getDimension or getDimensionPixelSize
     * returns units already scaled for the device.
     */
    public static final class dimen {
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

    /**
     * Drawable IDs use type byte 0x02, and entries run from 0x00 to 0xa2 in name order. Adding a
     * drawable may shift later indices, so IDs must never be stored outside the running app, for
     * example in preferences or a database.
     */
    public static final class drawable {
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
        public static final int ic_action_add = 2130837667;
        public static final int ic_action_settings = 2130837668;
        public static final int ic_refresh_holo_dark = 2130837669;
    }

    /**
     * Holds the view and menu-item ids for this app and the abs__ views it uses. Code passes these to
     * findViewById or compares them with a clicked item's id. These are static final int constants, so
     * Java copies each value into every class that reads it when that class compiles. If a value
     * changes, every dependent class must be recompiled, or it will keep looking up the old number.
     */
    public static final class id {
        /**
         * Every value in this class must be distinct, because a lookup by id returns the first
         * matching view. The numbers are assigned by the resource build and are not in any meaningful
         * order. For example, abs__action_bar is 2131427362 and abs__action_bar_container is
         * 2131427361, so the two differ by one even though the names sort the other way.
         */
        public static final int abs__action_bar = 2131427362;
        public static final int abs__action_bar_container = 2131427361;
        public static final int abs__action_bar_subtitle = 2131427345;
        public static final int abs__action_bar_title = 2131427344;
        public static final int abs__action_context_bar = 2131427363;
        public static final int abs__action_menu_divider = 2131427340;
        public static final int abs__action_menu_presenter = 2131427341;
        public static final int abs__action_mode_bar = 2131427366;
        public static final int abs__action_mode_bar_stub = 2131427365;
        public static final int abs__action_mode_close_button = 2131427348;
        public static final int abs__activity_chooser_view_content = 2131427349;
        public static final int abs__checkbox = 2131427358;
        public static final int abs__content = 2131427357;
        public static final int abs__default_activity_button = 2131427352;
        public static final int abs__expand_activities_button = 2131427350;
        public static final int abs__home = 2131427338;
        public static final int abs__icon = 2131427354;
        public static final int abs__image = 2131427351;
        public static final int abs__imageButton = 2131427346;
        public static final int abs__list_item = 2131427353;
        public static final int abs__progress_circular = 2131427342;
        public static final int abs__progress_horizontal = 2131427343;
        public static final int abs__radio = 2131427360;
        public static final int abs__shortcut = 2131427359;
        public static final int abs__split_action_bar = 2131427364;
        public static final int abs__textButton = 2131427347;
        public static final int abs__title = 2131427355;
        public static final int abs__titleDivider = 2131427356;
        public static final int abs__up = 2131427339;
        /**
         * The app's own ids sit in the same number space as the abs__ ids. A hand-picked number here
         * could collide with one of them, so new ids belong in the layout or menu resources, not in
         * this file.
         */
        public static final int actionBar = 2131427449;
        public static final int actionComment = 2131427367;
        public static final int actionFavorite = 2131427369;
        public static final int actionForward = 2131427368;
        /**
         * The action_ ids are used as menu item ids. A menu handler that switches on item ids depends
         * on each of these staying unique across the whole class.
         */
        public static final int action_add_book = 2131427453;
        public static final int action_ok = 2131427454;
        public static final int action_refresh = 2131427451;
        public static final int action_repost = 2131427452;
        public static final int action_search = 2131427455;
        public static final int action_setting = 2131427450;
        public static final int arrowUp = 2131427426;
        public static final int articalContent = 2131427388;
        public static final int barText = 2131427425;
        public static final int bookCover = 2131427372;
        public static final int bookLabel = 2131427373;
        public static final int bottomDivider = 2131427389;
        public static final int btnClose = 2131427415;
        public static final int btnLogout = 2131427378;
        public static final int btnSend = 2131427416;
        public static final int commentName = 2131427380;
        public static final int commentText = 2131427382;
        public static final int commentTime = 2131427381;
        public static final int commentsList = 2131427447;
        public static final int commentsRefresh = 2131427448;
        public static final int commentsTitle = 2131427446;
        public static final int content = 2131427403;
        public static final int currentAccount = 2131427377;
        public static final int detailPage = 2131427387;
        public static final int disableHome = 2131427337;
        public static final int divider = 2131427379;
        public static final int etEdit = 2131427424;
        public static final int favorite = 2131427441;
        public static final int flPic = 2131427421;
        public static final int flipper = 2131427401;
        public static final int frontImage = 2131427383;
        public static final int frontPage = 2131427402;
        public static final int frontText1 = 2131427385;
        public static final int frontText2 = 2131427384;
        public static final int fullImagePage = 2131427393;
        public static final int gridview = 2131427395;
        public static final int halfImagePage = 2131427394;
        public static final int head = 2131427438;
        public static final int headlines = 2131427398;
        public static final int headlinesTitle = 2131427397;
        public static final int hint = 2131427404;
        public static final int homeAsUp = 2131427334;
        public static final int imageView = 2131427436;
        public static final int ivDelPic = 2131427423;
        public static final int ivImage = 2131427422;
        public static final int list = 2131427399;
        public static final int listMode = 2131427330;
        public static final int llImage = 2131427417;
        public static final int ll_text_limit_unit = 2131427419;
        public static final int logoImage = 2131427396;
        public static final int name = 2131427439;
        public static final int normal = 2131427329;
        public static final int pager = 2131427405;
        /**
         * The pull_to_refresh_ ids name parts of a single header layout. Code that looks them up
         * expects all five ids to be present in that inflated view.
         */
        public static final int pull_to_refresh_header = 2131427406;
        public static final int pull_to_refresh_image = 2131427408;
        public static final int pull_to_refresh_progress = 2131427407;
        public static final int pull_to_refresh_text = 2131427409;
        public static final int pull_to_refresh_updated_at = 2131427410;
        public static final int retweetBlock = 2131427431;
        public static final int retweetHead = 2131427432;
        public static final int retweetName = 2131427433;
        public static final int retweetTime = 2131427434;
        public static final int retweet_text = 2131427442;
        public static final int rlTitle = 2131427414;
        public static final int rlTotal = 2131427418;
        /**
         * scrollView and scroll_view are separate constants with different values, 2131427443 and
         * 2131427437. Using the wrong one makes findViewById return null instead of raising an error.
         * The same applies to webview and web_view.
         */
        public static final int scrollView = 2131427443;
        public static final int scroll_view = 2131427437;
        public static final int searchView = 2131427413;
        public static final int showCustom = 2131427336;
        public static final int showHome = 2131427333;
        public static final int showTitle = 2131427335;
        public static final int slideHandle = 2131427391;
        public static final int slidingContent = 2131427392;
        public static final int slidingContentRetweetText = 2131427445;
        public static final int slidingContentText = 2131427444;
        public static final int slidingDrawer = 2131427390;
        public static final int tabMode = 2131427331;
        public static final int text = 2131427430;
        public static final int text_limit = 2131427412;
        public static final int time = 2131427440;
        public static final int titleBar = 2131427386;
        public static final int titleProgress = 2131427427;
        public static final int titleRefresh = 2131427428;
        public static final int titleText = 2131427370;
        public static final int toast = 2131427429;
        public static final int tv_text_limit = 2131427420;
        public static final int tweetHead = 2131427374;
        public static final int tweetName = 2131427375;
        public static final int tweetText = 2131427435;
        public static final int tweetTime = 2131427376;
        public static final int tweet_edit = 2131427411;
        public static final int useLogo = 2131427332;
        public static final int web_view = 2131427400;
        public static final int webview = 2131427371;
        public static final int wrap_content = 2131427328;

        /**
         * This class is never instantiated. It only groups constants, and the empty public constructor
         * adds no behaviour.
         */
        public id()
        {
        }
        public static final int action_do_repost = 2131427456;
        public static final int action_settings = 2131427457;
        public static final int badge = 2131427458;
        public static final int book_grid_view = 2131427459;
        public static final int book_icon = 2131427460;
        public static final int book_loading_bar = 2131427461;
        public static final int book_name = 2131427462;
        public static final int bottom_bar = 2131427463;
        public static final int bottom_views = 2131427464;
        public static final int comment_date = 2131427465;
        public static final int comment_text = 2131427467;
        public static final int comments_panel = 2131427470;
        public static final int count = 2131427471;
        public static final int cover_image = 2131427472;
        public static final int date = 2131427473;
        public static final int detail_carousel = 2131427474;
        public static final int detail_page_info_button = 2131427475;
        public static final int drawer_holder = 2131427476;
        public static final int drawer_overlay = 2131427477;
        public static final int drawer_scroll = 2131427478;
        public static final int horizontalCarousel = 2131427479;
        public static final int label = 2131427481;
        public static final int left_panel = 2131427482;
        public static final int link_divider = 2131427483;
        public static final int link_panel = 2131427484;
        public static final int loading_views = 2131427485;
        public static final int main_cover_image = 2131427486;
        public static final int main_cover_summary = 2131427487;
        public static final int page_help_page_button = 2131427488;
        public static final int page_root = 2131427489;
        public static final int post_image = 2131427490;
        public static final int right_panel = 2131427491;
        public static final int scroll_divider = 2131427492;
        public static final int scroll_panels = 2131427493;
        public static final int subtitle_panel = 2131427494;
        public static final int subtitle_text = 2131427495;
        public static final int thumbnail = 2131427496;
        public static final int time_text = 2131427497;
        public static final int title = 2131427498;
        public static final int title_bar_title = 2131427499;
        public static final int title_button_reload = 2131427500;
        public static final int title_panel = 2131427501;
        public static final int title_text = 2131427502;
        public static final int top_bar = 2131427503;
        public static final int top_info = 2131427504;
        public static final int top_views = 2131427505;
        public static final int tweet_image = 2131427506;
        public static final int tweet_info_comment_button = 2131427507;
        public static final int tweet_info_comments_title = 2131427508;
        public static final int tweet_info_comments_view = 2131427509;
        public static final int tweet_info_like_button = 2131427510;
        public static final int tweet_info_repost_button = 2131427511;
        public static final int tweet_info_text_view = 2131427512;
        public static final int tweet_text = 2131427513;
        public static final int user_image = 2131427514;
        public static final int user_name = 2131427515;
        public static final int web_holder = 2131427516;
        public static final int book_search = 2131427517;
        public static final int channel_list = 2131427518;
        public static final int action_delete = 2131427519;
    }

    /**
     * Holds integer resource ids. The value is an id that refers to an integer resource, not the
     * integer itself.
     */
    public static final class integer {
        /**
         * Code must resolve this through Resources.getInteger to get the actual number.
         */
        public static final int abs__max_action_buttons = 2131558400;

        public integer()
        {
        }
    }

    /**
     * Holds layout resource ids for inflation. As with every R class, the values are inlined into
     * callers at compile time, so changing one requires a full rebuild.
     */
    public static final class layout {
        /**
         * The abs__ layouts come first and take the lowest numbers. The app's own layouts follow with
         * consecutive values, such as action_bar at 2130903060 and actionbar_title at 2130903061.
         * Adding or removing a layout can shift every later number.
         */
        public static final int abs__action_bar_home = 2130903040;
        public static final int abs__action_bar_tab = 2130903041;
        public static final int abs__action_bar_tab_bar_view = 2130903042;
        public static final int abs__action_bar_title_item = 2130903043;
        public static final int abs__action_menu_item_layout = 2130903044;
        public static final int abs__action_menu_layout = 2130903045;
        public static final int abs__action_mode_bar = 2130903046;
        public static final int abs__action_mode_close_item = 2130903047;
        public static final int abs__activity_chooser_view = 2130903048;
        public static final int abs__activity_chooser_view_list_item = 2130903049;
        public static final int abs__dialog_title_holo = 2130903050;
        public static final int abs__list_menu_item_checkbox = 2130903051;
        public static final int abs__list_menu_item_icon = 2130903052;
        public static final int abs__list_menu_item_layout = 2130903053;
        public static final int abs__list_menu_item_radio = 2130903054;
        public static final int abs__popup_menu_item_layout = 2130903055;
        public static final int abs__screen_action_bar = 2130903056;
        public static final int abs__screen_action_bar_overlay = 2130903057;
        public static final int abs__screen_simple = 2130903058;
        public static final int abs__screen_simple_overlay_action_mode = 2130903059;
        public static final int action_bar = 2130903060;
        public static final int actionbar_title = 2130903061;
        public static final int artical_content = 2130903062;
        public static final int authorize = 2130903063;
        public static final int book_item = 2130903064;
        public static final int bottom_bar = 2130903065;
        /**
         * bottom_bar_dark and bottom_bar_light are separate layouts. Code that picks between them by
         * theme must keep both resources present, or inflating the missing one fails at runtime.
         */
        public static final int bottom_bar_dark = 2130903066;
        public static final int bottom_bar_light = 2130903067;
        public static final int channel_group = 2130903068;
        public static final int channel_item = 2130903069;
        public static final int clear_authorize = 2130903070;
        /**
         * The comment list item also comes in a dark and a light variant. Each variant must define the
         * same child ids so that the shared lookup code works with either one.
         */
        public static final int comment_list_item_dark = 2130903071;
        public static final int comment_list_item_light = 2130903072;
        public static final int cover_full = 2130903073;
        public static final int cover_half = 2130903074;
        public static final int detail_page = 2130903075;
        public static final int front_page = 2130903076;
        public static final int full_image_page = 2130903077;
        public static final int half_image_page = 2130903078;
        public static final int headline_item = 2130903079;
        public static final int main = 2130903080;
        public static final int main_cover = 2130903081;
        public static final int my_weibo = 2130903082;
        public static final int oauth_web = 2130903083;
        public static final int page = 2130903084;
        public static final int page_help = 2130903085;
        public static final int pager = 2130903086;
        public static final int pull_to_refresh_header = 2130903087;
        public static final int repost_tweet = 2130903088;
        public static final int search_bar = 2130903089;
        public static final int share_mblog_view = 2130903090;
        public static final int sherlock_spinner_dropdown_item = 2130903091;
        public static final int sherlock_spinner_item = 2130903092;
        public static final int sliding_bar = 2130903093;
        public static final int title_bar_dark = 2130903094;
        public static final int title_bar_light = 2130903095;
        public static final int toast = 2130903096;
        public static final int tweet_content = 2130903097;
        public static final int tweet_detail_item = 2130903098;
        public static final int tweet_info = 2130903099;
        public static final int tweet_list = 2130903100;
        public static final int tweet_list_item = 2130903101;

        public layout()
        {
        }
        public static final int accordion_item = 2130903102;
        public static final int activity_detail_page = 2130903103;
        public static final int activity_main_cover = 2130903104;
        public static final int activity_myweibo = 2130903105;
        public static final int activity_page_help = 2130903106;
        public static final int activity_tweet_info = 2130903107;
        public static final int book_rack_item = 2130903108;
        public static final int channel_list_item = 2130903109;
        public static final int comment_item = 2130903110;
        public static final int content_screen = 2130903111;
        public static final int detail_screen = 2130903112;
        public static final int frontpage = 2130903113;
        public static final int post_item = 2130903114;
        public static final int tweet_detail_page = 2130903115;
        public static final int tweet_page = 2130903116;
        public static final int webzine = 2130903117;
        public static final int webzine_custom_navi = 2130903118;
        public static final int webzine_post_list_details = 2130903119;
        public static final int adding_book = 2130903120;
        public static final int activity_book_page = 2130903121;
        public static final int activity_comment_repost = 2130903122;
    }

    /**
     * Holds menu resource ids that are passed to a menu inflater. The item ids inside those menus come
     * from R$id, not from this class.
     */
    public static final class menu {
        public static final int book_activity = 2131689472;
        public static final int book_page_activity = 2131689473;
        public static final int detail_activity = 2131689474;
        public static final int list_fragment = 2131689475;
        public static final int main = 2131689476;

        public menu()
        {
        }
    }

    /**
     * Holds raw resource ids, which are opened as streams through Resources.openRawResource.
     */
    public static final class raw {
        /**
         * The number is only a handle for the channels file. Code gets the file's contents from
         * Resources, never from this value.
         */
        public static final int channels = 2131099648;

        public raw()
        {
        }
    }

    /**
     * Holds string resource ids. Each value is a handle that is resolved through getString, so the
     * text can vary by locale while the id stays the same.
     */
    public static final class string {
      public static final int about_contact = 2131296325;
      public static final int about_version = 2131296324;
      public static final int abs__action_bar_home_description = 2131296269;
      public static final int abs__action_bar_up_description = 2131296270;
      public static final int abs__action_menu_overflow_description = 2131296271;
      public static final int abs__action_mode_done = 2131296272;
      public static final int abs__activitychooserview_choose_application = 2131296276;
      public static final int abs__activity_chooser_view_dialog_title_default = 2131296274;
      public static final int abs__activity_chooser_view_see_all = 2131296273;
      public static final int abs__share_action_provider_share_with = 2131296275;
      public static final int abs__shareactionprovider_share_with = 2131296277;
      public static final int abs__shareactionprovider_share_with_application = 2131296278;
      public static final int accounts_sina = 2131296313;
      public static final int accounts_sina_summary = 2131296314;
      public static final int accounts_title = 2131296312;
      /**
       * Some strings here hold URIs rather than display text. Code that builds an Intent from one of
       * them depends on the resource holding a well-formed URI.
       */
      public static final int android_market_uri = 2131296329;
      public static final int app_name = 2131296261;
      public static final int attention = 2131296256;
      public static final int autoupdate_title = 2131296321;
      public static final int bind_current_account = 2131296304;
      public static final int bind_logout = 2131296305;
      public static final int bind_prompt1 = 2131296306;
      public static final int bind_prompt2 = 2131296307;
      public static final int build_revision = 2131296279;
      public static final int cancel = 2131296259;
      /**
       * capacity_count, capacity_title and their summary are separate ids. A preference screen that
       * pairs a title with a summary must use matching entries.
       */
      public static final int capacity_count = 2131296319;
      public static final int capacity_count_summary = 2131296320;
      public static final int capacity_title = 2131296318;
      public static final int channel_45 = 2131296345;
      public static final int channel_45_description = 2131296346;
      public static final int close = 2131296263;
      public static final int comment_null = 2131296303;
      public static final int comments_none = 2131296338;
      public static final int comments_refresh = 2131296337;
      public static final int comments_title = 2131296336;
      public static final int creating_favorite = 2131296302;
      public static final int del_pic = 2131296268;
      public static final int delete_all = 2131296257;
      public static final int dialog_delete_hint = 2131296341;
      public static final int dialog_delete_title = 2131296340;
      public static final int dialog_no_sd_hint = 2131296343;
      public static final int dialog_no_sd_title = 2131296342;
      public static final int download_task_fail = 2131296293;
      public static final int download_task_new_tweets = 2131296294;
      public static final int download_task_update = 2131296292;
      public static final int empty_favorites = 2131296309;
      public static final int empty_refresh = 2131296308;
      public static final int enable_autoupdate = 2131296322;
      public static final int enable_autoupdate_summary = 2131296323;
      public static final int gfan_uri = 2131296330;
      public static final int hello = 2131296260;
      /**
       * The misspelled names, such as maincover_headlines_seperator and send_sucess, are the real
       * resource names. Renaming one breaks every reference to it.
       */
      public static final int maincover_headlines_seperator = 2131296344;
      public static final int market_uri = 2131296331;
      public static final int menu_about = 2131296327;
      public static final int menu_setting = 2131296326;
      public static final int menu_share_us = 2131296328;
      public static final int ok = 2131296258;
      public static final int operation_fail = 2131296298;
      public static final int operation_success = 2131296297;
      public static final int please_login = 2131296265;
      public static final int prompt_connecting = 2131296281;
      public static final int prompt_waiting = 2131296280;
      /**
       * The pull_to_refresh_ labels match the pull-to-refresh header states: pull, release, refreshing
       * and tap. Code that switches the header text per state relies on all four ids.
       */
      public static final int pull_to_refresh_pull_label = 2131296332;
      public static final int pull_to_refresh_refreshing_label = 2131296334;
      public static final int pull_to_refresh_release_label = 2131296333;
      public static final int pull_to_refresh_tap_label = 2131296335;
      public static final int reposting = 2131296300;
      public static final int say_something = 2131296299;
      public static final int search_hint = 2131296339;
      public static final int send = 2131296262;
      public static final int send_failed = 2131296267;
      public static final int send_sucess = 2131296266;
      public static final int sending_comment = 2131296301;
      public static final int setting_title = 2131296311;
      public static final int share_dialog_title = 2131296264;
      public static final int text_limit = 2131296310;
      public static final int title_add = 2131296286;
      public static final int title_all = 2131296282;
      public static final int title_comment = 2131296296;
      public static final int title_favorite = 2131296283;
      public static final int title_repost = 2131296295;
      public static final int toast_add_favorite = 2131296284;
      public static final int toast_added = 2131296287;
      public static final int toast_auth_cancel = 2131296291;
      public static final int toast_auth_fail = 2131296290;
      public static final int toast_auth_success = 2131296289;
      public static final int toast_fail_to_added = 2131296288;
      public static final int toast_remove_favorite = 2131296285;
      public static final int ui_theme = 2131296316;
      public static final int ui_theme_summary = 2131296317;
      public static final int ui_title = 2131296315;

      /**
       * This class is never instantiated. It only groups constants.
       */
      public string()
      {
      }
        public static final int action_settings = 2131296347;
        public static final int authorize_cancel = 2131296348;
        public static final int authorize_ng = 2131296349;
        public static final int authorize_ok = 2131296350;
        public static final int book_t0_channel = 2131296351;
        public static final int detail_page_title = 2131296352;
        public static final int info_clearing_all_data = 2131296353;
        public static final int info_commenting = 2131296354;
        public static final int info_deleting = 2131296355;
        public static final int info_failure = 2131296356;
        public static final int info_fetching = 2131296357;
        public static final int info_reposting = 2131296358;
        public static final int info_success = 2131296359;
        public static final int main_cover_title_split = 2131296360;
        public static final int no_comments = 2131296361;
        public static final int remove_error = 2131296362;
        public static final int remove_title = 2131296363;
        public static final int remove_warning = 2131296364;
        public static final int sending = 2131296365;
        public static final int storage_error = 2131296366;
        public static final int storage_error_title = 2131296367;
        public static final int unfollow_result_ng = 2131296368;
        public static final int unfollow_result_ok = 2131296369;
        public static final int compose_comment = 2131296370;
        public static final int compose_repost = 2131296371;
        public static final int info_downloading = 2131296372;
    }

    /**
     * Holds style and theme ids, which are passed to setTheme or referenced from layouts. Like every R
     * constant, they are inlined at compile time.
     */
    public static final class style {
      /**
       * Names that use an underscore here correspond to dotted parent names in the style resources.
       * That naming is what lets a theme inherit from another.
       */
      public static final int AutoCompleteTextViewLight = 2131361885;
      public static final int ContentOverlay = 2131361792;
      public static final int DialogWindowTitle_Sherlock = 2131361844;
      public static final int DialogWindowTitle_Sherlock_Light = 2131361845;
      /**
       * Names with a triple underscore after Sherlock are base styles that other Sherlock styles build
       * on. Changing one affects every style derived from it.
       */
      public static final int Sherlock___TextAppearance_Small = 2131361864;
      public static final int Sherlock___Theme = 2131361867;
      public static final int Sherlock___Theme_DarkActionBar = 2131361869;
      public static final int Sherlock___Theme_Dialog = 2131361870;
      public static final int Sherlock___Theme_Light = 2131361868;
      public static final int Sherlock___Widget_ActionBar = 2131361794;
      public static final int Sherlock___Widget_ActionMode = 2131361815;
      public static final int Sherlock___Widget_ActivityChooserView = 2131361823;
      public static final int Sherlock___Widget_Holo_DropDownItem = 2131361834;
      public static final int Sherlock___Widget_Holo_ListView = 2131361831;
      public static final int Sherlock___Widget_Holo_Spinner = 2131361828;
      public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131361862;
      public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131361863;
      public static final int TextAppearance_Sherlock_Light_Small = 2131361866;
      public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361857;
      public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361859;
      public static final int TextAppearance_Sherlock_Small = 2131361865;
      public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361846;
      public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361849;
      public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361850;
      public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361847;
      public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361848;
      public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361853;
      public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361854;
      public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361851;
      public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361852;
      public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361861;
      public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361855;
      public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361856;
      public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361858;
      public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361860;
      public static final int Theme_ActionBarOverlay = 2131361881;
      /**
       * The app's own themes share this number space with the Sherlock styles. For example,
       * Theme_Light_Workaround is 2131361884 and Theme_Transparent is 2131361887, with two other
       * styles between them. A hard-coded number would break as soon as the styles are renumbered.
       */
      public static final int Theme_Light_Workaround = 2131361884;
      public static final int Theme_NoActionBar = 2131361882;
      /**
       * Theme_Sherlock and its Light, DarkActionBar, Dialog and ForceOverflow forms are separate ids.
       * An activity using a Sherlock action bar needs one of them, or another theme based on them, to
       * be applied before its content view is set.
       */
      public static final int Theme_Sherlock = 2131361871;
      public static final int Theme_Sherlock_Dialog = 2131361879;
      public static final int Theme_Sherlock_ForceOverflow = 2131361876;
      public static final int Theme_Sherlock_Light = 2131361872;
      public static final int Theme_Sherlock_Light_DarkActionBar = 2131361873;
      public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 2131361878;
      public static final int Theme_Sherlock_Light_Dialog = 2131361880;
      public static final int Theme_Sherlock_Light_ForceOverflow = 2131361877;
      public static final int Theme_Sherlock_Light_NoActionBar = 2131361875;
      public static final int Theme_Sherlock_NoActionBar = 2131361874;
      public static final int Theme_Transparent = 2131361887;
      public static final int Widget = 2131361793;
      public static final int Widget_DropDownItemLight = 2131361886;
      /**
       * Dark and Light Widget_Sherlock styles come in parallel pairs, some with an Inverse form as
       * well. A theme has to reference the entry that matches its own look, because nothing here pairs
       * them automatically.
       */
      public static final int Widget_Sherlock_ActionBar = 2131361795;
      public static final int Widget_Sherlock_ActionBar_Solid = 2131361796;
      public static final int Widget_Sherlock_ActionBar_TabBar = 2131361803;
      public static final int Widget_Sherlock_ActionBar_TabText = 2131361806;
      public static final int Widget_Sherlock_ActionBar_TabView = 2131361800;
      public static final int Widget_Sherlock_ActionButton = 2131361809;
      public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361811;
      public static final int Widget_Sherlock_ActionButton_Overflow = 2131361813;
      public static final int Widget_Sherlock_ActionMode = 2131361816;
      public static final int Widget_Sherlock_ActivityChooserView = 2131361824;
      public static final int Widget_Sherlock_Button_Small = 2131361826;
      public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361835;
      public static final int Widget_Sherlock_Light_ActionBar = 2131361797;
      public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361798;
      public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361799;
      public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361804;
      public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361805;
      public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361807;
      public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361808;
      public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361801;
      public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361802;
      public static final int Widget_Sherlock_Light_ActionButton = 2131361810;
      public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361812;
      public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361814;
      public static final int Widget_Sherlock_Light_ActionMode = 2131361817;
      public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361818;
      public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361825;
      public static final int Widget_Sherlock_Light_Button_Small = 2131361827;
      public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361836;
      public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361820;
      public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361833;
      public static final int Widget_Sherlock_Light_PopupMenu = 2131361822;
      public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361838;
      public static final int Widget_Sherlock_Light_ProgressBar = 2131361840;
      public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361842;
      public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361830;
      public static final int Widget_Sherlock_ListPopupWindow = 2131361819;
      public static final int Widget_Sherlock_ListView_DropDown = 2131361832;
      public static final int Widget_Sherlock_PopupMenu = 2131361821;
      public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361837;
      public static final int Widget_Sherlock_ProgressBar = 2131361839;
      public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361841;
      public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361829;
      public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361843;
      public static final int Widget_Styled_ActionBar = 2131361883;

      /**
       * This class is never instantiated. It only groups constants.
       */
      public style()
      {
      }
    }

    public static final class xml {
        public static final int settings = 2131034112;
    }
}
