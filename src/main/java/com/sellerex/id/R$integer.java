/*
 * Holds int resource identifiers for integer values, each 0, in a class that cannot be
 * instantiated. Three fields are blank finals assigned in the static block, so a read of one of
 * those from another class initializes the class and runs the StringLookup.register call. The
 * constant fields are inlined into callers and trigger nothing.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

public final class R$integer {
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
  
  /**
   * This is a blank final, so reading it elsewhere initializes the class, unlike the constant
   * fields declared before it.
   */
  public static final int id_icon_scale;
  
  /**
   * It is set in the static block, while the related locale_mirror_flip_negative is a constant, so
   * only this one of the two causes class initialization when read.
   */
  public static final int locale_mirror_flip;
  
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
  
  /**
   * This is the third and last blank final here. Together with the two above, it is one of the
   * only members whose use reaches the static block.
   */
  public static final int primary_button_shadowDy;
  
  public static final int public_profile_status_button_vertical_bias = 0;
  
  public static final int show_password_duration = 0;
  
  public static final int status_bar_notification_info_maxnum = 0;
  
  public static final int tab_icon_scale = 0;
  
  public static final int unseen_ingame_friend_indicator_angle = 0;
  
  static {
    id_icon_scale = 0;
    locale_mirror_flip = 0;
    primary_button_shadowDy = 0;
    // This call runs once, when the class is initialized, after the three assignments that Java
    // requires before this block ends.
    StringLookup.register(R$integer.class, 38);
  }
  
  private R$integer() {}
}
