/*
 * Declares a holder of named int constants, all set to 0 in the source, and a static initializer
 * that passes the class object and the number 26 to StringLookup.init. Every field is a constant
 * variable, so code that reads one gets the 0 compiled into it and does not cause this class to
 * initialize. The init call therefore runs only when the class is initialized in some other way,
 * such as reflective loading. The constructor is private and the class final, so the class serves
 * only as a namespace for the fields.
 */
package com.sellerex.flood;

import app.nativebridge.StringLookup;

/**
 * No code outside can create or extend this class, so it holds only the static fields below and
 * its static initializer.
 */
public final class R$string {
    /**
     * Each field is public static final int with the literal 0, so javac treats it as a
     * compile-time constant and copies the value into any class that uses it. A value changed here
     * reaches already compiled callers only after they are recompiled too.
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
    /**
     * Every field in this class holds 0, so two different names compare equal as ints and their
     * values cannot tell entries apart. For example, using two of them as case labels in one
     * switch fails to compile, because both labels are 0.
     */
    public static final int allow = 0;
    public static final int app_name = 0;
    public static final int appbar_scrolling_view_behavior = 0;
    public static final int bottom_sheet_behavior = 0;
    public static final int cadpa_text = 0;
    public static final int character_counter_content_description = 0;
    public static final int character_counter_overflowed_content_description = 0;
    public static final int character_counter_pattern = 0;
    public static final int chip_text = 0;
    public static final int clear_text_end_icon_content_description = 0;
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
    public static final int default_notification_channel_id = 0;
    public static final int error_icon_content_description = 0;
    public static final int exposed_dropdown_menu_content_description = 0;
    public static final int fab_transformation_scrim_behavior = 0;
    public static final int fab_transformation_sheet_behavior = 0;
    public static final int fcm_fallback_notification_channel_label = 0;
    public static final int helpshift_apiKey = 0;
    public static final int helpshift_appId = 0;
    public static final int helpshift_domain = 0;
    public static final int hide_bottom_view_on_scroll_behavior = 0;
    /**
     * The fields from the first one through the last lowercase name are kept in sorted order, with
     * double-underscore names falling after names that share their prefix. Inserting new lowercase
     * names at their sorted place keeps the list easy to scan and makes duplicates easy to notice,
     * since a repeated field name does not compile.
     */
    public static final int hs__agent_message_voice_over = 0;
    public static final int hs__agent_message_with_name_voice_over = 0;
    public static final int hs__app_review_button = 0;
    public static final int hs__attach_screenshot_btn = 0;
    public static final int hs__attachment_downloaded__voice_over = 0;
    public static final int hs__attachment_downloading_voice_over = 0;
    public static final int hs__attachment_not_downloaded_voice_over = 0;
    public static final int hs__authentication_failed = 0;
    public static final int hs__ca_msg = 0;
    public static final int hs__change_btn = 0;
    public static final int hs__chat_hint = 0;
    public static final int hs__confirmation_footer_msg = 0;
    public static final int hs__confirmation_msg = 0;
    public static final int hs__connecting = 0;
    public static final int hs__contact_us_btn = 0;
    public static final int hs__conversation_detail_error = 0;
    public static final int hs__conversation_end_msg = 0;
    public static final int hs__conversation_header = 0;
    public static final int hs__conversation_issue_id_header = 0;
    public static final int hs__conversation_publish_id_voice_over = 0;
    public static final int hs__conversation_redacted_status = 0;
    public static final int hs__conversation_redacted_status_multiple = 0;
    public static final int hs__conversation_rejected_status = 0;
    public static final int hs__conversation_started_message = 0;
    public static final int hs__conversations_divider_voice_over = 0;
    public static final int hs__copied_to_clipboard = 0;
    public static final int hs__copy = 0;
    public static final int hs__copy_to_clipboard_tooltip = 0;
    public static final int hs__could_not_open_attachment_msg = 0;
    public static final int hs__could_not_reach_support_msg = 0;
    public static final int hs__cr_msg = 0;
    public static final int hs__csat_additonal_feedback_message = 0;
    public static final int hs__csat_dislike_message = 0;
    public static final int hs__csat_like_message = 0;
    public static final int hs__csat_message = 0;
    public static final int hs__csat_option_message = 0;
    public static final int hs__csat_rating_value_one = 0;
    public static final int hs__csat_rating_value_other = 0;
    public static final int hs__csat_ratingbar = 0;
    public static final int hs__csat_submit_toast = 0;
    public static final int hs__data_not_found_msg = 0;
    public static final int hs__date_input_validation_error = 0;
    public static final int hs__default_notification_channel_name = 0;
    public static final int hs__default_notification_content_title = 0;
    public static final int hs__description_invalid_length_error = 0;
    public static final int hs__done_btn = 0;
    public static final int hs__email_hint = 0;
    public static final int hs__email_input_validation_error = 0;
    public static final int hs__email_required_hint = 0;
    public static final int hs__faq_fetching_fail_message = 0;
    public static final int hs__faqs_search_footer = 0;
    public static final int hs__feedback_button = 0;
    public static final int hs__fetching_faqs_message = 0;
    public static final int hs__file_not_found_msg = 0;
    public static final int hs__help_header = 0;
    public static final int hs__image_downloaded_voice_over = 0;
    public static final int hs__image_downloading_voice_over = 0;
    public static final int hs__image_not_downloaded_voice_over = 0;
    public static final int hs__invalid_description_error = 0;
    public static final int hs__invalid_email_error = 0;
    public static final int hs__invalid_faq_publish_id_error = 0;
    public static final int hs__invalid_section_publish_id_error = 0;
    public static final int hs__issue_archival_message = 0;
    public static final int hs__jump_button_voice_over = 0;
    public static final int hs__jump_button_with_new_message_voice_over = 0;
    public static final int hs__landscape_date_input_validation_error = 0;
    public static final int hs__landscape_email_input_validation_error = 0;
    public static final int hs__landscape_input_validation_dialog_title = 0;
    public static final int hs__landscape_number_input_validation_error = 0;
    public static final int hs__mark_no = 0;
    public static final int hs__mark_yes = 0;
    public static final int hs__mark_yes_no_question = 0;
    public static final int hs__message_not_sent = 0;
    public static final int hs__messages_loading_error_text = 0;
    public static final int hs__messages_loading_text = 0;
    public static final int hs__network_error_msg = 0;
    public static final int hs__network_error_pre_issue_creation = 0;
    public static final int hs__network_reconnecting_error = 0;
    public static final int hs__network_unavailable_msg = 0;
    public static final int hs__new_conversation_btn = 0;
    public static final int hs__new_conversation_footer_generic_reason = 0;
    public static final int hs__new_conversation_header = 0;
    public static final int hs__new_conversation_hint = 0;
    public static final int hs__no_internet_error = 0;
    public static final int hs__no_internet_error_mgs = 0;
    public static final int hs__no_search_results_message = 0;
    public static final int hs__notification_content_title_one = 0;
    public static final int hs__notification_content_title_other = 0;
    public static final int hs__number_input_validation_error = 0;
    public static final int hs__permission_denied_message = 0;
    public static final int hs__permission_denied_snackbar_action = 0;
    public static final int hs__permission_not_granted = 0;
    public static final int hs__permission_rationale_snackbar_action_label = 0;
    public static final int hs__question_helpful_message = 0;
    public static final int hs__question_unhelpful_message = 0;
    public static final int hs__rate_button = 0;
    public static final int hs__remove_screenshot_btn = 0;
    public static final int hs__retry_button_voice_over = 0;
    public static final int hs__retry_faq_fetching_button = 0;
    public static final int hs__review_close_button = 0;
    public static final int hs__review_message = 0;
    public static final int hs__review_request_message = 0;
    public static final int hs__review_title = 0;
    public static final int hs__screenshot_add = 0;
    public static final int hs__screenshot_cloud_attach_error = 0;
    public static final int hs__screenshot_limit_error = 0;
    public static final int hs__screenshot_remove = 0;
    public static final int hs__screenshot_upload_error_msg = 0;
    public static final int hs__search_footer = 0;
    public static final int hs__search_hint = 0;
    public static final int hs__search_result_message = 0;
    public static final int hs__search_result_title = 0;
    public static final int hs__search_title = 0;
    public static final int hs__select_a_question_message = 0;
    public static final int hs__send_anyway = 0;
    public static final int hs__send_msg_btn = 0;
    public static final int hs__sending_fail_msg = 0;
    public static final int hs__sending_msg = 0;
    public static final int hs__ssl_handshake_error = 0;
    public static final int hs__ssl_peer_unverified_error = 0;
    public static final int hs__starting_download = 0;
    public static final int hs__submit_conversation_btn = 0;
    public static final int hs__tap_to_retry = 0;
    public static final int hs__try_again_msg = 0;
    public static final int hs__user_failed_message_voice_over = 0;
    public static final int hs__user_sending_message_voice_over = 0;
    public static final int hs__user_sent_message_voice_over = 0;
    public static final int hs__user_setup_retry_description = 0;
    public static final int hs__username_blank_error = 0;
    public static final int hs__username_hint = 0;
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
    public static final int title = 0;
    public static final int zxing_app_name = 0;
    public static final int zxing_button_ok = 0;
    public static final int zxing_msg_camera_framework_bug = 0;
    public static final int zxing_msg_default_status = 0;
    /**
     * These two entries start with capital letters and come after the sorted lowercase names
     * rather than at their sorted place. Like every other field, they hold 0 and are inlined into
     * callers in the same way.
     */
    public static final int UnsatisfiedLinkErrorReinstallPrompt = 0;
    public static final int UnsatisfiedLinkErrorReinstallPromptKunlun = 0;

    /**
     * The private constructor blocks instantiation from outside. Together with final, it means no
     * instance or subclass of this class can be made outside it, so its only run-time behaviour is
     * the static initializer below.
     */
    private R$string() {
    }

    static {
        // hands this class and its index to the bridge when the class loads
        StringLookup.init(R$string.class, 26);
    }
}
