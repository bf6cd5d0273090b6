/*
 * Holds named int fields for drawable entries in a class that cannot be instantiated or
 * subclassed, and every field is 0 as written. Other code reads the fields by name. The static
 * initializer assigns the single blank-final field and then calls Defaults.load with this class
 * and 18, once, during class initialization. Whether that block has run depends on how a field is
 * read, because only edit_text_style is read at run time rather than folded in at compile time.
 */
package com.sellerex.titan;

import nativebridge.Defaults;

/**
 * The class is final and has only a private constructor, so every member is reached statically
 * through the class name and no instance or subclass can exist.
 */
public final class R$drawable {

  /**
   * Each field written as static final int name = 0 is a constant variable. The compiler copies
   * the literal 0 into every class that reads it, so those reads never consult this class at run
   * time and never trigger its static initializer. A changed value reaches readers only when they
   * are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0;

  /**
   * Fields are declared in ascending name order by character code. For example,
   * abc_ab_share_pack_mtrl_alpha comes before this name because 'b' sorts before 'c' at the first
   * character where the two differ.
   */
  public static final int abc_action_bar_item_background_material = 0;

  public static final int abc_btn_borderless_material = 0;

  public static final int abc_btn_check_material = 0;

  public static final int abc_btn_check_material_anim = 0;

  /**
   * This name follows abc_btn_check_material_anim because 'm' sorts before 't' where they first
   * differ. The suffixes 000 and 015 are compared as text, which matches their numeric order only
   * because both have the same width.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0;

  public static final int abc_btn_check_to_on_mtrl_015 = 0;

  public static final int abc_btn_colored_material = 0;

  public static final int abc_btn_default_mtrl_shape = 0;

  public static final int abc_btn_radio_material = 0;

  public static final int abc_btn_radio_material_anim = 0;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0;

  public static final int abc_cab_background_internal_bg = 0;

  public static final int abc_cab_background_top_material = 0;

  public static final int abc_cab_background_top_mtrl_alpha = 0;

  public static final int abc_control_background_material = 0;

  public static final int abc_dialog_material_background = 0;

  public static final int abc_edit_text_material = 0;

  public static final int abc_ic_ab_back_material = 0;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0;

  public static final int abc_ic_clear_material = 0;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0;

  public static final int abc_ic_go_search_api_material = 0;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0;

  public static final int abc_ic_menu_overflow_material = 0;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0;

  public static final int abc_ic_menu_share_mtrl_alpha = 0;

  public static final int abc_ic_search_api_material = 0;

  public static final int abc_ic_star_black_16dp = 0;

  public static final int abc_ic_star_black_36dp = 0;

  public static final int abc_ic_star_black_48dp = 0;

  /**
   * The abc_ic_star_half_* names follow every abc_ic_star_black_* name because the whole name is
   * compared and 'b' sorts before 'h'.
   */
  public static final int abc_ic_star_half_black_16dp = 0;

  public static final int abc_ic_star_half_black_36dp = 0;

  public static final int abc_ic_star_half_black_48dp = 0;

  public static final int abc_ic_voice_search_api_material = 0;

  public static final int abc_item_background_holo_dark = 0;

  public static final int abc_item_background_holo_light = 0;

  public static final int abc_list_divider_material = 0;

  /**
   * This name comes after abc_list_divider_material because, after the shared 'm', 'a' sorts
   * before 't'.
   */
  public static final int abc_list_divider_mtrl_alpha = 0;

  public static final int abc_list_focused_holo = 0;

  public static final int abc_list_longpressed_holo = 0;

  public static final int abc_list_pressed_holo_dark = 0;

  public static final int abc_list_pressed_holo_light = 0;

  public static final int abc_list_selector_background_transition_holo_dark = 0;

  public static final int abc_list_selector_background_transition_holo_light = 0;

  public static final int abc_list_selector_disabled_holo_dark = 0;

