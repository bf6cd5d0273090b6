/*
 * Holds string resource identifiers as compile-time constant ints, each 0, in a class that cannot
 * be instantiated. Every field is a constant variable, so code using them gets the literal 0
 * compiled in and never loads this class for that. The static block passes the class and a fixed
 * int to StringLookup.register. It runs only when the class is initialized by other means, such as
 * reflection or Class.forName.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

public final class R$string {
  /**
   * Every field below holds the same value, 0, so code that keys on these IDs, for example in a
   * map, cannot tell them apart.
   */
  public static final int abc_action_bar_home_description = 0;
  
  public static final int abc_action_bar_up_description = 0;
  
  public static final int abc_action_menu_overflow_description = 0;
  
  public static final int abc_action_mode_done = 0;
  
  public static final int abc_activity_chooser_view_see_all = 0;
  
  public static final int abc_activitychooserview_choose_application = 0;
  
  public static final int abc_capital_off = 0;
  
  public static final int abc_capital_on = 0;
  
  public static final int abc_menu_alt_shortcut_label = 0;
  
  public static final int abc_menu_ctrl_shortcut_label = 0;
  
  public static final int abc_menu_delete_shortcut_label = 0;
  
  public static final int abc_menu_enter_shortcut_label = 0;
  
  public static final int abc_menu_function_shortcut_label = 0;
  
  public static final int abc_menu_meta_shortcut_label = 0;
  
  public static final int abc_menu_shift_shortcut_label = 0;
  
  public static final int abc_menu_space_shortcut_label = 0;
  
  public static final int abc_menu_sym_shortcut_label = 0;
  
  public static final int abc_prepend_shortcut_label = 0;
  
  public static final int abc_search_hint = 0;
  
  public static final int abc_searchview_description_clear = 0;
  
  public static final int abc_searchview_description_query = 0;
  
  public static final int abc_searchview_description_search = 0;
  
  public static final int abc_searchview_description_submit = 0;
  
  public static final int abc_searchview_description_voice = 0;
  
  public static final int abc_shareactionprovider_share_with = 0;
  
  public static final int abc_shareactionprovider_share_with_application = 0;
  
  public static final int abc_toolbar_collapse_description = 0;
  
  public static final int appbar_scrolling_view_behavior = 0;
  
  public static final int bottom_sheet_behavior = 0;
  
  public static final int character_counter_content_description = 0;
  
  public static final int character_counter_overflowed_content_description = 0;
  
  public static final int character_counter_pattern = 0;
  
  public static final int chip_text = 0;
  
  public static final int clear_text_end_icon_content_description = 0;
  
  /**
   * The grouped constants from here on follow the same pattern. Each is inlined into callers at
   * compile time, so changing a value here has no effect on already-compiled code that uses it
   * until that code is rebuilt.
   */
  public static final int common_google_play_services_enable_button = 0;
  
  public static final int common_google_play_services_enable_text = 0;
  
  public static final int common_google_play_services_enable_title = 0;
  
  public static final int common_google_play_services_install_button = 0;
  
  public static final int common_google_play_services_install_text = 0;
  
  public static final int common_google_play_services_install_title = 0;
  
  public static final int common_google_play_services_notification_channel_name = 0;
  
  public static final int common_google_play_services_notification_ticker = 0;
  
  public static final int common_google_play_services_unknown_issue = 0;
  
  public static final int common_google_play_services_unsupported_text = 0;
  
  public static final int common_google_play_services_update_button = 0;
  
  public static final int common_google_play_services_update_text = 0;
  
  public static final int common_google_play_services_update_title = 0;
  
  public static final int common_google_play_services_updating_text = 0;
  
  public static final int common_google_play_services_wear_update_text = 0;
  
  public static final int common_open_on_phone = 0;
  
  public static final int common_signin_button_text = 0;
  
  public static final int common_signin_button_text_long = 0;
  
  public static final int error_icon_content_description = 0;
  
  public static final int exposed_dropdown_menu_content_description = 0;
  
  public static final int fab_transformation_scrim_behavior = 0;
  
  public static final int fab_transformation_sheet_behavior = 0;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0;
  
  public static final int icon_content_description = 0;
  
  public static final int item_view_role_description = 0;
  
  public static final int material_slider_range_end = 0;
  
  public static final int material_slider_range_start = 0;
  
  public static final int mtrl_badge_numberless_content_description = 0;
  
  public static final int mtrl_chip_close_icon_content_description = 0;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0;
  
  public static final int mtrl_picker_a11y_next_month = 0;
  
  public static final int mtrl_picker_a11y_prev_month = 0;
  
  public static final int mtrl_picker_announce_current_selection = 0;
  
  public static final int mtrl_picker_cancel = 0;
  
  public static final int mtrl_picker_confirm = 0;
  
  public static final int mtrl_picker_date_header_selected = 0;
  
  public static final int mtrl_picker_date_header_title = 0;
  
  public static final int mtrl_picker_date_header_unselected = 0;
  
  public static final int mtrl_picker_day_of_week_column_header = 0;
  
  public static final int mtrl_picker_invalid_format = 0;
  
  public static final int mtrl_picker_invalid_format_example = 0;
  
  public static final int mtrl_picker_invalid_format_use = 0;
  
  public static final int mtrl_picker_invalid_range = 0;
  
  public static final int mtrl_picker_navigate_to_year_description = 0;
  
  public static final int mtrl_picker_out_of_range = 0;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0;
  
  public static final int mtrl_picker_range_header_selected = 0;
  
  public static final int mtrl_picker_range_header_title = 0;
  
  public static final int mtrl_picker_range_header_unselected = 0;
  
  public static final int mtrl_picker_save = 0;
  
  public static final int mtrl_picker_text_input_date_hint = 0;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0;
  
  public static final int mtrl_picker_text_input_day_abbr = 0;
  
  public static final int mtrl_picker_text_input_month_abbr = 0;
  
  public static final int mtrl_picker_text_input_year_abbr = 0;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0;
  
  public static final int password_toggle_content_description = 0;
  
  public static final int path_password_eye = 0;
  
  public static final int path_password_eye_mask_strike_through = 0;
  
  public static final int path_password_eye_mask_visible = 0;
  
  public static final int path_password_strike_through = 0;
  
  public static final int search_menu_title = 0;
  
  public static final int status_bar_notification_info_overflow = 0;
  
  /**
   * These last constants, like all the others here, are inlined, so code that refers to them does
   * not need this class loaded.
   */
  public static final int zxing_app_name = 0;
  
  public static final int zxing_button_ok = 0;
  
  public static final int zxing_msg_camera_framework_bug = 0;
  
  public static final int zxing_msg_default_status = 0;
  
  static {
    // Class initialization happens at most once per class loader, so this registration runs at
    // most once. Reading any field above does not cause it.
    StringLookup.register(R$string.class, 21);
  }
  
  /**
   * The constructor is private and never called inside the class, so no instance is created and
   * the class acts only as a holder for its constants.
   */
  private R$string() {}
}
