/*
 * Holds a fixed table of named int constants, 462 fields in all, and every one of them evaluates
 * to 0. It also has a static initializer that passes the class to StringLookup.register. Most
 * fields (447) are initialized where they are declared, so they are compile-time constants. The
 * other 15 are blank finals assigned in the static block, which makes each of them an ordinary
 * static field read. That split decides when the static block runs: reading one of the 15 blank
 * finals initializes the class and runs the register call, while reading an inline constant does
 * not.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a holder of static int values. Because every field holds 0, any two fields compared with
 * == are equal. A switch that used two of the inline constants as case labels would not compile,
 * because the labels would be duplicates.
 */
public final class R$dimen {
    /**
     * Fields written with "= 0" in the declaration, like this one, are constant variables under
     * Java rules. The compiler copies the 0 into each place that uses them, so a caller computing
     * L + XL gets the folded value 0 + 0 = 0. That caller makes no field access at run time and
     * does not load or initialize this class.
     */
    public static final int L = 0;
    public static final int M = 0;
    public static final int S = 0;
    public static final int XL = 0;
    public static final int XS = 0;
    public static final int XXL = 0;
    public static final int XXS = 0;
    public static final int XXXL = 0;
    public static final int XXXS = 0;
    /**
     * Same inline form as the size names above. Because the value is copied into callers when they
     * are compiled, changing it here does not reach callers that were already compiled until they
     * are rebuilt.
     */
    public static final int abc_action_bar_content_inset_material = 0;
    public static final int abc_action_bar_content_inset_with_nav = 0;
    public static final int abc_action_bar_default_height_material = 0;
    public static final int abc_action_bar_default_padding_end_material = 0;
    public static final int abc_action_bar_default_padding_start_material = 0;
    public static final int abc_action_bar_elevation_material = 0;
    public static final int abc_action_bar_icon_vertical_padding_material = 0;
    public static final int abc_action_bar_overflow_padding_end_material = 0;
    public static final int abc_action_bar_overflow_padding_start_material = 0;
    public static final int abc_action_bar_stacked_max_height = 0;
    public static final int abc_action_bar_stacked_tab_max_width = 0;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0;
    public static final int abc_action_bar_subtitle_top_margin_material = 0;
    public static final int abc_action_button_min_height_material = 0;
    public static final int abc_action_button_min_width_material = 0;
    public static final int abc_action_button_min_width_overflow_material = 0;
    public static final int abc_alert_dialog_button_bar_height = 0;
    public static final int abc_alert_dialog_button_dimen = 0;
    public static final int abc_button_inset_horizontal_material = 0;
    public static final int abc_button_inset_vertical_material = 0;
    public static final int abc_button_padding_horizontal_material = 0;
    public static final int abc_button_padding_vertical_material = 0;
    public static final int abc_cascading_menus_min_smallest_width = 0;
    public static final int abc_config_prefDialogWidth = 0;
    public static final int abc_control_corner_material = 0;
    public static final int abc_control_inset_material = 0;
    public static final int abc_control_padding_material = 0;
    public static final int abc_dialog_corner_radius_material = 0;
    public static final int abc_dialog_fixed_height_major = 0;
    public static final int abc_dialog_fixed_height_minor = 0;
    public static final int abc_dialog_fixed_width_major = 0;
    public static final int abc_dialog_fixed_width_minor = 0;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0;
    public static final int abc_dialog_list_padding_top_no_title = 0;
    public static final int abc_dialog_min_width_major = 0;
    public static final int abc_dialog_min_width_minor = 0;
    public static final int abc_dialog_padding_material = 0;
    public static final int abc_dialog_padding_top_material = 0;
    public static final int abc_dialog_title_divider_material = 0;
    public static final int abc_disabled_alpha_material_dark = 0;
    public static final int abc_disabled_alpha_material_light = 0;
    public static final int abc_dropdownitem_icon_width = 0;
    public static final int abc_dropdownitem_text_padding_left = 0;
    public static final int abc_dropdownitem_text_padding_right = 0;
    public static final int abc_edit_text_inset_bottom_material = 0;
    public static final int abc_edit_text_inset_horizontal_material = 0;
    public static final int abc_edit_text_inset_top_material = 0;
    public static final int abc_floating_window_z = 0;
    public static final int abc_list_item_height_large_material = 0;
    public static final int abc_list_item_height_material = 0;
    public static final int abc_list_item_height_small_material = 0;
    public static final int abc_list_item_padding_horizontal_material = 0;
    public static final int abc_panel_menu_list_width = 0;
    public static final int abc_progress_bar_height_material = 0;
    public static final int abc_search_view_preferred_height = 0;
    public static final int abc_search_view_preferred_width = 0;
    public static final int abc_seekbar_track_background_height_material = 0;
    public static final int abc_seekbar_track_progress_height_material = 0;
    public static final int abc_select_dialog_padding_start_material = 0;
    public static final int abc_switch_padding = 0;
    public static final int abc_text_size_body_1_material = 0;
    public static final int abc_text_size_body_2_material = 0;
    public static final int abc_text_size_button_material = 0;
    public static final int abc_text_size_caption_material = 0;
    public static final int abc_text_size_display_1_material = 0;
    public static final int abc_text_size_display_2_material = 0;
    public static final int abc_text_size_display_3_material = 0;
    public static final int abc_text_size_display_4_material = 0;
    public static final int abc_text_size_headline_material = 0;
    public static final int abc_text_size_large_material = 0;
    public static final int abc_text_size_medium_material = 0;
    public static final int abc_text_size_menu_header_material = 0;
    public static final int abc_text_size_menu_material = 0;
    public static final int abc_text_size_small_material = 0;
    public static final int abc_text_size_subhead_material = 0;
    public static final int abc_text_size_subtitle_material_toolbar = 0;
    public static final int abc_text_size_title_material = 0;
    public static final int abc_text_size_title_material_toolbar = 0;
    /**
     * Inline constant like its neighbours. Any arithmetic built only from such fields folds at
     * compile time; for example, 2 * action_bar_size + button_height is the constant 0.
     */
    public static final int action_bar_size = 0;
    public static final int add_friends_fab_height = 0;
    public static final int add_friends_fab_icon_size = 0;
    public static final int add_friends_fab_margin = 0;
    public static final int add_friends_fab_size_half = 0;
    public static final int add_friends_fab_width = 0;
    public static final int add_friends_list_item_button_row_height = 0;
    public static final int add_friends_share_link_button_height = 0;
    public static final int add_friends_share_link_icon_width = 0;
    public static final int appcompat_dialog_background_inset = 0;
    public static final int arrow_margin = 0;
    /**
     * First of the 15 blank finals, declared with no initializer. Its 0 is assigned in the static
     * block, so it is not a compile-time constant. Each read is a real static field access, and
     * the JVM initializes the class before that access completes.
     */
    public static final int authentication_register_now_arrow_size;
    /**
     * Blank final. Java's definite-assignment rule requires the static block to assign it exactly
     * once, so deleting its assignment there, or adding a second one, is a compile error.
     */
    public static final int body_overdraw;
    public static final int button_height = 0;
    public static final int cardview_compat_inset_shadow = 0;
    public static final int cardview_default_elevation = 0;
    public static final int cardview_default_radius = 0;
    public static final int check_mark_strip_check_mark_size = 0;
    public static final int checkbox_height = 0;
    public static final int checkbox_width = 0;
    public static final int compat_button_inset_horizontal_material = 0;
    public static final int compat_button_inset_vertical_material = 0;
    public static final int compat_button_padding_horizontal_material = 0;
    public static final int compat_button_padding_vertical_material = 0;
    public static final int compat_control_corner_material = 0;
    public static final int compat_notification_large_icon_max_height = 0;
    public static final int compat_notification_large_icon_max_width = 0;
    public static final int connected_game_checkmark_size = 0;
    /**
     * Blank final placed between inline constants. Its neighbour connected_game_checkmark_size is
     * copied into callers at compile time, while this field is read at run time, even though both
     * hold 0.
     */
    public static final int connected_game_icon_size;
    /**
     * Holds 0 like every other field, so its value cannot be told apart from any specifically
     * named dimension in this class.
     */
    public static final int default_dimension = 0;
    public static final int design_appbar_elevation = 0;
    public static final int design_bottom_navigation_active_item_max_width = 0;
    public static final int design_bottom_navigation_active_item_min_width = 0;
    public static final int design_bottom_navigation_active_text_size = 0;
    public static final int design_bottom_navigation_elevation = 0;
    public static final int design_bottom_navigation_height = 0;
    public static final int design_bottom_navigation_icon_size = 0;
    public static final int design_bottom_navigation_item_max_width = 0;
    public static final int design_bottom_navigation_item_min_width = 0;
    public static final int design_bottom_navigation_margin = 0;
    public static final int design_bottom_navigation_shadow_height = 0;
    public static final int design_bottom_navigation_text_size = 0;
    public static final int design_bottom_sheet_elevation = 0;
    public static final int design_bottom_sheet_modal_elevation = 0;
    public static final int design_bottom_sheet_peek_height_min = 0;
    public static final int design_fab_border_width = 0;
    public static final int design_fab_elevation = 0;
    public static final int design_fab_image_size = 0;
    public static final int design_fab_size_mini = 0;
    public static final int design_fab_size_normal = 0;
    public static final int design_fab_translation_z_hovered_focused = 0;
    public static final int design_fab_translation_z_pressed = 0;
    public static final int design_navigation_elevation = 0;
    public static final int design_navigation_icon_padding = 0;
    public static final int design_navigation_icon_size = 0;
    public static final int design_navigation_item_horizontal_padding = 0;
    public static final int design_navigation_item_icon_padding = 0;
    public static final int design_navigation_max_width = 0;
    public static final int design_navigation_padding_bottom = 0;
    public static final int design_navigation_separator_vertical_padding = 0;
    public static final int design_snackbar_action_inline_max_width = 0;
    public static final int design_snackbar_action_text_color_alpha = 0;
    public static final int design_snackbar_background_corner_radius = 0;
    public static final int design_snackbar_elevation = 0;
    public static final int design_snackbar_extra_spacing_horizontal = 0;
    public static final int design_snackbar_max_width = 0;
    public static final int design_snackbar_min_width = 0;
    public static final int design_snackbar_padding_horizontal = 0;
    public static final int design_snackbar_padding_vertical = 0;
    public static final int design_snackbar_padding_vertical_2lines = 0;
    public static final int design_snackbar_text_size = 0;
    public static final int design_tab_max_width = 0;
    public static final int design_tab_scrollable_min_width = 0;
    public static final int design_tab_text_size = 0;
    public static final int design_tab_text_size_2line = 0;
    public static final int design_textinput_caption_translate_y = 0;
    public static final int disabled_alpha_material_dark = 0;
    public static final int disabled_alpha_material_light = 0;
    public static final int dropdown_button_height = 0;
    public static final int fab_padding = 0;
    public static final int fastscroll_default_thickness = 0;
    public static final int fastscroll_margin = 0;
    public static final int fastscroll_minimum_range = 0;
    public static final int fastscroll_thickness = 0;
    public static final int flat_tab_bar_height = 0;
    public static final int flat_tab_icon_size = 0;
    /**
     * Blank final. The first read of it from a class that has not yet triggered initialization
     * runs the whole static block, including the register call, once per class loader.
     */
    public static final int floating_element_thickness;
    public static final int flow_page_button_margin_top = 0;
    public static final int flow_page_illustration_height = 0;
    public static final int flow_page_illustration_margin_start = 0;
    public static final int flow_page_illustration_margin_top = 0;
    public static final int flow_page_illustration_width = 0;
    public static final int flow_page_input_margin_top = 0;
    public static final int flow_page_login_input_email_margin_top = 0;
    public static final int flow_page_register_input_contact_detail_margin_top = 0;
    public static final int flow_page_register_input_email_margin_top = 0;
    public static final int flow_page_register_terms_margin_top = 0;
    public static final int flow_page_subtitle_margin_top = 0;
    public static final int flow_page_title_margin_top = 0;
    public static final int friend_icon_size = 0;
    public static final int friend_list_bottom_padding = 0;
    /**
     * Blank final whose 0 comes from the static block. A read made while that block is still
     * running would see the int default, which is also 0, so its observed value is 0 in every
     * case.
     */
    public static final int friend_list_game_icon_size;
    public static final int head_shadow_margin_end = 0;
    /**
     * Blank final assigned in the static block. Because it is not a constant expression, it cannot
     * be used as a case label in a switch, unlike the inline fields around it.
     */
    public static final int head_shadow_width;
    public static final int highlight_alpha_material_colored = 0;
    public static final int highlight_alpha_material_dark = 0;
    public static final int highlight_alpha_material_light = 0;
    public static final int hint_alpha_material_dark = 0;
    public static final int hint_alpha_material_light = 0;
    public static final int hint_pressed_alpha_material_dark = 0;
    public static final int hint_pressed_alpha_material_light = 0;
    public static final int id_name_margin = 0;
    public static final int info_button_size = 0;
    /**
     * Blank final. Like the other blank finals, it is assigned in the static block in the same
     * order as the declarations, which keeps each assignment easy to match to its field.
     */
    public static final int ingame_friend_list_game_icon_size;
    public static final int input_height = 0;
    public static final int input_padding_horizontal = 0;
    public static final int input_valid_padding_end = 0;
    public static final int input_valid_size = 0;
    public static final int invite_friends_row_icon_size = 0;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0;
    public static final int item_touch_helper_swipe_escape_velocity = 0;
    /**
     * Blank final. Being non-constant, it also cannot appear where Java demands a constant
     * expression, such as an annotation element value.
     */
    public static final int landscape_navigation_height;
    public static final int list_item_button_row_height = 0;
    public static final int list_item_image_horizontal_margin = 0;
    public static final int list_item_indented_margin = 0;
    public static final int list_item_row_close_button_offset = 0;
    public static final int list_item_row_height = 0;
    public static final int list_item_row_height_slim = 0;
    /**
     * Blank final, one of a horizontal/vertical pair that are both assigned in the static block. A
     * sum such as list_padding_horizontal + list_padding_vertical is evaluated at run time and
     * yields 0.
     */
    public static final int list_padding_horizontal;
    /**
     * Blank final, the second of the pair. Its static-block assignment directly follows the one
     * for list_padding_horizontal.
     */
    public static final int list_padding_vertical;
    public static final int logo_height = 0;
    public static final int logo_subtitle_width = 0;
    public static final int maintenance_mode_button_margin_bottom = 0;
    public static final int maintenance_mode_image_margin_top = 0;
    public static final int maintenance_mode_title_margin_top = 0;
    public static final int material_emphasis_disabled = 0;
    public static final int material_emphasis_high_type = 0;
    public static final int material_emphasis_medium = 0;
    public static final int material_text_view_test_line_height = 0;
    public static final int material_text_view_test_line_height_override = 0;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0;
    public static final int mtrl_alert_dialog_background_inset_end = 0;
    public static final int mtrl_alert_dialog_background_inset_start = 0;
    public static final int mtrl_alert_dialog_background_inset_top = 0;
    public static final int mtrl_alert_dialog_picker_background_inset = 0;
    public static final int mtrl_badge_horizontal_edge_offset = 0;
    public static final int mtrl_badge_long_text_horizontal_padding = 0;
    public static final int mtrl_badge_radius = 0;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0;
    public static final int mtrl_badge_text_size = 0;
    public static final int mtrl_badge_with_text_radius = 0;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0;
    public static final int mtrl_bottomappbar_height = 0;
    public static final int mtrl_btn_corner_radius = 0;
    public static final int mtrl_btn_dialog_btn_min_width = 0;
    public static final int mtrl_btn_disabled_elevation = 0;
    public static final int mtrl_btn_disabled_z = 0;
    public static final int mtrl_btn_elevation = 0;
    public static final int mtrl_btn_focused_z = 0;
    public static final int mtrl_btn_hovered_z = 0;
    public static final int mtrl_btn_icon_btn_padding_left = 0;
    public static final int mtrl_btn_icon_padding = 0;
    public static final int mtrl_btn_inset = 0;
    public static final int mtrl_btn_letter_spacing = 0;
    public static final int mtrl_btn_padding_bottom = 0;
    public static final int mtrl_btn_padding_left = 0;
    public static final int mtrl_btn_padding_right = 0;
    public static final int mtrl_btn_padding_top = 0;
    public static final int mtrl_btn_pressed_z = 0;
    public static final int mtrl_btn_stroke_size = 0;
    public static final int mtrl_btn_text_btn_icon_padding = 0;
    public static final int mtrl_btn_text_btn_padding_left = 0;
    public static final int mtrl_btn_text_btn_padding_right = 0;
    public static final int mtrl_btn_text_size = 0;
    public static final int mtrl_btn_z = 0;
    public static final int mtrl_calendar_action_height = 0;
    public static final int mtrl_calendar_action_padding = 0;
    public static final int mtrl_calendar_bottom_padding = 0;
    public static final int mtrl_calendar_content_padding = 0;
    public static final int mtrl_calendar_day_corner = 0;
    public static final int mtrl_calendar_day_height = 0;
    public static final int mtrl_calendar_day_horizontal_padding = 0;
    public static final int mtrl_calendar_day_today_stroke = 0;
    public static final int mtrl_calendar_day_vertical_padding = 0;
    public static final int mtrl_calendar_day_width = 0;
    public static final int mtrl_calendar_days_of_week_height = 0;
    public static final int mtrl_calendar_dialog_background_inset = 0;
    public static final int mtrl_calendar_header_content_padding = 0;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0;
    public static final int mtrl_calendar_header_divider_thickness = 0;
    public static final int mtrl_calendar_header_height = 0;
    public static final int mtrl_calendar_header_height_fullscreen = 0;
    public static final int mtrl_calendar_header_selection_line_height = 0;
    public static final int mtrl_calendar_header_text_padding = 0;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0;
    public static final int mtrl_calendar_header_toggle_margin_top = 0;
    public static final int mtrl_calendar_landscape_header_width = 0;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0;
    public static final int mtrl_calendar_month_horizontal_padding = 0;
    public static final int mtrl_calendar_month_vertical_padding = 0;
    public static final int mtrl_calendar_navigation_bottom_padding = 0;
    public static final int mtrl_calendar_navigation_height = 0;
    public static final int mtrl_calendar_navigation_top_padding = 0;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0;
    public static final int mtrl_calendar_text_input_padding_top = 0;
    public static final int mtrl_calendar_title_baseline_to_top = 0;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0;
    public static final int mtrl_calendar_year_corner = 0;
    public static final int mtrl_calendar_year_height = 0;
    public static final int mtrl_calendar_year_horizontal_padding = 0;
    public static final int mtrl_calendar_year_vertical_padding = 0;
    public static final int mtrl_calendar_year_width = 0;
    public static final int mtrl_card_checked_icon_margin = 0;
    public static final int mtrl_card_checked_icon_size = 0;
    public static final int mtrl_card_corner_radius = 0;
    public static final int mtrl_card_dragged_z = 0;
    public static final int mtrl_card_elevation = 0;
    public static final int mtrl_card_spacing = 0;
    public static final int mtrl_chip_pressed_translation_z = 0;
    public static final int mtrl_chip_text_size = 0;
    public static final int mtrl_edittext_rectangle_top_offset = 0;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0;
    public static final int mtrl_extended_fab_bottom_padding = 0;
    public static final int mtrl_extended_fab_corner_radius = 0;
    public static final int mtrl_extended_fab_disabled_elevation = 0;
    public static final int mtrl_extended_fab_disabled_translation_z = 0;
    public static final int mtrl_extended_fab_elevation = 0;
    public static final int mtrl_extended_fab_end_padding = 0;
    public static final int mtrl_extended_fab_end_padding_icon = 0;
    public static final int mtrl_extended_fab_icon_size = 0;
    public static final int mtrl_extended_fab_icon_text_spacing = 0;
    public static final int mtrl_extended_fab_min_height = 0;
    public static final int mtrl_extended_fab_min_width = 0;
    public static final int mtrl_extended_fab_start_padding = 0;
    public static final int mtrl_extended_fab_start_padding_icon = 0;
    public static final int mtrl_extended_fab_top_padding = 0;
    public static final int mtrl_extended_fab_translation_z_base = 0;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0;
    public static final int mtrl_extended_fab_translation_z_pressed = 0;
    public static final int mtrl_fab_elevation = 0;
    public static final int mtrl_fab_min_touch_target = 0;
    public static final int mtrl_fab_translation_z_hovered_focused = 0;
    public static final int mtrl_fab_translation_z_pressed = 0;
    public static final int mtrl_high_ripple_default_alpha = 0;
    public static final int mtrl_high_ripple_focused_alpha = 0;
    public static final int mtrl_high_ripple_hovered_alpha = 0;
    public static final int mtrl_high_ripple_pressed_alpha = 0;
    public static final int mtrl_large_touch_target = 0;
    public static final int mtrl_low_ripple_default_alpha = 0;
    public static final int mtrl_low_ripple_focused_alpha = 0;
    public static final int mtrl_low_ripple_hovered_alpha = 0;
    public static final int mtrl_low_ripple_pressed_alpha = 0;
    public static final int mtrl_min_touch_target_size = 0;
    public static final int mtrl_navigation_elevation = 0;
    public static final int mtrl_navigation_item_horizontal_padding = 0;
    public static final int mtrl_navigation_item_icon_padding = 0;
    public static final int mtrl_navigation_item_icon_size = 0;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0;
    public static final int mtrl_shape_corner_size_large_component = 0;
    public static final int mtrl_shape_corner_size_medium_component = 0;
    public static final int mtrl_shape_corner_size_small_component = 0;
    public static final int mtrl_slider_halo_radius = 0;
    public static final int mtrl_slider_label_padding = 0;
    public static final int mtrl_slider_label_radius = 0;
    public static final int mtrl_slider_label_square_side = 0;
    public static final int mtrl_slider_thumb_elevation = 0;
    public static final int mtrl_slider_thumb_radius = 0;
    public static final int mtrl_slider_track_height = 0;
    public static final int mtrl_slider_track_side_padding = 0;
    public static final int mtrl_slider_track_top = 0;
    public static final int mtrl_slider_widget_height = 0;
    public static final int mtrl_snackbar_action_text_color_alpha = 0;
    public static final int mtrl_snackbar_background_corner_radius = 0;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0;
    public static final int mtrl_snackbar_margin = 0;
    public static final int mtrl_switch_thumb_elevation = 0;
    public static final int mtrl_textinput_box_corner_radius_medium = 0;
    public static final int mtrl_textinput_box_corner_radius_small = 0;
    public static final int mtrl_textinput_box_label_cutout_padding = 0;
    public static final int mtrl_textinput_box_stroke_width_default = 0;
    public static final int mtrl_textinput_box_stroke_width_focused = 0;
    public static final int mtrl_textinput_counter_margin_start = 0;
    public static final int mtrl_textinput_end_icon_margin_start = 0;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0;
    public static final int mtrl_textinput_start_icon_margin_end = 0;
    public static final int mtrl_toolbar_default_height = 0;
    public static final int mtrl_tooltip_arrowSize = 0;
    public static final int mtrl_tooltip_cornerSize = 0;
    public static final int mtrl_tooltip_minHeight = 0;
    public static final int mtrl_tooltip_minWidth = 0;
    public static final int mtrl_tooltip_padding = 0;
    public static final int mtrl_transition_shared_axis_slide_distance = 0;
    public static final int notification_action_icon_size = 0;
    public static final int notification_action_text_size = 0;
    public static final int notification_big_circle_margin = 0;
    public static final int notification_button_width_max = 0;
    public static final int notification_button_width_min = 0;
    public static final int notification_content_margin_start = 0;
    public static final int notification_large_icon_height = 0;
    public static final int notification_large_icon_width = 0;
    public static final int notification_main_column_padding_top = 0;
    public static final int notification_media_narrow_margin = 0;
    public static final int notification_right_icon_size = 0;
    public static final int notification_right_side_padding_top = 0;
    public static final int notification_small_icon_background_padding = 0;
    public static final int notification_small_icon_size_as_large = 0;
    public static final int notification_subtext_size = 0;
    public static final int notification_top_pad = 0;
    public static final int notification_top_pad_large_text = 0;
    public static final int onboarding_content_margin_horizontal = 0;
    public static final int onboarding_continue_margin = 0;
    /**
     * Blank final. A class that reads only inline constants such as onboarding_image_size never
     * initializes this class through those reads; reading this field does, and that runs the
     * register call.
     */
    public static final int onboarding_friends_max_width;
    public static final int onboarding_image_size = 0;
    public static final int onboarding_title_margin = 0;
    public static final int profile_head_image_margin_bottom = 0;
    public static final int profile_head_name_margin_top = 0;
    public static final int profile_head_tab_height = 0;
    public static final int profile_head_tabs_height = 0;
    public static final int profile_image_container_size = 0;
    public static final int profile_image_editor_background_margin_horizontal = 0;
    public static final int profile_image_editor_background_padding_horizontal = 0;
    public static final int profile_image_editor_checkmark_size = 0;
    public static final int profile_image_editor_image_margin_horizontal = 0;
    public static final int profile_image_editor_image_padding_horizontal = 0;
    /**
     * Blank final declared next to the inline profile_margin_top_revert. Both hold 0, so
     * profile_margin_top - profile_margin_top_revert yields 0, but only the first operand is read
     * at run time.
     */
    public static final int profile_margin_top;
    public static final int profile_margin_top_revert = 0;
    public static final int profile_name_margin_bottom = 0;
    public static final int profile_name_margin_horizontal = 0;
    public static final int profile_name_margin_top = 0;
    public static final int profile_online_indicator_margin = 0;
    public static final int public_profile_tab_bar_height = 0;
    public static final int public_profile_tag_margin_bottom = 0;
    /**
     * Blank final assigned in the static block. Like the others of its kind, it is the only kind
     * of field here whose value is fetched from this class while the program runs.
     */
    public static final int region_code_dialog_max_width;
    public static final int row_button_horizontal_padding = 0;
    public static final int row_button_max_width = 0;
    public static final int row_button_min_height = 0;
    public static final int row_button_min_width = 0;
    public static final int search_input_height = 0;
    public static final int search_input_margin_vertical = 0;
    public static final int sub_page_tab_bar_height = 0;
    /**
     * Blank final. Its static-block assignment is the second-to-last one before the register call.
     */
    public static final int tab_button_inset_end;
    public static final int tab_icon_margin_in_landscape = 0;
    public static final int tab_indicator_guide_height = 0;
    public static final int tab_indicator_guide_width = 0;
    public static final int tab_title_margin_in_landscape = 0;
    /**
     * Last blank final declared. Its static-block assignment is also the last one, immediately
     * before the register call.
     */
    public static final int tablet_panel_width;
    public static final int test_mtrl_calendar_day_cornerSize = 0;
    public static final int title_spacing = 0;
    public static final int toolbar_back_button_width = 0;
    public static final int toolbar_margin_horizontal = 0;
    public static final int tooltip_corner_radius = 0;
    public static final int tooltip_horizontal_padding = 0;
    public static final int tooltip_margin = 0;
    public static final int tooltip_precise_anchor_extra_offset = 0;
    public static final int tooltip_precise_anchor_threshold = 0;
    public static final int tooltip_vertical_padding = 0;
    public static final int tooltip_y_offset_non_touch = 0;
    public static final int tooltip_y_offset_touch = 0;
    public static final int tutorial_bottom_margin = 0;
    public static final int tutorial_button_margin_bottom = 0;
    public static final int tutorial_button_margin_vertical = 0;
    public static final int tutorial_image_padding = 0;
    /**
     * Last of the 462 fields. It is inline, like every field after region_code_dialog_max_width
     * except tab_button_inset_end and tablet_panel_width.
     */
    public static final int tutorial_text_width = 0;

