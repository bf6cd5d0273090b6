/*
 * Holds a fixed set of named int constants, every one of them zero, in a final class that cannot
 * be instantiated, and passes the class itself to StringLookup.register once, when the class is
 * initialized. The constants are compile-time constants, so any class that reads them gets the
 * value copied into its own code and never loads or initializes this class. The register call
 * therefore runs only when the class is initialized some other way, such as by reflection.
 */
package com.sellerex.titan;

import app.nativebridge.StringLookup;

public final class R$anim {
    /**
     * All these constants share the value 0, so nothing can tell them apart at run time; comparing
     * abc_fade_in with abc_fade_out gives true.
     */
    public static final int abc_fade_in = 0x000000;
    public static final int abc_fade_out = 0x000000;
    public static final int abc_grow_fade_in_from_bottom = 0x000000;
    public static final int abc_popup_enter = 0x000000;
    public static final int abc_popup_exit = 0x000000;
    public static final int abc_shrink_fade_out_from_bottom = 0x000000;
    public static final int abc_slide_in_bottom = 0x000000;
    public static final int abc_slide_in_top = 0x000000;
    public static final int abc_slide_out_bottom = 0x000000;
    public static final int abc_slide_out_top = 0x000000;
    public static final int abc_tooltip_enter = 0x000000;
    public static final int abc_tooltip_exit = 0x000000;
    public static final int bounce = 0x000000;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x000000;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x000000;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x000000;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x000000;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x000000;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x000000;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x000000;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x000000;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x000000;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x000000;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x000000;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x000000;
    public static final int design_bottom_sheet_slide_in = 0x000000;
    public static final int design_bottom_sheet_slide_out = 0x000000;
    public static final int design_snackbar_in = 0x000000;
    public static final int design_snackbar_out = 0x000000;
    public static final int fragment_fast_out_extra_slow_in = 0x000000;
    public static final int hs__slide_down = 0x000000;
    public static final int hs__slide_up = 0x000000;
    public static final int keyboard_dialog_fadein = 0x000000;
    public static final int keyboard_dialog_fadeout = 0x000000;
    public static final int mtrl_bottom_sheet_slide_in = 0x000000;
    public static final int mtrl_bottom_sheet_slide_out = 0x000000;
    public static final int mtrl_card_lowers_interpolator = 0x000000;

    /**
     * This is the only constructor; it is private and empty and nothing here calls it, so the
     * class never has an instance and its members are reached through the class name.
     */
    private R$anim() {
    }

    static {
        // Runs once per class loader, when the class is initialized; constant fields are set
        // before static blocks run, so the class is registered with its fields already holding 0.
        StringLookup.register(R$anim.class, 0x28);
    }
}
