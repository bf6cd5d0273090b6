/*
 * Holds public static final int constants, each 0, in a class that cannot be instantiated, and
 * registers the class with StringLookup using 34 when it is initialized. As compile-time constants
 * the values are inlined into callers, so reading one never triggers that registration.
 */
package com.sellerex.flood;

import app.nativebridge.StringLookup;

public final class R$integer {
    private R$integer() {}
    /**
     * Each field is a constant variable, so changing one means recompiling every class that uses
     * it; callers already compiled keep the old number.
     */
    public static final int abc_config_activityDefaultDur = 0;
    public static final int abc_config_activityShortDur = 0;
    public static final int app_bar_elevation_anim_duration = 0;
    public static final int bottom_sheet_slide_duration = 0;
    public static final int cancel_button_image_alpha = 0;
    public static final int config_tooltipAnimTime = 0;
    public static final int design_snackbar_text_max_lines = 0;
    public static final int design_tab_indicator_anim_duration_ms = 0;
    public static final int fb_exclamation_mark_angle = 0;
    public static final int google_play_services_version = 0;
    public static final int hide_password_duration = 0;
    public static final int id_icon_scale = 0;
    public static final int locale_mirror_flip = 0;
    public static final int locale_mirror_flip_negative = 0;
    public static final int mtrl_badge_max_character_count = 0;
    public static final int mtrl_btn_anim_delay_ms = 0;
    public static final int mtrl_btn_anim_duration_ms = 0;
    public static final int mtrl_calendar_header_orientation = 0;
    public static final int mtrl_calendar_selection_text_lines = 0;
    public static final int mtrl_calendar_year_selector_span = 0;
    public static final int mtrl_card_anim_delay_ms = 0;
    public static final int mtrl_card_anim_duration_ms = 0;
    public static final int mtrl_chip_anim_duration = 0;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0;
    public static final int online_indicator_angle = 0;
    public static final int primary_button_shadowDy = 0;
    public static final int public_profile_status_button_vertical_bias = 0;
    public static final int show_password_duration = 0;
    public static final int status_bar_notification_info_maxnum = 0;
    public static final int tab_icon_scale = 0;
    public static final int unseen_ingame_friend_indicator_angle = 0;
    
        static {
        // Executes once at class initialization; if register throws, the class becomes unusable
        // and later accesses fail with NoClassDefFoundError.
        StringLookup.register(R$integer.class, 34);
    }

}
