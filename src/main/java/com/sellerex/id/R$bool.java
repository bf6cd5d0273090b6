/*
 * Holds int constants for boolean resource names, each 0. isSmallScreen and isSortOfATablet are
 * blank finals that the static block sets before it calls strings.initClass with this class and
 * 92, so reading either one initializes the class.
 */
package com.sellerex.id;

import nativebridge.strings;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0;

    public static final int abc_allow_stacked_button_bar = 0;

    public static final int abc_config_actionMenuItemAllCaps = 0;

    public static final int isSmallScreen;

    public static final int isSortOfATablet;

    public static final int isWideLandscape = 0;

    public static final int mtrl_btn_textappearance_all_caps = 0;

    private R$bool() {
    }

    static  {
        isSmallScreen = 0;
        isSortOfATablet = 0;
        strings.initClass(R$bool.class,92);
    }
}