  public static final int abc_list_selector_disabled_holo_light = 0;

  public static final int abc_list_selector_holo_dark = 0;

  public static final int abc_list_selector_holo_light = 0;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0;

  public static final int abc_popup_background_mtrl_mult = 0;

  public static final int abc_ratingbar_indicator_material = 0;

  public static final int abc_ratingbar_material = 0;

  public static final int abc_ratingbar_small_material = 0;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0;

  public static final int abc_scrubber_primary_mtrl_alpha = 0;

  public static final int abc_scrubber_track_mtrl_alpha = 0;

  public static final int abc_seekbar_thumb_material = 0;

  public static final int abc_seekbar_tick_mark_material = 0;

  public static final int abc_seekbar_track_material = 0;

  public static final int abc_spinner_mtrl_am_alpha = 0;

  public static final int abc_spinner_textfield_background_material = 0;

  public static final int abc_switch_thumb_material = 0;

  public static final int abc_switch_track_mtrl_alpha = 0;

  public static final int abc_tab_indicator_material = 0;

  public static final int abc_tab_indicator_mtrl_alpha = 0;

  public static final int abc_text_cursor_material = 0;

  public static final int abc_text_select_handle_left_mtrl_dark = 0;

  public static final int abc_text_select_handle_left_mtrl_light = 0;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0;

  public static final int abc_text_select_handle_middle_mtrl_light = 0;

  public static final int abc_text_select_handle_right_mtrl_dark = 0;

  public static final int abc_text_select_handle_right_mtrl_light = 0;

  /**
   * The abc_textfield_* names follow abc_text_select_handle_* because, after the shared abc_text,
   * the underscore (code 95) sorts before 'f' (code 102).
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0;

  public static final int abc_textfield_default_mtrl_alpha = 0;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0;

  public static final int abc_textfield_search_default_mtrl_alpha = 0;

  public static final int abc_textfield_search_material = 0;

  public static final int abc_vector_test = 0;

  /**
   * Names without the abc_ prefix start here and continue the same single ordering, so the list is
   * not grouped by prefix.
   */
  public static final int avd_hide_password = 0;

  public static final int avd_show_password = 0;

  public static final int blue_circle = 0;

  public static final int blue_pass_dialog_background_landscape = 0;

  public static final int blue_pass_dialog_background_portrait = 0;

  public static final int blur_to_white_gradient_left = 0;

  public static final int blur_to_white_gradient_right = 0;

  public static final int blur_to_white_gradient_start = 0;

  public static final int border_container = 0;

  public static final int border_container_bottom_pressable = 0;

  public static final int border_container_middle_pressable = 0;

  public static final int border_container_pressable = 0;

  public static final int border_container_top_pressable = 0;

  public static final int btn_checkbox_checked_mtrl = 0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0;

  public static final int btn_checkbox_unchecked_mtrl = 0;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0;

  public static final int btn_radio_off_mtrl = 0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0;

  public static final int btn_radio_on_mtrl = 0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0;

  public static final int button_destructive_bg = 0;

  public static final int button_primary_bg = 0;

  public static final int button_primary_selector = 0;

  public static final int button_secondary_bg = 0;

  public static final int button_store_bg = 0;

  public static final int circular_container = 0;

  public static final int common_full_open_on_phone = 0;

  /**
   * Within the common_google_signin_btn_* names, each plain _dark or _light name comes before its
   * _focused, _normal and _normal_background variants, because a name that is a prefix of another
   * sorts first.
   */
  public static final int common_google_signin_btn_icon_dark = 0;

  public static final int common_google_signin_btn_icon_dark_focused = 0;

  public static final int common_google_signin_btn_icon_dark_normal = 0;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0;

  public static final int common_google_signin_btn_icon_disabled = 0;

  public static final int common_google_signin_btn_icon_light = 0;

  public static final int common_google_signin_btn_icon_light_focused = 0;

