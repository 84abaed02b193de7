package com.orange.cygnus.webzine;

/**
 * Holds style and theme ids, which are passed to setTheme or referenced from layouts. Like every R
 * constant, they are inlined at compile time.
 */
public final class R$style {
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
  public R$style()
  {
  }
}
