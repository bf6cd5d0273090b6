/*
 * Lists 264 named int constants, all set to zero, in a final class that nothing outside can
 * instantiate, and registers the class with StringLookup from its static initializer. Because the
 * constants are compile-time constants, each reader has the value 0 built into its own bytecode
 * when it is compiled, and reading them never loads this class. The register call therefore runs
 * once per class loader, the first time the class is initialized by some other route. By then
 * every constant field already holds its value.
 */
package com.sellerex.titan;

import app.nativebridge.StringLookup;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. It serves only as a holder for the constants and for the
 * registration.
 */
public final class R$color {
    /**
     * Every initializer here is the hex literal 0x000000, which is just int 0. No name carries a
     * value of its own, so any code that expects two of these fields to differ will find them
     * equal.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x000000;
    public static final int abc_background_cache_hint_selector_material_light = 0x000000;
    public static final int abc_btn_colored_borderless_text_material = 0x000000;
    public static final int abc_btn_colored_text_material = 0x000000;
    public static final int abc_color_highlight_material = 0x000000;
    public static final int abc_decor_view_status_guard = 0x000000;
    public static final int abc_decor_view_status_guard_light = 0x000000;
    public static final int abc_hint_foreground_material_dark = 0x000000;
    public static final int abc_hint_foreground_material_light = 0x000000;
    public static final int abc_primary_text_disable_only_material_dark = 0x000000;
    public static final int abc_primary_text_disable_only_material_light = 0x000000;
    public static final int abc_primary_text_material_dark = 0x000000;
    public static final int abc_primary_text_material_light = 0x000000;
    public static final int abc_search_url_text = 0x000000;
    public static final int abc_search_url_text_normal = 0x000000;
    public static final int abc_search_url_text_pressed = 0x000000;
    public static final int abc_search_url_text_selected = 0x000000;
    public static final int abc_secondary_text_material_dark = 0x000000;
    public static final int abc_secondary_text_material_light = 0x000000;
    public static final int abc_tint_btn_checkable = 0x000000;
    public static final int abc_tint_default = 0x000000;
    public static final int abc_tint_edittext = 0x000000;
    public static final int abc_tint_seek_thumb = 0x000000;
    public static final int abc_tint_spinner = 0x000000;
    public static final int abc_tint_switch_track = 0x000000;
    /**
     * These fields are constant expressions and may label a switch case, but no two of them can
     * label cases in the same switch. Both would be 0, and the compiler rejects duplicate case
     * labels.
     */
    public static final int accent_green = 0x000000;
    public static final int accent_material_dark = 0x000000;
    public static final int accent_material_light = 0x000000;
    public static final int androidx_core_ripple_material_light = 0x000000;
    public static final int androidx_core_secondary_text_default_material_light = 0x000000;
    public static final int background_blue = 0x000000;
    public static final int background_floating_material_dark = 0x000000;
    public static final int background_floating_material_light = 0x000000;
    public static final int background_material_dark = 0x000000;
    public static final int background_material_light = 0x000000;
    /**
     * black and white hold the same value. Used as keys in a map keyed by Integer, an entry put
     * under black and then one put under white leave a single entry, with the second overwriting
     * the first.
     */
    public static final int black = 0x000000;
    /**
     * Digits in names such as blackTranslucent11 or gray40 are only part of the names; the values
     * do not follow them and are zero like the rest.
     */
    public static final int blackTranslucent11 = 0x000000;
    public static final int blackTranslucent60 = 0x000000;
    public static final int blackTranslucent88 = 0x000000;
    public static final int black_disableable = 0x000000;
    public static final int bright_foreground_disabled_material_dark = 0x000000;
    public static final int bright_foreground_disabled_material_light = 0x000000;
    public static final int bright_foreground_inverse_material_dark = 0x000000;
    public static final int bright_foreground_inverse_material_light = 0x000000;
    public static final int bright_foreground_material_dark = 0x000000;
    public static final int bright_foreground_material_light = 0x000000;
    public static final int browser_actions_bg_grey = 0x000000;
    public static final int browser_actions_divider_color = 0x000000;
    public static final int browser_actions_text_color = 0x000000;
    public static final int browser_actions_title_color = 0x000000;
    public static final int button_background = 0x000000;
    public static final int button_blue_dark = 0x000000;
    public static final int button_blue_dark_translucent = 0x000000;
    public static final int button_blue_light = 0x000000;
    public static final int button_label_shadow = 0x000000;
    public static final int button_material_dark = 0x000000;
    public static final int button_material_light = 0x000000;
    public static final int cardview_dark_background = 0x000000;
    public static final int cardview_light_background = 0x000000;
    public static final int cardview_shadow_end_color = 0x000000;
    public static final int cardview_shadow_start_color = 0x000000;
    public static final int checkbox_themeable_attribute_color = 0x000000;
    /**
     * Fields in a run that differ only by a suffix such as _default, _disabled, _focused or
     * _pressed still share one value. Choosing among them by value cannot pick out a single one.
     */
    public static final int common_google_signin_btn_text_dark = 0x000000;
    public static final int common_google_signin_btn_text_dark_default = 0x000000;
    public static final int common_google_signin_btn_text_dark_disabled = 0x000000;
    public static final int common_google_signin_btn_text_dark_focused = 0x000000;
    public static final int common_google_signin_btn_text_dark_pressed = 0x000000;
    public static final int common_google_signin_btn_text_light = 0x000000;
    public static final int common_google_signin_btn_text_light_default = 0x000000;
    public static final int common_google_signin_btn_text_light_disabled = 0x000000;
    public static final int common_google_signin_btn_text_light_focused = 0x000000;
    public static final int common_google_signin_btn_text_light_pressed = 0x000000;
    public static final int common_google_signin_btn_tint = 0x000000;
    public static final int design_bottom_navigation_shadow_color = 0x000000;
    public static final int design_box_stroke_color = 0x000000;
    public static final int design_dark_default_color_background = 0x000000;
    public static final int design_dark_default_color_error = 0x000000;
    public static final int design_dark_default_color_on_background = 0x000000;
    public static final int design_dark_default_color_on_error = 0x000000;
    public static final int design_dark_default_color_on_primary = 0x000000;
    public static final int design_dark_default_color_on_secondary = 0x000000;
    public static final int design_dark_default_color_on_surface = 0x000000;
    public static final int design_dark_default_color_primary = 0x000000;
    public static final int design_dark_default_color_primary_dark = 0x000000;
    public static final int design_dark_default_color_primary_variant = 0x000000;
    public static final int design_dark_default_color_secondary = 0x000000;
    public static final int design_dark_default_color_secondary_variant = 0x000000;
    public static final int design_dark_default_color_surface = 0x000000;
    /**
     * Renaming or removing any of these constants breaks compilation of every class that names it.
     * Changing a value breaks nothing at compile time, but classes already compiled keep the old
     * inlined value until they are rebuilt.
     */
    public static final int design_default_color_background = 0x000000;
    public static final int design_default_color_error = 0x000000;
    public static final int design_default_color_on_background = 0x000000;
    public static final int design_default_color_on_error = 0x000000;
    public static final int design_default_color_on_primary = 0x000000;
    public static final int design_default_color_on_secondary = 0x000000;
    public static final int design_default_color_on_surface = 0x000000;
    public static final int design_default_color_primary = 0x000000;
    public static final int design_default_color_primary_dark = 0x000000;
    public static final int design_default_color_primary_variant = 0x000000;
    public static final int design_default_color_secondary = 0x000000;
    public static final int design_default_color_secondary_variant = 0x000000;
    public static final int design_default_color_surface = 0x000000;
    public static final int design_error = 0x000000;
    public static final int design_fab_shadow_end_color = 0x000000;
    public static final int design_fab_shadow_mid_color = 0x000000;
    public static final int design_fab_shadow_start_color = 0x000000;
    public static final int design_fab_stroke_end_inner_color = 0x000000;
    public static final int design_fab_stroke_end_outer_color = 0x000000;
    public static final int design_fab_stroke_top_inner_color = 0x000000;
    public static final int design_fab_stroke_top_outer_color = 0x000000;
    public static final int design_icon_tint = 0x000000;
    public static final int design_snackbar_background_color = 0x000000;
    public static final int dim_foreground_disabled_material_dark = 0x000000;
    public static final int dim_foreground_disabled_material_light = 0x000000;
    public static final int dim_foreground_material_dark = 0x000000;
    public static final int dim_foreground_material_light = 0x000000;
    public static final int error_color_material_dark = 0x000000;
    public static final int error_color_material_light = 0x000000;
    public static final int foreground_material_dark = 0x000000;
    public static final int foreground_material_light = 0x000000;
    /**
     * gold, gold_bg and gold_bg_light cannot index separate array slots. Each of them indexes
     * element 0, so the array needs a length of at least 1, and all three read and write the same
     * element.
     */
    public static final int gold = 0x000000;
    public static final int gold_bg = 0x000000;
    public static final int gold_bg_light = 0x000000;
    public static final int gray40 = 0x000000;
    public static final int gray60 = 0x000000;
    public static final int gray80 = 0x000000;
    public static final int gray91 = 0x000000;
    public static final int gray95 = 0x000000;
    public static final int highlighted_text_material_dark = 0x000000;
    public static final int highlighted_text_material_light = 0x000000;
    public static final int icon_selectable = 0x000000;
    /**
     * Passing one of these to a method overloaded on int and on Integer picks the int version,
     * because the field is a primitive int. Boxing happens only when the target takes an object.
     */
    public static final int indicator_pink = 0x000000;
    public static final int list_container_pressable = 0x000000;
    public static final int material_blue_grey_800 = 0x000000;
    public static final int material_blue_grey_900 = 0x000000;
    public static final int material_blue_grey_950 = 0x000000;
    public static final int material_deep_teal_200 = 0x000000;
    public static final int material_deep_teal_500 = 0x000000;
    public static final int material_grey = 0x000000;
    public static final int material_grey_100 = 0x000000;
    public static final int material_grey_300 = 0x000000;
    public static final int material_grey_50 = 0x000000;
    public static final int material_grey_600 = 0x000000;
    public static final int material_grey_800 = 0x000000;
    public static final int material_grey_850 = 0x000000;
    public static final int material_grey_900 = 0x000000;
    /**
     * Adding a field to this list leaves the registration below unchanged, since that call passes
     * only the class object and a fixed number.
     */
    public static final int material_on_background_disabled = 0x000000;
    public static final int material_on_background_emphasis_high_type = 0x000000;
    public static final int material_on_background_emphasis_medium = 0x000000;
    public static final int material_on_primary_disabled = 0x000000;
    public static final int material_on_primary_emphasis_high_type = 0x000000;
    public static final int material_on_primary_emphasis_medium = 0x000000;
    public static final int material_on_surface_disabled = 0x000000;
    public static final int material_on_surface_emphasis_high_type = 0x000000;
    public static final int material_on_surface_emphasis_medium = 0x000000;
    /**
     * Because the fields are static, reading them needs no instance; material_on_surface_stroke is
     * reached as R$color.material_on_surface_stroke. The $ in the class name is an ordinary
     * identifier character in Java source.
     */
    public static final int material_on_surface_stroke = 0x000000;
    public static final int material_slider_active_tick_marks_color = 0x000000;
    public static final int material_slider_active_track_color = 0x000000;
    public static final int material_slider_halo_color = 0x000000;
    public static final int material_slider_inactive_tick_marks_color = 0x000000;
    public static final int material_slider_inactive_track_color = 0x000000;
    public static final int material_slider_thumb_color = 0x000000;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x000000;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x000000;
    public static final int mtrl_bottom_nav_item_tint = 0x000000;
    public static final int mtrl_bottom_nav_ripple_color = 0x000000;
    public static final int mtrl_btn_bg_color_selector = 0x000000;
    public static final int mtrl_btn_ripple_color = 0x000000;
    public static final int mtrl_btn_stroke_color_selector = 0x000000;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x000000;
    public static final int mtrl_btn_text_btn_ripple_color = 0x000000;
    public static final int mtrl_btn_text_color_disabled = 0x000000;
    public static final int mtrl_btn_text_color_selector = 0x000000;
    public static final int mtrl_btn_transparent_bg_color = 0x000000;
    public static final int mtrl_calendar_item_stroke_color = 0x000000;
    public static final int mtrl_calendar_selected_range = 0x000000;
    public static final int mtrl_card_view_foreground = 0x000000;
    public static final int mtrl_card_view_ripple = 0x000000;
    public static final int mtrl_chip_background_color = 0x000000;
    public static final int mtrl_chip_close_icon_tint = 0x000000;
    public static final int mtrl_chip_ripple_color = 0x000000;
    public static final int mtrl_chip_surface_color = 0x000000;
    public static final int mtrl_chip_text_color = 0x000000;
    public static final int mtrl_choice_chip_background_color = 0x000000;
    public static final int mtrl_choice_chip_ripple_color = 0x000000;
    public static final int mtrl_choice_chip_text_color = 0x000000;
    /**
     * Field order has no effect in this code. Nothing here indexes the constants, and because all
     * of them equal 0, sorting them by value leaves any order as it was.
     */
    public static final int mtrl_error = 0x000000;
    public static final int mtrl_fab_bg_color_selector = 0x000000;
    public static final int mtrl_fab_icon_text_color_selector = 0x000000;
    public static final int mtrl_fab_ripple_color = 0x000000;
    public static final int mtrl_filled_background_color = 0x000000;
    public static final int mtrl_filled_icon_tint = 0x000000;
    public static final int mtrl_filled_stroke_color = 0x000000;
    public static final int mtrl_indicator_text_color = 0x000000;
    public static final int mtrl_navigation_item_background_color = 0x000000;
    public static final int mtrl_navigation_item_icon_tint = 0x000000;
    public static final int mtrl_navigation_item_text_color = 0x000000;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x000000;
    public static final int mtrl_outlined_icon_tint = 0x000000;
    public static final int mtrl_outlined_stroke_color = 0x000000;
    /**
     * OR-ing any of these together always gives 0, and a test such as (x & mtrl_scrim_color) != 0
     * is always false, so they cannot serve as bit flags.
     */
    public static final int mtrl_popupmenu_overlay_color = 0x000000;
    public static final int mtrl_scrim_color = 0x000000;
    public static final int mtrl_tabs_colored_ripple_color = 0x000000;
    public static final int mtrl_tabs_icon_color_selector = 0x000000;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x000000;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x000000;
    public static final int mtrl_tabs_ripple_color = 0x000000;
    public static final int mtrl_text_btn_text_color_selector = 0x000000;
    public static final int mtrl_textinput_default_box_stroke_color = 0x000000;
    public static final int mtrl_textinput_disabled_color = 0x000000;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x000000;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x000000;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x000000;
    /**
     * Each value can be assigned to a byte or short variable without a cast, because it is a
     * constant whose value, 0, fits in range.
     */
    public static final int notification_action_color_filter = 0x000000;
    public static final int notification_icon_bg_color = 0x000000;
    public static final int notification_material_background_media_default_color = 0x000000;
    public static final int primary_dark_material_dark = 0x000000;
    public static final int primary_dark_material_light = 0x000000;
    public static final int primary_material_dark = 0x000000;
    public static final int primary_material_light = 0x000000;
    public static final int primary_text_default_material_dark = 0x000000;
    public static final int primary_text_default_material_light = 0x000000;
    public static final int primary_text_disabled_material_dark = 0x000000;
    public static final int primary_text_disabled_material_light = 0x000000;
    public static final int radiobutton_themeable_attribute_color = 0x000000;
    public static final int ripple_material_dark = 0x000000;
    public static final int ripple_material_light = 0x000000;
    /**
     * Arithmetic on these fields follows from the zero: secondary_text_default_material_dark + 1
     * is 1, as it is for every field, and dividing by any of them throws ArithmeticException.
     */
    public static final int secondary_text_default_material_dark = 0x000000;
    public static final int secondary_text_default_material_light = 0x000000;
    public static final int secondary_text_disabled_material_dark = 0x000000;
    public static final int secondary_text_disabled_material_light = 0x000000;
    public static final int switch_thumb_disabled_material_dark = 0x000000;
    public static final int switch_thumb_disabled_material_light = 0x000000;
    public static final int switch_thumb_material_dark = 0x000000;
    public static final int switch_thumb_material_light = 0x000000;
    public static final int switch_thumb_normal_material_dark = 0x000000;
    public static final int switch_thumb_normal_material_light = 0x000000;
    public static final int tag_blue_bg = 0x000000;
    public static final int tag_blue_text = 0x000000;
    public static final int tag_pink_bg = 0x000000;
    public static final int tag_pink_text = 0x000000;
    /**
     * Fields with the test_ prefix are ordinary members like the rest, and nothing in this class
     * treats them differently.
     */
    public static final int test_mtrl_calendar_day = 0x000000;
    public static final int test_mtrl_calendar_day_selected = 0x000000;
    public static final int text_blue = 0x000000;
    public static final int text_blue_disableable = 0x000000;
    public static final int text_gold = 0x000000;
    public static final int text_green = 0x000000;
    public static final int tooltip_background_dark = 0x000000;
    public static final int tooltip_background_light = 0x000000;
    public static final int warning_pink_bg = 0x000000;
    public static final int warning_pink_border = 0x000000;
    public static final int white = 0x000000;
    public static final int whiteTranslucent70 = 0x000000;
    public static final int whiteTranslucent85 = 0x000000;
    public static final int white_enabled = 0x000000;
    /**
     * The zxing_ group ends the list. Like every field above it, it is public, so any class in any
     * package can read it.
     */
    public static final int zxing_custom_possible_result_points = 0x000000;
    public static final int zxing_custom_result_view = 0x000000;
    public static final int zxing_custom_viewfinder_laser = 0x000000;
    public static final int zxing_custom_viewfinder_mask = 0x000000;
    public static final int zxing_possible_result_points = 0x000000;
    public static final int zxing_result_view = 0x000000;
    public static final int zxing_status_text = 0x000000;
    public static final int zxing_transparent = 0x000000;
    public static final int zxing_viewfinder_laser = 0x000000;
    public static final int zxing_viewfinder_mask = 0x000000;

    /**
     * This private, empty constructor is the only one, and there is no static method that creates
     * an instance, so no object of this class is ever made.
     */
    private R$color() {
    }

    static {
        // Runs once per class loader, when the class is initialized and after the constant fields
        // are set. If register throws an unchecked exception, initialization fails with
        // ExceptionInInitializerError (an Error passes through unchanged), and later attempts to
        // initialize the class throw NoClassDefFoundError. The second argument, 0x08, differs from
        // the one each of the other classes passes.
        StringLookup.register(R$color.class, 0x08);
    }
}
