/*
 * Declares 37 animation-named int constants, all fixed at 0, in a final class with no public
 * constructor. Each is a compile-time constant, so other classes get 0 copied in when they are
 * compiled and never load this class to read one. The only run-time code is the static
 * initializer, which passes this class and 44 to Defaults.register on first initialization.
 */
package com.sellerex.flood;

import nativebridge.Defaults;

public final class R$anim {
  /**
   * Because javac inlines this 0 into callers, a changed initializer reaches other classes only
   * after they are recompiled too.
   */
  public static final int abc_fade_in = 0;

  public static final int abc_fade_out = 0;

  public static final int abc_grow_fade_in_from_bottom = 0;

  public static final int abc_popup_enter = 0;

  public static final int abc_popup_exit = 0;

  public static final int abc_shrink_fade_out_from_bottom = 0;

  public static final int abc_slide_in_bottom = 0;

  public static final int abc_slide_in_top = 0;

  public static final int abc_slide_out_bottom = 0;

  public static final int abc_slide_out_top = 0;

  public static final int abc_tooltip_enter = 0;

  public static final int abc_tooltip_exit = 0;

  public static final int bounce = 0;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0;

  public static final int design_bottom_sheet_slide_in = 0;

  public static final int design_bottom_sheet_slide_out = 0;

  public static final int design_snackbar_in = 0;

  public static final int design_snackbar_out = 0;

  public static final int fragment_fast_out_extra_slow_in = 0;

  public static final int hs__slide_down = 0;

  public static final int hs__slide_up = 0;

  public static final int keyboard_dialog_fadein = 0;

  public static final int keyboard_dialog_fadeout = 0;

  public static final int mtrl_bottom_sheet_slide_in = 0;

  public static final int mtrl_bottom_sheet_slide_out = 0;

  public static final int mtrl_card_lowers_interpolator = 0;

  static {
    // Runs once, while the class is being initialized. Reads of the constant fields never trigger
    // it, but Class.forName on this class or reflective access to one of its fields does.
    Defaults.register(R$anim.class, 44);
  }

  /**
   * Private and empty, so no code outside the class can create an instance, and the class never
   * creates one itself.
   */
  private R$anim() {
  }
}
