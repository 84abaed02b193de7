/*
 * Holds integer identifiers for text entries as public static final int fields, so each value is a
 * compile-time constant that javac copies into any class reading it, and a changed number reaches
 * such a class only after that class is recompiled too. The 91 values run without a gap from
 * 2131296256 to 2131296346 and none repeats. The fields are declared in topic groups rather than
 * in numeric order. No field depends on another and nothing is computed at run time.
 */
package com.weibo.resource;

/**
 * Being final and holding only static constants, the class keeps no state, so every read of a
 * field yields exactly the value written here.
 */
public final class StringResources {

	/**
	 * app_name is one above hello although it is declared first, so declaration order here does
	 * not follow the numbering and a new value cannot be taken from the line above it.
	 */
	public static final int app_name = 2131296261;
	public static final int hello = 2131296260;
	
	/**
	 * This group holds 2131296258, 2131296259, 2131296256, 2131296265, 2131296257 and 2131296268,
	 * which is not a run; the gaps between them belong to fields declared in other groups.
	 */
	public static final int ok = 2131296258;
    public static final int cancel = 2131296259;
	public static final int attention = 2131296256;
    public static final int please_login = 2131296265;
	public static final int delete_all = 2131296257;
    public static final int del_pic = 2131296268;
	
	/**
	 * These five fill 2131296262 to 2131296267 except 2131296265, which please_login above already
	 * holds, so groups in this class interleave in the numbering.
	 */
	public static final int share_dialog_title = 2131296264;
	public static final int send = 2131296262;
	public static final int close = 2131296263;
	public static final int send_sucess = 2131296266;
	public static final int send_failed = 2131296267;
	
	/**
	 * build_revision at 2131296279 follows the block 2131296269 to 2131296278 declared near the
	 * end of the class; from here each field is one above the field declared before it, up to
	 * dialog_no_sd_hint at 2131296343.
	 */
	public static final int build_revision = 2131296279;
	
	public static final int prompt_waiting = 2131296280;
	public static final int prompt_connecting = 2131296281;
	public static final int title_all = 2131296282;
	public static final int title_favorite = 2131296283;
	public static final int toast_add_favorite = 2131296284;
	public static final int toast_remove_favorite = 2131296285;
	public static final int title_add = 2131296286;
	public static final int toast_added = 2131296287;
	public static final int toast_fail_to_added = 2131296288;
	public static final int toast_auth_success = 2131296289;
	public static final int toast_auth_fail = 2131296290;
	public static final int toast_auth_cancel = 2131296291;
	
	public static final int download_task_update = 2131296292;
	public static final int download_task_fail = 2131296293;
	public static final int download_task_new_tweets = 2131296294;
	
	public static final int title_repost = 2131296295;
	public static final int title_comment = 2131296296;
	
	public static final int operation_success = 2131296297;
	public static final int operation_fail = 2131296298;
	public static final int say_something = 2131296299;
	public static final int reposting = 2131296300;
	
	public static final int sending_comment = 2131296301;
	public static final int creating_favorite = 2131296302;
	
	public static final int comment_null = 2131296303;
	
	public static final int bind_current_account = 2131296304;
	public static final int bind_logout = 2131296305;
	public static final int bind_prompt1 = 2131296306;
	public static final int bind_prompt2 = 2131296307;
	
	public static final int empty_refresh = 2131296308;
	
	public static final int empty_favorites = 2131296309;
	public static final int text_limit = 2131296310;
	
	// title
	public static final int setting_title = 2131296311;
	public static final int accounts_title = 2131296312;
	
	// accounts
	public static final int accounts_sina = 2131296313;
	public static final int accounts_sina_summary = 2131296314;	
	
	//ui
	public static final int ui_title = 2131296315;
	public static final int ui_theme = 2131296316;
	public static final int ui_theme_summary = 2131296317;
	
	// capacity
	public static final int capacity_title = 2131296318;
	public static final int capacity_count = 2131296319;
	public static final int capacity_count_summary = 2131296320;
	public static final int autoupdate_title = 2131296321;
	public static final int enable_autoupdate = 2131296322;
	public static final int enable_autoupdate_summary = 2131296323;
	
	// about
	public static final int about_version = 2131296324;
	public static final int about_contact = 2131296325;
	public static final int menu_setting = 2131296326;
	public static final int menu_about = 2131296327;
	public static final int menu_share_us = 2131296328;
	
	public static final int android_market_uri = 2131296329;
	public static final int gfan_uri = 2131296330;
	public static final int market_uri = 2131296331;
	
		
	public static final int pull_to_refresh_pull_label = 2131296332;
	public static final int pull_to_refresh_release_label = 2131296333;
	public static final int pull_to_refresh_refreshing_label = 2131296334;
	public static final int pull_to_refresh_tap_label = 2131296335;
	
	public static final int comments_title = 2131296336;
	public static final int comments_refresh = 2131296337;
	public static final int comments_none = 2131296338;
	
	public static final int search_hint = 2131296339;
	
	public static final int dialog_delete_title = 2131296340;
	public static final int dialog_delete_hint = 2131296341;
	
	public static final int dialog_no_sd_title = 2131296342;
	public static final int dialog_no_sd_hint = 2131296343;
	
	// ActionBar Sherlock
	public static final int abs__action_bar_home_description = 2131296269;
	public static final int abs__action_bar_up_description = 2131296270;
	public static final int abs__action_menu_overflow_description = 2131296271;
	public static final int abs__action_mode_done = 2131296272;
	public static final int abs__activity_chooser_view_see_all = 2131296273;
	public static final int abs__activity_chooser_view_dialog_title_default = 2131296274;
	public static final int abs__share_action_provider_share_with = 2131296275;
	
	public static final int abs__activitychooserview_choose_application = 2131296276;
	public static final int abs__shareactionprovider_share_with = 2131296277;
	public static final int abs__shareactionprovider_share_with_application = 2131296278;
	

	
	/**
	 * These three continue from dialog_no_sd_hint at 2131296343 and end the run at 2131296346, so
	 * any value from 2131296256 to 2131296346 already belongs to a field here, and two equal
	 * values would clash as labels in one switch.
	 */
	public static final int maincover_headlines_seperator = 2131296344;
	public static final int channel_45 = 2131296345;
	public static final int channel_45_description = 2131296346;
}
