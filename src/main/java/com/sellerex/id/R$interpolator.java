/*
 * Holds interpolator resource identifiers, each a constant 0, in a class that cannot be
 * instantiated. Because every field is a compile-time constant, reading them never initializes the
 * class. The StringLookup.register call in the static block therefore runs only if the class is
 * initialized some other way, such as by reflection.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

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
    // This passes the class object and a fixed int to StringLookup during class initialization.
    StringLookup.register(R$interpolator.class, 58);
  }
  
  private R$interpolator() {}
}
