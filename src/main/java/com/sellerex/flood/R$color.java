/*
 * Declares 264 colour-named int constants, every one equal to 0, in a final class that cannot be
 * instantiated. As compile-time constants they are inlined into any class that reads them, so
 * callers see 0 without loading this class. Because the values are equal, no code can tell two of
 * them apart by value. The static initializer is the only run-time code: it passes this class and
 * the number 24 to Defaults.register once, when the class is first initialized by a path other
 * than a constant read, such as Class.forName or reflection.
 */
package com.sellerex.flood;

import nativebridge.Defaults;

/**
 * Final and given only a private constructor, so it is neither subclassed nor instantiated;
 * everything in it is reached through static access.
 */
public final class R$color {
  /**
   * A static final int with a literal initializer is a constant variable, so javac writes 0
   * directly into callers. A changed value here reaches other classes only after they are
   * recompiled as well.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0;

  public static final int abc_background_cache_hint_selector_material_light = 0;

  public static final int abc_btn_colored_borderless_text_material = 0;

  public static final int abc_btn_colored_text_material = 0;

  public static final int abc_color_highlight_material = 0;

  public static final int abc_decor_view_status_guard = 0;

  public static final int abc_decor_view_status_guard_light = 0;

  public static final int abc_hint_foreground_material_dark = 0;

  public static final int abc_hint_foreground_material_light = 0;

  public static final int abc_primary_text_disable_only_material_dark = 0;

  public static final int abc_primary_text_disable_only_material_light = 0;

  public static final int abc_primary_text_material_dark = 0;

  public static final int abc_primary_text_material_light = 0;

  public static final int abc_search_url_text = 0;

  public static final int abc_search_url_text_normal = 0;

  public static final int abc_search_url_text_pressed = 0;

  public static final int abc_search_url_text_selected = 0;

  public static final int abc_secondary_text_material_dark = 0;

  public static final int abc_secondary_text_material_light = 0;

  public static final int abc_tint_btn_checkable = 0;

  public static final int abc_tint_default = 0;

  public static final int abc_tint_edittext = 0;

  public static final int abc_tint_seek_thumb = 0;

  public static final int abc_tint_spinner = 0;

  public static final int abc_tint_switch_track = 0;

  /**
   * Since every field is 0, a check like R$color.accent_green == R$color.accent_material_dark
   * evaluates to true, and so does any equality test between two fields of this class.
   */
  public static final int accent_green = 0;

  public static final int accent_material_dark = 0;

  public static final int accent_material_light = 0;

  public static final int androidx_core_ripple_material_light = 0;

  public static final int androidx_core_secondary_text_default_material_light = 0;

  public static final int background_blue = 0;

  public static final int background_floating_material_dark = 0;

  public static final int background_floating_material_light = 0;

  public static final int background_material_dark = 0;

  public static final int background_material_light = 0;

  public static final int black = 0;

  /**
   * Declaration order is ASCII order of the names. blackTranslucent11 comes before
   * black_disableable because 'T' (84) sorts below '_' (95), and the same rule places
   * whiteTranslucent70 and whiteTranslucent85 ahead of white_enabled.
   */
  public static final int blackTranslucent11 = 0;

  public static final int blackTranslucent60 = 0;

  public static final int blackTranslucent88 = 0;

  public static final int black_disableable = 0;

  public static final int bright_foreground_disabled_material_dark = 0;

  public static final int bright_foreground_disabled_material_light = 0;

  public static final int bright_foreground_inverse_material_dark = 0;

  public static final int bright_foreground_inverse_material_light = 0;

  public static final int bright_foreground_material_dark = 0;

  public static final int bright_foreground_material_light = 0;

  public static final int browser_actions_bg_grey = 0;

  public static final int browser_actions_divider_color = 0;

  public static final int browser_actions_text_color = 0;

  public static final int browser_actions_title_color = 0;

  public static final int button_background = 0;

  public static final int button_blue_dark = 0;

  public static final int button_blue_dark_translucent = 0;

  public static final int button_blue_light = 0;

  public static final int button_label_shadow = 0;

  public static final int button_material_dark = 0;

  public static final int button_material_light = 0;

  public static final int cardview_dark_background = 0;

  public static final int cardview_light_background = 0;

