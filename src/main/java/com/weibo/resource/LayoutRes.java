/*
 * Maps each layout name to a fixed int constant; like DrawableRes, the 62 values rise by one per
 * declaration, from 2130903040 to 2130903101, so a field's value is 2130903040 plus its zero-based
 * position. As public static final ints with constant initializers they are compile-time constants
 * copied into the classes that read them, which see an edited value only after recompiling.
 */
package com.weibo.resource;

public final class LayoutRes {
    /**
     * This is position zero; the 20 abs__ entries take positions 0 to 19, ending at
     * abs__screen_simple_overlay_action_mode with 2130903059.
     */
    public final static int abs__action_bar_home = 2130903040;
    public final static int abs__action_bar_tab = 2130903041;
    public final static int abs__action_bar_tab_bar_view = 2130903042;
    public final static int abs__action_bar_title_item = 2130903043;
    public final static int abs__action_menu_item_layout = 2130903044;
    public final static int abs__action_menu_layout = 2130903045;
    /**
     * abs__action_mode_bar here is 2130903046, a different value from IdRes.abs__action_mode_bar
     * (2131427366).
     */
    public final static int abs__action_mode_bar = 2130903046;
    public final static int abs__action_mode_close_item = 2130903047;
    public final static int abs__activity_chooser_view = 2130903048;
    public final static int abs__activity_chooser_view_list_item = 2130903049;
    public final static int abs__dialog_title_holo = 2130903050;
    public final static int abs__list_menu_item_checkbox = 2130903051;
    public final static int abs__list_menu_item_icon = 2130903052;
    public final static int abs__list_menu_item_layout = 2130903053;
    public final static int abs__list_menu_item_radio = 2130903054;
    public final static int abs__popup_menu_item_layout = 2130903055;
    public final static int abs__screen_action_bar = 2130903056;
    public final static int abs__screen_action_bar_overlay = 2130903057;
    public final static int abs__screen_simple = 2130903058;
    public final static int abs__screen_simple_overlay_action_mode = 2130903059;
    public final static int action_bar = 2130903060;
    public final static int actionbar_title = 2130903061;
    public final static int artical_content = 2130903062;
    public final static int authorize = 2130903063;
    public final static int book_item = 2130903064;
    public final static int bottom_bar = 2130903065;
    /**
     * bottom_bar_dark and bottom_bar_light follow bottom_bar at 2130903066 and 2130903067; the
     * comment_list_item_, cover_ and title_bar_ pairs likewise sit on adjacent values.
     */
    public final static int bottom_bar_dark = 2130903066;
    public final static int bottom_bar_light = 2130903067;
    public final static int channel_group = 2130903068;
    public final static int channel_item = 2130903069;
    public final static int clear_authorize = 2130903070;
    public final static int comment_list_item_dark = 2130903071;
    public final static int comment_list_item_light = 2130903072;
    public final static int cover_full = 2130903073;
    public final static int cover_half = 2130903074;
    public final static int detail_page = 2130903075;
    public final static int front_page = 2130903076;
    public final static int full_image_page = 2130903077;
    public final static int half_image_page = 2130903078;
    public final static int headline_item = 2130903079;
    /**
     * main is at position 40, so 2130903040 + 40 = 2130903080.
     */
    public final static int main = 2130903080;
    public final static int main_cover = 2130903081;
    public final static int my_weibo = 2130903082;
    public final static int oauth_web = 2130903083;
    public final static int page = 2130903084;
    public final static int page_help = 2130903085;
    /**
     * pager, pull_to_refresh_header and toast also name IdRes fields, with values 2131427405,
     * 2131427406 and 2131427429 there against 2130903086, 2130903087 and 2130903096 here.
     */
    public final static int pager = 2130903086;
    public final static int pull_to_refresh_header = 2130903087;
    public final static int repost_tweet = 2130903088;
    public final static int search_bar = 2130903089;
    public final static int share_mblog_view = 2130903090;
    public final static int sherlock_spinner_dropdown_item = 2130903091;
    public final static int sherlock_spinner_item = 2130903092;
    public final static int sliding_bar = 2130903093;
    public final static int title_bar_dark = 2130903094;
    public final static int title_bar_light = 2130903095;
    public final static int toast = 2130903096;
    public final static int tweet_content = 2130903097;
    public final static int tweet_detail_item = 2130903098;
    public final static int tweet_info = 2130903099;
    public final static int tweet_list = 2130903100;
    /**
     * tweet_list_item is the last entry at position 61 and holds the highest value, 2130903101; a
     * new layout appended at 2130903102 would keep the one-step pattern.
     */
    public final static int tweet_list_item = 2130903101;
}
