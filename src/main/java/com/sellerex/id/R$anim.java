/*
 * Holds int constants named after animations, and every one of them equals 0. The private
 * constructor means the class is used only through its static fields. Every field except bounce
 * has an inline constant initializer, and javac copies those values into the classes that read
 * them. So the static block runs only when bounce is read or the class is initialized some other
 * way. That block assigns bounce and then calls strings.initClass with this class and 88.
 */
package com.sellerex.id;

import nativebridge.strings;

public final class R$anim {
    /**
     * As a compile-time constant, this 0 is stored in each reading class at compile time, so a
     * changed value reaches a reader only after that reader is recompiled. Because abc_fade_out is
     * also 0, the two cannot both be case labels in one switch.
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

    /**
     * This is a blank final, so it is not a constant expression. Each read goes through this class
     * at run time, and it cannot be used as a switch case label.
     */
    public static final int bounce;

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

    public static final int mtrl_bottom_sheet_slide_in = 0;

    public static final int mtrl_bottom_sheet_slide_out = 0;

    public static final int mtrl_card_lowers_interpolator = 0;

    /**
     * Private and empty, so no instance can be created from outside; all members are static.
     */
    private R$anim() {
    }

    static  {
        bounce = 0;
        // Runs after bounce is assigned, and only when the class is initialized, which happens at
        // most once per class loader.
        strings.initClass(R$anim.class,88);
    }
}
