/*
 * Holds 21 animator-named int constants, all 0, behind a private constructor. The compiler inlines
 * their reads as 0, and the static initializer passes this class and 23 to Defaults.register on
 * first initialization.
 */
package com.sellerex.flood;

import nativebridge.Defaults;

public final class R$animator {
  /**
   * Fields are declared in ASCII name order, so design_ entries come before fragment_ and mtrl_
   * entries. mtrl_extended_fab_ sorts before mtrl_fab_ because 'e' comes before 'f'.
   */
  public static final int design_appbar_state_list_animator = 0;

  public static final int design_fab_hide_motion_spec = 0;

  public static final int design_fab_show_motion_spec = 0;

  public static final int fragment_close_enter = 0;

  public static final int fragment_close_exit = 0;

  public static final int fragment_fade_enter = 0;

  public static final int fragment_fade_exit = 0;

  public static final int fragment_open_enter = 0;

  public static final int fragment_open_exit = 0;

  public static final int mtrl_btn_state_list_anim = 0;

  public static final int mtrl_btn_unelevated_state_list_anim = 0;

  public static final int mtrl_card_state_list_anim = 0;

  public static final int mtrl_chip_state_list_anim = 0;

  public static final int mtrl_extended_fab_change_size_motion_spec = 0;

  public static final int mtrl_extended_fab_hide_motion_spec = 0;

  public static final int mtrl_extended_fab_show_motion_spec = 0;

  public static final int mtrl_extended_fab_state_list_animator = 0;

  public static final int mtrl_fab_hide_motion_spec = 0;

  public static final int mtrl_fab_show_motion_spec = 0;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0;

  static {
    Defaults.register(R$animator.class, 23);
  }

  private R$animator() {
  }
}
