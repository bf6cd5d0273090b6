/*
 * Holds a flat table of named int constants, each fixed at zero, and hands the class object to
 * Defaults.register from a static initializer. Each field is a compile-time constant, so its zero
 * is copied into the bytecode of any class that reads it. Such a read never loads or initializes
 * this class by itself. The registration call therefore runs only when something else triggers
 * initialization, such as a reflective Field.get or Class.forName with initialization on. No
 * method keeps or shares state here, and the constants cannot change after compilation.
 */
package com.sellerex.flood;

import nativebridge.Defaults;

/**
 * Declared final, so no subclass can add fields to the table or hide its fields. The dollar sign
 * is an ordinary identifier character, yet it gives this top-level class the same class file name,
 * R$dimen.class, that a member class dimen of a class R in this package would get, so the two
 * would clash.
 */
public final class R$dimen
{
    /**
     * The private constructor keeps other classes from creating instances, which would carry no
     * state since every field is static; reflection with setAccessible(true) can still call it.
     */
    private R$dimen() { }
    static { Defaults.register(R$dimen.class, 10); }

    /**
     * The field list runs in ASCII order of name. Capitals sort before the underscore, and the
     * underscore sorts before lower case, so these short all-capital names come first and a new
     * entry belongs at its sorted place.
     */
    public static final int L = 0;
    public static final int M = 0;
    public static final int S = 0;
    /**
     * XL precedes XS, and both precede the XX names, because L (0x4C) and S (0x53) are both below
     * X (0x58); the same rule puts XXXL after XXS.
     */
    public static final int XL = 0;
    public static final int XS = 0;
    public static final int XXL = 0;
    public static final int XXS = 0;
    public static final int XXXL = 0;
    public static final int XXXS = 0;
    /**
     * Every field is public static final and set from the literal 0, which makes it a constant
     * variable. A caller that writes abc_action_bar_content_inset_material gets the number 0 baked
     * into its own class file, so changing a value here has no effect on callers until they are
     * recompiled.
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
    /**
     * Any two of these compare equal because each is 0. For example,
     * abc_action_bar_stacked_max_height == abc_action_bar_stacked_tab_max_width is true, so code
     * that branches on which field it was given cannot tell them apart.
     */
    public static final int abc_action_bar_stacked_max_height = 0;
    public static final int abc_action_bar_stacked_tab_max_width = 0;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0;
    public static final int abc_action_bar_subtitle_top_margin_material = 0;
    public static final int abc_action_button_min_height_material = 0;
    public static final int abc_action_button_min_width_material = 0;
    public static final int abc_action_button_min_width_overflow_material = 0;
    public static final int abc_alert_dialog_button_bar_height = 0;
    /**
     * Only one of these constants can serve as a case label in a single switch, because two labels
     * that both evaluate to 0 are a duplicate-label compile error.
     */
    public static final int abc_alert_dialog_button_dimen = 0;
    public static final int abc_button_inset_horizontal_material = 0;
    public static final int abc_button_inset_vertical_material = 0;
    public static final int abc_button_padding_horizontal_material = 0;
    public static final int abc_button_padding_vertical_material = 0;
    public static final int abc_cascading_menus_min_smallest_width = 0;
    /**
     * Mixed-case names such as abc_config_prefDialogWidth are valid identifiers and are matched
     * case-sensitively, so a caller that spells it with a lower-case w does not compile.
     */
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
    /**
     * As keys in a Map of Integer, every field here collides on 0, so values put under two
     * different names leave only the last one written.
     */
    public static final int abc_disabled_alpha_material_dark = 0;
    public static final int abc_disabled_alpha_material_light = 0;
    public static final int abc_dropdownitem_icon_width = 0;
    public static final int abc_dropdownitem_text_padding_left = 0;
    public static final int abc_dropdownitem_text_padding_right = 0;
    /**
     * Because the compiler substitutes the literal, compiled callers hold no field reference to
     * abc_edit_text_inset_bottom_material; only their source shows which code reads it.
     */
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
    /**
     * Arithmetic on these constants folds at compile time. abc_text_size_body_1_material +
     * abc_text_size_body_2_material is the constant 0, and so is 3 *
     * abc_text_size_button_material, so sums and scalings built from them never grow.
     */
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
     * Dividing an int by any field here, as in width / action_bar_size, throws ArithmeticException
     * at run time. Floating-point division instead yields an infinity, or NaN for 0.0 / 0.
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
    public static final int authentication_register_now_arrow_size = 0;
    public static final int body_overdraw = 0;
    public static final int browser_actions_context_menu_max_width = 0;
    public static final int browser_actions_context_menu_min_padding = 0;
    public static final int button_height = 0;
    public static final int cardview_compat_inset_shadow = 0;
    public static final int cardview_default_elevation = 0;
    public static final int cardview_default_radius = 0;
    /**
     * Renaming or removing a field such as check_mark_strip_check_mark_size breaks the build of
     * every caller that names it, while callers already compiled keep running with their inlined
     * 0.
     */
    public static final int check_mark_strip_check_mark_size = 0;
    /**
     * checkbox_height follows check_mark_strip_check_mark_size because, at the sixth character,
     * the underscore (0x5F) sorts below the letter b (0x62).
     */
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
    public static final int connected_game_icon_size = 0;
    public static final int default_dimension = 0;
    public static final int design_appbar_elevation = 0;
    /**
     * Assigning to any field here is a compile error because it is final. A reflective Field.set
     * on a static final field throws IllegalAccessException even after setAccessible(true).
     */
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
    /**
     * Integer.toString(design_fab_elevation) and String.valueOf give the one-character text 0 for
     * this and every other field here.
     */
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
    /**
     * A digit inside a name, as in design_snackbar_padding_vertical_2lines, is allowed because it
     * does not lead the identifier; a name that began with the digit could not be declared.
     */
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
    /**
     * flat_tab_bar_height comes before floating_element_thickness and flow_page_button_margin_top
     * because the third letters a and o decide first. After that, floa sorts before flow because a
     * is below w.
     */
    public static final int flat_tab_bar_height = 0;
    public static final int flat_tab_icon_size = 0;
    public static final int floating_element_thickness = 0;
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
    public static final int friend_list_game_icon_size = 0;
    public static final int head_shadow_margin_end = 0;
    public static final int head_shadow_width = 0;
    /**
     * Each value is an int, so it widens silently to long, float or double where a caller needs
     * one. Widening 0 never loses precision, and a narrowing cast to short or byte also keeps 0.
     */
    public static final int highlight_alpha_material_colored = 0;
    public static final int highlight_alpha_material_dark = 0;
    public static final int highlight_alpha_material_light = 0;
    public static final int hint_alpha_material_dark = 0;
    public static final int hint_alpha_material_light = 0;
    public static final int hint_pressed_alpha_material_dark = 0;
    public static final int hint_pressed_alpha_material_light = 0;
    public static final int id_name_margin = 0;
    public static final int info_button_size = 0;
    public static final int ingame_friend_list_game_icon_size = 0;
    public static final int input_height = 0;
    public static final int input_padding_horizontal = 0;
    public static final int input_valid_padding_end = 0;
    public static final int input_valid_size = 0;
    public static final int invite_friends_row_icon_size = 0;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0;
    public static final int item_touch_helper_swipe_escape_velocity = 0;
    public static final int landscape_navigation_height = 0;
    public static final int list_item_button_row_height = 0;
    public static final int list_item_image_horizontal_margin = 0;
    public static final int list_item_indented_margin = 0;
    public static final int list_item_row_close_button_offset = 0;
    public static final int list_item_row_height = 0;
    public static final int list_item_row_height_slim = 0;
    public static final int list_padding_horizontal = 0;
    public static final int list_padding_vertical = 0;
    public static final int logo_height = 0;
    public static final int logo_subtitle_width = 0;
    public static final int maintenance_mode_button_margin_bottom = 0;
    public static final int maintenance_mode_image_margin_top = 0;
    public static final int maintenance_mode_title_margin_top = 0;
    /**
     * material_emphasis_high_type sits between material_emphasis_disabled and
     * material_emphasis_medium because d, h and m ascend. material_text_view_test_line_height
     * follows because e is below t. Every mtrl_ name comes after these because a is below t at the
     * second character.
     */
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
    /**
     * mtrl_bottomappbar_fabOffsetEndMode precedes mtrl_bottomappbar_fab_bottom_margin because,
     * after the shared prefix, capital O (0x4F) is below the underscore (0x5F). The order goes by
     * character code, not by a case-insensitive comparison.
     */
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
    /**
     * Values are told apart by name only. Two classes that read mtrl_btn_letter_spacing and
     * mtrl_btn_padding_bottom both receive 0, so any distinction between them lives entirely in
     * the code that reads them.
     */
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
    /**
     * mtrl_calendar_days_of_week_height lands after mtrl_calendar_day_width because day_ and days
     * first differ at the fourth character, where the underscore (0x5F) is below s (0x73).
     */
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
    /**
     * Long names such as mtrl_calendar_maximum_default_fullscreen_minor_axis sit well inside the
     * 65535-byte limit that the class file format puts on a name.
     */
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
    /**
     * In a float expression such as mtrl_high_ripple_default_alpha / 255f, the result is 0.0f
     * rather than an exception, since only integer division by zero throws.
     */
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
    /**
     * All three corner-size names hold 0, so mtrl_shape_corner_size_small_component <
     * mtrl_shape_corner_size_large_component is false; no ordering between fields can be read from
     * their values.
     */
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
    /**
     * Used as a bit mask, a field clears every bit: x & mtrl_snackbar_action_text_color_alpha is 0
     * for any x, while x | that field returns x unchanged.
     */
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
    /**
     * The camel-case tails of the mtrl_tooltip_ names also sort by code. cornerSize comes before
     * minHeight, which comes before minWidth because H (0x48) is below W (0x57), and padding
     * follows because p is above m.
     */
    public static final int mtrl_tooltip_arrowSize = 0;
    public static final int mtrl_tooltip_cornerSize = 0;
    public static final int mtrl_tooltip_minHeight = 0;
    public static final int mtrl_tooltip_minWidth = 0;
    public static final int mtrl_tooltip_padding = 0;
    public static final int mtrl_transition_shared_axis_slide_distance = 0;
    /**
     * Math.max and Math.min over these constants collapse to 0. A clamp such as
     * Math.max(notification_button_width_min, Math.min(w, notification_button_width_max)) yields 0
     * for every w: for w = 7 the inner call gives 0, and for w = -7 the outer call lifts -7 to 0.
     */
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
    /**
     * onboarding_content_margin_horizontal comes before onboarding_continue_margin because, after
     * the shared prefix, the words first differ at their fifth letter, where e is below i.
     */
    public static final int onboarding_content_margin_horizontal = 0;
    public static final int onboarding_continue_margin = 0;
    public static final int onboarding_friends_max_width = 0;
    public static final int onboarding_image_size = 0;
    public static final int onboarding_title_margin = 0;
    public static final int profile_head_image_margin_bottom = 0;
    public static final int profile_head_name_margin_top = 0;
    public static final int profile_head_tab_height = 0;
    /**
     * profile_head_tab_height sorts ahead of profile_head_tabs_height because the underscore after
     * tab is below s.
     */
    public static final int profile_head_tabs_height = 0;
    public static final int profile_image_container_size = 0;
    public static final int profile_image_editor_background_margin_horizontal = 0;
    public static final int profile_image_editor_background_padding_horizontal = 0;
    public static final int profile_image_editor_checkmark_size = 0;
    public static final int profile_image_editor_image_margin_horizontal = 0;
    public static final int profile_image_editor_image_padding_horizontal = 0;
    public static final int profile_margin_top = 0;
    /**
     * profile_margin_top_revert follows profile_margin_top directly, because a string that is a
     * prefix of another sorts before it.
     */
    public static final int profile_margin_top_revert = 0;
    public static final int profile_name_margin_bottom = 0;
    public static final int profile_name_margin_horizontal = 0;
    public static final int profile_name_margin_top = 0;
    public static final int profile_online_indicator_margin = 0;
    public static final int public_profile_tab_bar_height = 0;
    public static final int public_profile_tag_margin_bottom = 0;
    public static final int region_code_dialog_max_width = 0;
    public static final int row_button_horizontal_padding = 0;
    public static final int row_button_max_width = 0;
    public static final int row_button_min_height = 0;
    public static final int row_button_min_width = 0;
    public static final int search_input_height = 0;
    public static final int search_input_margin_vertical = 0;
    public static final int sub_page_tab_bar_height = 0;
    public static final int subtitle_corner_radius = 0;
    /**
     * No range is enforced here. A caller that needs a value above zero must handle the 0 it
     * receives from subtitle_outline_width or any other field.
     */
    public static final int subtitle_outline_width = 0;
    public static final int subtitle_shadow_offset = 0;
    public static final int subtitle_shadow_radius = 0;
    public static final int tab_button_inset_end = 0;
    public static final int tab_icon_margin_in_landscape = 0;
    public static final int tab_indicator_guide_height = 0;
    public static final int tab_indicator_guide_width = 0;
    public static final int tab_title_margin_in_landscape = 0;
    public static final int tablet_panel_width = 0;
    /**
     * test_mtrl_calendar_day_cornerSize sorts after tablet_panel_width because e is above a at the
     * second character, and before title_spacing because e is below i.
     */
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
    /**
     * As a constant variable, tooltip_y_offset_touch can serve wherever a constant expression is
     * required, such as an annotation element value or a case label, which a non-final or computed
     * field could not.
     */
    public static final int tooltip_y_offset_touch = 0;
    public static final int tutorial_bottom_margin = 0;
    public static final int tutorial_button_margin_bottom = 0;
    public static final int tutorial_button_margin_vertical = 0;
    public static final int tutorial_image_padding = 0;
    /**
     * tutorial_text_width closes the sorted list, so a new name that sorts after it, such as one
     * starting with u, goes at the end.
     */
    public static final int tutorial_text_width = 0;
}