  public static final int cardview_shadow_end_color = 0;

  public static final int cardview_shadow_start_color = 0;

  public static final int checkbox_themeable_attribute_color = 0;

  /**
   * These fields are constant expressions and so may serve as switch case labels. However, two of
   * them in one switch are rejected at compile time as duplicate labels, since both are 0.
   */
  public static final int common_google_signin_btn_text_dark = 0;

  public static final int common_google_signin_btn_text_dark_default = 0;

  public static final int common_google_signin_btn_text_dark_disabled = 0;

  public static final int common_google_signin_btn_text_dark_focused = 0;

  public static final int common_google_signin_btn_text_dark_pressed = 0;

  public static final int common_google_signin_btn_text_light = 0;

  public static final int common_google_signin_btn_text_light_default = 0;

  public static final int common_google_signin_btn_text_light_disabled = 0;

  public static final int common_google_signin_btn_text_light_focused = 0;

  public static final int common_google_signin_btn_text_light_pressed = 0;

  public static final int common_google_signin_btn_tint = 0;

  public static final int design_bottom_navigation_shadow_color = 0;

  public static final int design_box_stroke_color = 0;

  public static final int design_dark_default_color_background = 0;

  public static final int design_dark_default_color_error = 0;

  public static final int design_dark_default_color_on_background = 0;

  public static final int design_dark_default_color_on_error = 0;

  public static final int design_dark_default_color_on_primary = 0;

  public static final int design_dark_default_color_on_secondary = 0;

  public static final int design_dark_default_color_on_surface = 0;

  public static final int design_dark_default_color_primary = 0;

  public static final int design_dark_default_color_primary_dark = 0;

  public static final int design_dark_default_color_primary_variant = 0;

  public static final int design_dark_default_color_secondary = 0;

  public static final int design_dark_default_color_secondary_variant = 0;

  public static final int design_dark_default_color_surface = 0;

  /**
   * The design_dark_default_ names sort before the design_default_ names because, after the shared
   * design_d, 'a' sorts below 'e'.
   */
  public static final int design_default_color_background = 0;

  public static final int design_default_color_error = 0;

  public static final int design_default_color_on_background = 0;

  public static final int design_default_color_on_error = 0;

  public static final int design_default_color_on_primary = 0;

  public static final int design_default_color_on_secondary = 0;

  public static final int design_default_color_on_surface = 0;

  public static final int design_default_color_primary = 0;

  public static final int design_default_color_primary_dark = 0;

  public static final int design_default_color_primary_variant = 0;

  public static final int design_default_color_secondary = 0;

  public static final int design_default_color_secondary_variant = 0;

  public static final int design_default_color_surface = 0;

  public static final int design_error = 0;

  public static final int design_fab_shadow_end_color = 0;

  public static final int design_fab_shadow_mid_color = 0;

  public static final int design_fab_shadow_start_color = 0;

  public static final int design_fab_stroke_end_inner_color = 0;

  public static final int design_fab_stroke_end_outer_color = 0;

  public static final int design_fab_stroke_top_inner_color = 0;

  public static final int design_fab_stroke_top_outer_color = 0;

  public static final int design_icon_tint = 0;

  public static final int design_snackbar_background_color = 0;

  public static final int dim_foreground_disabled_material_dark = 0;

  public static final int dim_foreground_disabled_material_light = 0;

  public static final int dim_foreground_material_dark = 0;

  public static final int dim_foreground_material_light = 0;

  public static final int error_color_material_dark = 0;

  public static final int error_color_material_light = 0;

  public static final int foreground_material_dark = 0;

  public static final int foreground_material_light = 0;

  /**
   * A name that is a prefix of another sorts first, giving gold, then gold_bg, then gold_bg_light.
   */
  public static final int gold = 0;

  public static final int gold_bg = 0;

  public static final int gold_bg_light = 0;

  public static final int gray40 = 0;

  public static final int gray60 = 0;

  public static final int gray80 = 0;

  public static final int gray91 = 0;

  public static final int gray95 = 0;

  public static final int highlighted_text_material_dark = 0;

  public static final int highlighted_text_material_light = 0;

  public static final int icon_selectable = 0;

  public static final int indicator_pink = 0;

  public static final int list_container_pressable = 0;

  public static final int material_blue_grey_800 = 0;

