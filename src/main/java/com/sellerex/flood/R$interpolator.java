/*
 * Holds eleven public static final int constants, all 0, in a class that cannot be instantiated,
 * and registers it with StringLookup using 78 from a static block.
 */
package com.sellerex.flood;

import app.nativebridge.StringLookup;

public final class R$interpolator {
    private R$interpolator() {}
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
        // Reads of the inlined constants never reach this line; it runs only when the class itself
        // is initialized, such as through Class.forName.
        StringLookup.register(R$interpolator.class, 78);
    }

}