    /**
     * Private and empty, so the class cannot be instantiated from outside it. No per-instance
     * state is needed, since every member is static.
     */
    private R$dimen() {
    }

    static {
        // Runs once, when the class is initialized. It assigns each of the 15 blank finals exactly
        // once, in declaration order, and calls StringLookup.register only after all of them are
        // set. Any of these fields read during that call therefore already holds its assigned
        // value.
        authentication_register_now_arrow_size = 0;
        body_overdraw = 0;
        connected_game_icon_size = 0;
        floating_element_thickness = 0;
        friend_list_game_icon_size = 0;
        head_shadow_width = 0;
        ingame_friend_list_game_icon_size = 0;
        landscape_navigation_height = 0;
        list_padding_horizontal = 0;
        list_padding_vertical = 0;
        onboarding_friends_max_width = 0;
        profile_margin_top = 0;
        region_code_dialog_max_width = 0;
        tab_button_inset_end = 0;
        // Final field assignment before the register call. If register throws, class
        // initialization fails with ExceptionInInitializerError, and every later attempt to use
        // the class raises NoClassDefFoundError. Reads of the inline constants elsewhere still
        // compile to 0 and are unaffected.
        tablet_panel_width = 0;
        // Registers this resource class with the lookup helper.
        StringLookup.register(R$dimen.class, 33);
    }
}
