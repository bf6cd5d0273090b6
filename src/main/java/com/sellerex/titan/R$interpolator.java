/*
 * Holds eleven named int constants for interpolator entries, each 0, and hands the class and 28 to
 * Defaults.load on class initialization.
 */
package com.sellerex.titan;

import nativebridge.Defaults;

public final class R$interpolator {

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0;

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0;

  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0;

  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0;

  public static final int fast_out_slow_in = 0;

  public static final int mtrl_fast_out_linear_in = 0;

  public static final int mtrl_fast_out_slow_in = 0;

  public static final int mtrl_linear = 0;

  public static final int mtrl_linear_out_slow_in = 0;

  static {
    // None of the constants is read at run time, so this block runs only on direct initialization
    // of the class.
    Defaults.load(R$interpolator.class, 28);
  }

  private R$interpolator() {}
}
