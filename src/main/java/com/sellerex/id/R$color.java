/*
 * Holds int constants named after colors, every one equal to 0, with a private constructor so the
 * class is reached only through its static fields. Most fields carry inline constant initializers,
 * which javac copies into the classes that read them, so those reads never load this class.
 * Seventeen fields, from accent_green to white, are blank finals assigned in the static block.
 * Reading any of them triggers class initialization, which assigns all seventeen and then calls
 * strings.initClass with this class and 22. Because every value is 0, no two fields can be told
 * apart by value.
 */
package com.sellerex.id;

import nativebridge.strings;

public final class R$color {
    /**
     * This is an inline constant, so each class that reads it keeps its own copy of 0. Editing the
     * value here reaches such a class only after that class is recompiled.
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

    /**
     * This field and its _normal, _pressed and _selected variants all hold 0. A map keyed on these
     * ints sees one key rather than four, and a switch that lists two of them fails to compile
     * with a duplicate case label.
     */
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
     * Declared with no initializer, so the language requires the static block to assign it exactly
     * once, and the class does not compile without that assignment. It is not a constant
     * expression, so it cannot be a switch case label.
     */
    public static final int accent_green;

    public static final int accent_material_dark = 0;

    public static final int accent_material_light = 0;

    public static final int androidx_core_ripple_material_light = 0;

    public static final int androidx_core_secondary_text_default_material_light = 0;

    public static final int background_blue = 0;

    public static final int background_floating_material_dark = 0;

    public static final int background_floating_material_light = 0;

    public static final int background_material_dark = 0;

    public static final int background_material_light = 0;

    /**
     * Reads of black, like reads of every other blank final here, go to the field at run time. The
     * first such read runs the whole static block, including the strings.initClass call.
     */
    public static final int black;

    /**
     * This field, blackTranslucent60, blackTranslucent88 and black_disableable get their values in
     * the static block ahead of strings.initClass. Any code reached from that call therefore finds
     * them already assigned.
     */
    public static final int blackTranslucent11;

    public static final int blackTranslucent60;

    public static final int blackTranslucent88;

    public static final int black_disableable;

    public static final int bright_foreground_disabled_material_dark = 0;

    public static final int bright_foreground_disabled_material_light = 0;

    public static final int bright_foreground_inverse_material_dark = 0;

    public static final int bright_foreground_inverse_material_light = 0;

    public static final int bright_foreground_material_dark = 0;

    public static final int bright_foreground_material_light = 0;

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
     * This field and the nine below it cover dark and light, each plain and in default, disabled,
     * focused and pressed forms, and all of them equal 0. An int taken from any one of them
     * carries no trace of which form it named.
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

    /**
     * The design_dark_default_color_ fields and the design_default_color_ fields after them match
     * one to one by suffix, and each matching pair holds the same 0. Choosing the dark set over
     * the plain one changes no int value.
     */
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

    public static final int gold = 0;

    public static final int gold_bg = 0;

    public static final int gold_bg_light = 0;

    /**
     * gray40 through gray95 are blank finals. As with black, reading any one loads the class and
     * runs the whole static block, so all five receive their value together with the other twelve
     * blank finals.
     */
    public static final int gray40;

    public static final int gray60;

    public static final int gray80;

    public static final int gray91;

    public static final int gray95;

    public static final int highlighted_text_material_dark = 0;

    public static final int highlighted_text_material_light = 0;

    public static final int icon_selectable = 0;

    public static final int indicator_pink;

    public static final int list_container_pressable = 0;

    public static final int material_blue_grey_800 = 0;

    public static final int material_blue_grey_900 = 0;

    public static final int material_blue_grey_950 = 0;

    public static final int material_deep_teal_200 = 0;

    public static final int material_deep_teal_500 = 0;

    /**
     * material_grey is set in the static block, while the material_grey_ fields from 100 to 900
     * around it are inline constants. Only reads of material_grey depend on this class being
     * initialized.
     */
    public static final int material_grey;

    public static final int material_grey_100 = 0;

    public static final int material_grey_300 = 0;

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

    /**
     * Like the other inline constants here, the six material_slider_ fields can be used as switch
     * case labels. Because all six share 0, a single switch may name only one of them.
     */
    public static final int material_slider_active_tick_marks_color = 0;

    public static final int material_slider_active_track_color = 0;

    public static final int material_slider_halo_color = 0;

    public static final int material_slider_inactive_tick_marks_color = 0;

    public static final int material_slider_inactive_track_color = 0;

    public static final int material_slider_thumb_color = 0;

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

    public static final int test_mtrl_calendar_day = 0;

    public static final int test_mtrl_calendar_day_selected = 0;

    /**
     * text_blue is a blank final, but text_blue_disableable just below it is an inline constant.
     * Reading text_blue can trigger class initialization and reading text_blue_disableable cannot,
     * and only text_blue_disableable may appear as a case label.
     */
    public static final int text_blue;

    public static final int text_blue_disableable = 0;

    public static final int text_gold;

    public static final int text_green;

    public static final int tooltip_background_dark = 0;

    public static final int tooltip_background_light = 0;

    public static final int warning_pink_bg = 0;

    public static final int warning_pink_border = 0;

    /**
     * This is the last blank final. Since it and black both hold 0, a test such as color ==
     * R$color.white is also true when color came from black or from any other field here.
     */
    public static final int white;

    public static final int whiteTranslucent70 = 0;

    public static final int whiteTranslucent85 = 0;

    public static final int white_enabled = 0;

    /**
     * The zxing_ fields from here to the end are inline constants. Custom and plain names, such as
     * zxing_custom_viewfinder_laser and zxing_viewfinder_laser, share the value 0.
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

    /**
     * Private and empty, so only code inside this class can create an instance, and no member
     * needs one.
     */
    private R$color() {
    }

    static  {
        // Assigns each of the seventeen blank finals exactly once, in declaration order. Removing
        // any one of these lines, or assigning the same field twice, makes the class fail to
        // compile.
        accent_green = 0;
        black = 0;
        blackTranslucent11 = 0;
        blackTranslucent60 = 0;
        blackTranslucent88 = 0;
        black_disableable = 0;
        gray40 = 0;
        gray60 = 0;
        gray80 = 0;
        gray91 = 0;
        gray95 = 0;
        indicator_pink = 0;
        material_grey = 0;
        text_blue = 0;
        text_gold = 0;
        text_green = 0;
        white = 0;
        // Called last, after every blank final has its value. It runs once per class loader,
        // because a class is initialized only once there.
        strings.initClass(R$color.class,22);
    }
}