  public static final int material_blue_grey_900 = 0;

  public static final int material_blue_grey_950 = 0;

  public static final int material_deep_teal_200 = 0;

  public static final int material_deep_teal_500 = 0;

  public static final int material_grey = 0;

  public static final int material_grey_100 = 0;

  public static final int material_grey_300 = 0;

  /**
   * Digits are compared as characters, not as numbers. material_grey_50 sits after
   * material_grey_300 because '5' is greater than '3', and before material_grey_600 because '5' is
   * less than '6'.
   */
  public static final int material_grey_50 = 0;

  public static final int material_grey_600 = 0;

  public static final int material_grey_800 = 0;

  public static final int material_grey_850 = 0;

  public static final int material_grey_900 = 0;

  public static final int material_on_background_disabled = 0;

  public static final int material_on_background_emphasis_high_type = 0;

  public static final int material_on_background_emphasis_medium = 0;

  public static final int material_on_primary_disabled = 0;

  public static final int material_on_primary_emphasis_high_type = 0;

  public static final int material_on_primary_emphasis_medium = 0;

  public static final int material_on_surface_disabled = 0;

  public static final int material_on_surface_emphasis_high_type = 0;

  public static final int material_on_surface_emphasis_medium = 0;

  public static final int material_on_surface_stroke = 0;

  public static final int material_slider_active_tick_marks_color = 0;

  public static final int material_slider_active_track_color = 0;

  public static final int material_slider_halo_color = 0;

  public static final int material_slider_inactive_tick_marks_color = 0;

  public static final int material_slider_inactive_track_color = 0;

  public static final int material_slider_thumb_color = 0;

  /**
   * The material_ block ends before the mtrl_ block begins because 'a' sorts below 't' at the
   * second character.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0;

  public static final int mtrl_bottom_nav_item_tint = 0;

  public static final int mtrl_bottom_nav_ripple_color = 0;

  public static final int mtrl_btn_bg_color_selector = 0;

  public static final int mtrl_btn_ripple_color = 0;

  public static final int mtrl_btn_stroke_color_selector = 0;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0;

  public static final int mtrl_btn_text_btn_ripple_color = 0;

  public static final int mtrl_btn_text_color_disabled = 0;

  public static final int mtrl_btn_text_color_selector = 0;

  public static final int mtrl_btn_transparent_bg_color = 0;

  public static final int mtrl_calendar_item_stroke_color = 0;

  public static final int mtrl_calendar_selected_range = 0;

  public static final int mtrl_card_view_foreground = 0;

  public static final int mtrl_card_view_ripple = 0;

  public static final int mtrl_chip_background_color = 0;

  public static final int mtrl_chip_close_icon_tint = 0;

  public static final int mtrl_chip_ripple_color = 0;

  public static final int mtrl_chip_surface_color = 0;

  public static final int mtrl_chip_text_color = 0;

  public static final int mtrl_choice_chip_background_color = 0;

  public static final int mtrl_choice_chip_ripple_color = 0;

  public static final int mtrl_choice_chip_text_color = 0;

  /**
   * Used as map keys, these fields collide. Putting an entry under mtrl_error and then another
   * under mtrl_scrim_color into one HashMap leaves a single entry holding the second value,
   * because both keys are Integer 0.
   */
  public static final int mtrl_error = 0;

  public static final int mtrl_fab_bg_color_selector = 0;

  public static final int mtrl_fab_icon_text_color_selector = 0;

  public static final int mtrl_fab_ripple_color = 0;

  public static final int mtrl_filled_background_color = 0;

  public static final int mtrl_filled_icon_tint = 0;

  public static final int mtrl_filled_stroke_color = 0;

  public static final int mtrl_indicator_text_color = 0;

  public static final int mtrl_navigation_item_background_color = 0;

  public static final int mtrl_navigation_item_icon_tint = 0;

  public static final int mtrl_navigation_item_text_color = 0;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0;

  public static final int mtrl_outlined_icon_tint = 0;

  public static final int mtrl_outlined_stroke_color = 0;

  public static final int mtrl_popupmenu_overlay_color = 0;

  public static final int mtrl_scrim_color = 0;

  public static final int mtrl_tabs_colored_ripple_color = 0;