  public static final int common_google_signin_btn_icon_light_normal = 0;

  public static final int common_google_signin_btn_icon_light_normal_background = 0;

  public static final int common_google_signin_btn_text_dark = 0;

  public static final int common_google_signin_btn_text_dark_focused = 0;

  public static final int common_google_signin_btn_text_dark_normal = 0;

  public static final int common_google_signin_btn_text_dark_normal_background = 0;

  public static final int common_google_signin_btn_text_disabled = 0;

  public static final int common_google_signin_btn_text_light = 0;

  public static final int common_google_signin_btn_text_light_focused = 0;

  public static final int common_google_signin_btn_text_light_normal = 0;

  public static final int common_google_signin_btn_text_light_normal_background = 0;

  public static final int crop_background_circle = 0;

  public static final int design_bottom_navigation_item_background = 0;

  public static final int design_fab_background = 0;

  public static final int design_ic_visibility = 0;

  public static final int design_ic_visibility_off = 0;

  public static final int design_password_eye = 0;

  public static final int design_snackbar_background = 0;

  public static final int drop_down_divider = 0;

  public static final int drop_shadow = 0;

  /**
   * This field has no initializer, so it is a blank final rather than a constant variable. The
   * compiler requires exactly one assignment to it in the static initializer. Readers in other
   * classes fetch it from this class at run time, and the first such read initializes the class
   * and runs the static block if nothing has done so already.
   */
  public static final int edit_text_style;

  public static final int error_background = 0;

  public static final int fab_background = 0;

  public static final int fastscroll_thumb = 0;

  public static final int fastscroll_track = 0;

  public static final int flat_tab_bar_background = 0;

  public static final int friend_status_indicator_background = 0;

  public static final int friend_status_received_indicator_background = 0;

  public static final int golden_container = 0;

  public static final int googleg_disabled_color_18 = 0;

  public static final int googleg_standard_color_18 = 0;

  /**
   * gray91_container and gray95_circle sort before the gray_pass_dialog_background_* names because
   * digits (codes 48 to 57) sort before the underscore.
   */
  public static final int gray91_container = 0;

  public static final int gray95_circle = 0;

  public static final int gray_pass_dialog_background_landscape = 0;

  public static final int gray_pass_dialog_background_portrait = 0;

  public static final int hs__chat_icon = 0;

  public static final int hs__cross_icon = 0;

  public static final int hs__error_icon = 0;

  public static final int hs__no_internet_icon = 0;

  public static final int hs__reload_icon = 0;

  /**
   * This name precedes the ic_mtrl_chip_* names because 'e' sorts before 'i' at the first
   * difference.
   */
  public static final int ic_mtrl_checked_circle = 0;

  public static final int ic_mtrl_chip_checked_black = 0;

  public static final int ic_mtrl_chip_checked_circle = 0;

  public static final int ic_mtrl_chip_close_circle = 0;

  public static final int indicator_dot = 0;

  public static final int info_box_bg = 0;

  public static final int info_button_background = 0;

  public static final int info_dialog_background = 0;

  /**
   * This entry follows info_dialog_background because a name that is a prefix of another sorts
   * first.
   */
  public static final int info_dialog_background2 = 0;

  public static final int ingame_dialog_content_background = 0;

  public static final int ingame_dialog_toolbar_background = 0;

  public static final int list_button = 0;

  public static final int list_button_bottom = 0;

  public static final int list_button_middle = 0;

  public static final int list_button_top = 0;

  public static final int list_container = 0;

  public static final int list_container_bottom_pressable = 0;

  public static final int list_container_middle_pressable = 0;

  public static final int list_container_pressable = 0;

  public static final int list_container_top_pressable = 0;

  public static final int material_ic_calendar_black_24dp = 0;

  public static final int material_ic_clear_black_24dp = 0;

  public static final int material_ic_edit_black_24dp = 0;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0;

