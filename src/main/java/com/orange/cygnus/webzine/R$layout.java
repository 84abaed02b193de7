package com.orange.cygnus.webzine;

/**
 * Holds layout resource ids for inflation. As with every R class, the values are inlined into
 * callers at compile time, so changing one requires a full rebuild.
 */
public final class R$layout {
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

    public R$layout()
    {
    }
}
