/*
 * Follows the same pattern for another group of names: twenty-one int constants, all zero, in a
 * final class with no instances, and one StringLookup.register call from the static initializer
 * that passes this class and its own number.
 */
package com.sellerex.titan;

import app.nativebridge.StringLookup;

public final class R$animator {
    /**
     * Readers of these constant variables compile the value 0 into themselves, so a change made
     * here reaches them only after they are recompiled.
     */
    public static final int design_appbar_state_list_animator = 0x000000;
    public static final int design_fab_hide_motion_spec = 0x000000;
    public static final int design_fab_show_motion_spec = 0x000000;
    public static final int fragment_close_enter = 0x000000;
    public static final int fragment_close_exit = 0x000000;
    public static final int fragment_fade_enter = 0x000000;
    public static final int fragment_fade_exit = 0x000000;
    public static final int fragment_open_enter = 0x000000;
    public static final int fragment_open_exit = 0x000000;
    public static final int mtrl_btn_state_list_anim = 0x000000;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x000000;
    public static final int mtrl_card_state_list_anim = 0x000000;
    public static final int mtrl_chip_state_list_anim = 0x000000;
    public static final int mtrl_extended_fab_change_size_motion_spec = 0x000000;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x000000;
    public static final int mtrl_extended_fab_show_motion_spec = 0x000000;
    public static final int mtrl_extended_fab_state_list_animator = 0x000000;
    public static final int mtrl_fab_hide_motion_spec = 0x000000;
    public static final int mtrl_fab_show_motion_spec = 0x000000;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x000000;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x000000;

    private R$animator() {
    }

    static {
        // As in the other classes, this call happens at most once per class loader, when the class
        // is initialized.
        StringLookup.register(R$animator.class, 0x35);
    }
}