  public static final int material_ic_menu_arrow_down_black_24dp = 0;

  public static final int material_ic_menu_arrow_up_black_24dp = 0;

  public static final int messages_indicator_background = 0;

  public static final int messages_indicator_dot = 0;

  public static final int mtrl_dialog_background = 0;

  public static final int mtrl_dropdown_arrow = 0;

  public static final int mtrl_ic_arrow_drop_down = 0;

  public static final int mtrl_ic_arrow_drop_up = 0;

  public static final int mtrl_ic_cancel = 0;

  public static final int mtrl_ic_error = 0;

  public static final int mtrl_popupmenu_background = 0;

  public static final int mtrl_popupmenu_background_dark = 0;

  public static final int mtrl_tabs_default_indicator = 0;

  public static final int navigation_empty_icon = 0;

  public static final int new_friend_indicator = 0;

  public static final int new_game_edge_glow = 0;

  public static final int new_game_sweep = 0;

  public static final int notification_action_background = 0;

  public static final int notification_bg = 0;

  public static final int notification_bg_low = 0;

  public static final int notification_bg_low_normal = 0;

  public static final int notification_bg_low_pressed = 0;

  public static final int notification_bg_normal = 0;

  public static final int notification_bg_normal_pressed = 0;

  public static final int notification_icon_background = 0;

  public static final int notification_template_icon_bg = 0;

  public static final int notification_template_icon_low_bg = 0;

  public static final int notification_tile_bg = 0;

  public static final int notify_panel_notification_icon_bg = 0;

  public static final int online_status_indicator = 0;

  public static final int online_status_indicator_disabled = 0;

  public static final int online_status_indicator_enabled = 0;

  public static final int own_row_container = 0;

  public static final int passes_indicator_background = 0;

  /**
   * The profile_* names come before progress_* because 'f' sorts before 'g'.
   */
  public static final int profile_image_uploading_progress = 0;

  public static final int profile_selection = 0;

  public static final int profile_shadow = 0;

  public static final int progress_background = 0;

  public static final int progress_indicator = 0;

  public static final int season_background = 0;

  public static final int season_background_inactive = 0;

  public static final int store_background = 0;

  public static final int store_product_card_background = 0;

  public static final int sub_page_tab_bar_background = 0;

  public static final int switch_thumb = 0;

  public static final int tab_bar_background = 0;

  public static final int tab_button_end = 0;

  public static final int tab_button_landscape = 0;

  public static final int tab_button_middle = 0;

  public static final int tab_button_single = 0;

  public static final int tab_button_start = 0;

  public static final int tab_icon_shadows = 0;

  public static final int tag_blue_background = 0;

  public static final int tag_pink_background = 0;

  public static final int test_custom_background = 0;

  public static final int toolbar_shadow = 0;

  public static final int tooltip_frame_dark = 0;

  public static final int tooltip_frame_light = 0;

  public static final int tutorial_image_background = 0;

  public static final int under_review_dimmer = 0;

  public static final int warning_container = 0;

  public static final int warning_container_notification = 0;

  /**
   * This is the last name in the ordering, so a name that sorts after it goes below it and above
   * the static block. Repeating any existing name fails to compile, because a class cannot declare
   * two fields with one name.
   */
  public static final int white_circle = 0;

  static {
    // The blank final must be definitely assigned by the end of this block, or the class does not
    // compile. Assigning it first means it already holds 0 when Defaults.load runs.
    edit_text_style = 0;
    // This runs once per class loader, during initialization of this class, with the Class object
    // and 18 as arguments. A runtime exception thrown here surfaces as
    // ExceptionInInitializerError, and later attempts to use the class throw NoClassDefFoundError.
    Defaults.load(R$drawable.class, 18);
  }

  /**
   * This is the only constructor. Being private, it prevents instances from being created outside
   * the class, and no code inside the class creates one.
   */
  private R$drawable() {}
}