  public static final int mtrl_tabs_icon_color_selector = 0;

  public static final int mtrl_tabs_icon_color_selector_colored = 0;

  public static final int mtrl_tabs_legacy_text_color_selector = 0;

  public static final int mtrl_tabs_ripple_color = 0;

  public static final int mtrl_text_btn_text_color_selector = 0;

  public static final int mtrl_textinput_default_box_stroke_color = 0;

  public static final int mtrl_textinput_disabled_color = 0;

  public static final int mtrl_textinput_filled_box_default_background_color = 0;

  public static final int mtrl_textinput_focused_box_stroke_color = 0;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0;

  public static final int notification_action_color_filter = 0;

  public static final int notification_icon_bg_color = 0;

  public static final int notification_material_background_media_default_color = 0;

  /**
   * An int array built from these fields, such as {primary_material_dark, primary_material_light},
   * holds {0, 0}, so a search of it for either field's value returns index 0.
   */
  public static final int primary_dark_material_dark = 0;

  public static final int primary_dark_material_light = 0;

  public static final int primary_material_dark = 0;

  public static final int primary_material_light = 0;

  public static final int primary_text_default_material_dark = 0;

  public static final int primary_text_default_material_light = 0;

  public static final int primary_text_disabled_material_dark = 0;

  public static final int primary_text_disabled_material_light = 0;

  public static final int radiobutton_themeable_attribute_color = 0;

  public static final int ripple_material_dark = 0;

  public static final int ripple_material_light = 0;

  public static final int secondary_text_default_material_dark = 0;

  public static final int secondary_text_default_material_light = 0;

  public static final int secondary_text_disabled_material_dark = 0;

  public static final int secondary_text_disabled_material_light = 0;

  public static final int switch_thumb_disabled_material_dark = 0;

  public static final int switch_thumb_disabled_material_light = 0;

  public static final int switch_thumb_material_dark = 0;

  public static final int switch_thumb_material_light = 0;

  public static final int switch_thumb_normal_material_dark = 0;

  public static final int switch_thumb_normal_material_light = 0;

  public static final int tag_blue_bg = 0;

  public static final int tag_blue_text = 0;

  public static final int tag_pink_bg = 0;

  public static final int tag_pink_text = 0;

  /**
   * The test_ names precede the text_ names because 's' sorts below 'x' at the third character.
   */
  public static final int test_mtrl_calendar_day = 0;

  public static final int test_mtrl_calendar_day_selected = 0;

  public static final int text_blue = 0;

  public static final int text_blue_disableable = 0;

  public static final int text_gold = 0;

  public static final int text_green = 0;

  public static final int tooltip_background_dark = 0;

  public static final int tooltip_background_light = 0;

  public static final int warning_pink_bg = 0;

  public static final int warning_pink_border = 0;

  /**
   * As constant expressions these fields are also valid as annotation element values and inside
   * other constant expressions; for example, R$color.white + 1 folds to 1 at compile time.
   */
  public static final int white = 0;

  public static final int whiteTranslucent70 = 0;

  public static final int whiteTranslucent85 = 0;

  public static final int white_enabled = 0;

  /**
   * Within the zxing_ group, the zxing_custom_ names come first. They are followed by
   * zxing_possible_result_points, zxing_result_view, zxing_status_text, zxing_transparent and the
   * zxing_viewfinder_ pair, in the order of the letters c, p, r, s, t and v.
   */
  public static final int zxing_custom_possible_result_points = 0;

  public static final int zxing_custom_result_view = 0;

  public static final int zxing_custom_viewfinder_laser = 0;

  public static final int zxing_custom_viewfinder_mask = 0;

  public static final int zxing_possible_result_points = 0;

  public static final int zxing_result_view = 0;

  public static final int zxing_status_text = 0;

  public static final int zxing_transparent = 0;

  public static final int zxing_viewfinder_laser = 0;

  public static final int zxing_viewfinder_mask = 0;

  static {
    // Runs once, while this class is being initialized. Code that only reads the constant fields
    // never causes this call, while Class.forName on this class with initialization, or reflective
    // access to one of its fields, does.
    Defaults.register(R$color.class, 24);
  }

  /**
   * Private and empty: no code outside the class can create an instance, and the class itself
   * never does.
   */
  private R$color() {
  }
}
