/*
 * Maps each view identifier name to a fixed int constant; the 128 values fill 2131427328 to
 * 2131427455 with no gap and no duplicate, but unlike DrawableRes and LayoutRes the declaration
 * order does not follow the value order. As public static final ints with constant initializers,
 * they are compile-time constants copied into any class that reads them, so a changed value
 * reaches those classes only when they are recompiled. Several names here repeat names in
 * DrawableRes or LayoutRes with different values.
 */
package com.weibo.resource;

public final class IdRes {
    /**
     * abs__action_bar (2131427362) sits one above abs__action_bar_container (2131427361) even
     * though it is declared first; the abs__ entries range from 2131427338 at abs__home to
     * 2131427366 at abs__action_mode_bar.
     */
    public static final int abs__action_bar = 2131427362;
    public static final int abs__action_bar_container = 2131427361;
    public static final int abs__action_bar_subtitle = 2131427345;
    public static final int abs__action_bar_title = 2131427344;
    public static final int abs__action_context_bar = 2131427363;
    public static final int abs__action_menu_divider = 2131427340;
    public static final int abs__action_menu_presenter = 2131427341;
    /**
     * abs__action_mode_bar shares its name with LayoutRes.abs__action_mode_bar, which is
     * 2130903046, so only the class qualifier tells the two apart.
     */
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
     * The action_ entries run from 2131427450 for action_setting to 2131427455 for action_search,
     * the highest value in the class, while actionBar sits just below at 2131427449; names
     * differing only by an underscore or a capital letter are separate fields.
     */
    public static final int actionBar = 2131427449;
    public static final int action_add_book = 2131427453;
    public static final int action_ok = 2131427454;
    public static final int action_refresh = 2131427451;
    public static final int action_repost = 2131427452;
    public static final int action_search = 2131427455;
    public static final int action_setting = 2131427450;
    public static final int actionComment = 2131427367;
    public static final int actionFavorite = 2131427369;
    public static final int actionForward = 2131427368;
    public static final int articalContent = 2131427388;
    public static final int arrowUp = 2131427426;
    public static final int barText = 2131427425;
    public static final int bookCover = 2131427372;
    public static final int bookLabel = 2131427373;
    public static final int bottomDivider = 2131427389;
    public static final int btnClose = 2131427415;
    public static final int btnLogout = 2131427378;
    public static final int btnSend = 2131427416;
    /**
     * commentName, commentTime and commentText take 2131427380, 2131427381 and 2131427382, an
     * order that differs from the one in which they are declared.
     */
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
    /**
     * head (2131427438) repeats a name from DrawableRes, where head is 2130837638.
     */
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
    /**
     * pager (2131427405) and pull_to_refresh_header (2131427406) also appear in LayoutRes as
     * 2130903086 and 2130903087; the pull_to_refresh_ identifiers run 2131427406 to 2131427410,
     * with pull_to_refresh_progress (2131427407) below pull_to_refresh_image (2131427408) even
     * though it is declared after it.
     */
    public static final int pager = 2131427405;
    public static final int pull_to_refresh_header = 2131427406;
    public static final int pull_to_refresh_image = 2131427408;
    public static final int pull_to_refresh_progress = 2131427407;
    public static final int pull_to_refresh_text = 2131427409;
    public static final int pull_to_refresh_updated_at = 2131427410;
    /**
     * retweetBlock, retweetHead, retweetName and retweetTime are consecutive in both declaration
     * and value, 2131427431 to 2131427434.
     */
    public static final int retweetBlock = 2131427431;
    public static final int retweetHead = 2131427432;
    public static final int retweetName = 2131427433;
    public static final int retweetTime = 2131427434;
    public static final int retweet_text = 2131427442;
    public static final int rlTitle = 2131427414;
    public static final int rlTotal = 2131427418;
    /**
     * scrollView (2131427443) and scroll_view (2131427437), like webview (2131427371) and web_view
     * (2131427400), are separate fields whose names differ only in case or an underscore.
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
    /**
     * toast (2131427429) has no tie in value to LayoutRes.toast (2130903096) despite the shared
     * name.
     */
    public static final int toast = 2131427429;
    public static final int tv_text_limit = 2131427420;
    /**
     * tweetHead, tweetName and tweetTime take 2131427374 to 2131427376, but tweetText, declared
     * between them, is 2131427435.
     */
    public static final int tweetHead = 2131427374;
    public static final int tweetName = 2131427375;
    public static final int tweetText = 2131427435;
    public static final int tweetTime = 2131427376;
    public static final int tweet_edit = 2131427411;
    public static final int useLogo = 2131427332;
    public static final int web_view = 2131427400;
    public static final int webview = 2131427371;
    /**
     * The ten lowest values, 2131427328 to 2131427337, belong to wrap_content, normal, listMode,
     * tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome, which are
     * scattered through the listing.
     */
    public static final int wrap_content = 2131427328;
}
