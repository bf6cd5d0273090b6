/*
 * Holds int constants named after animators, each equal to 0, in a class with a private
 * constructor. Every field has an inline constant initializer, so javac copies the values into the
 * classes that read them, and those reads do not initialize this class. The static block therefore
 * runs only when the class is initialized some other way, for example through Class.forName. That
 * block calls strings.initClass with this class and 42.
 */
package com.sellerex.id;

import nativebridge.strings;

public final class R$animator {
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

    private R$animator() {
    }

    static  {
        // This is the class's only static code, and it runs at most once per class loader.
        strings.initClass(R$animator.class,42);
    }
}
