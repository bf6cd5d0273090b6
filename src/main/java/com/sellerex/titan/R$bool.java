/*
 * Holds seven more zero-valued int constants in a final class with a private constructor, and its
 * static initializer registers the class with StringLookup once.
 */
package com.sellerex.titan;

import app.nativebridge.StringLookup;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x000000;
    public static final int abc_allow_stacked_button_bar = 0x000000;
    public static final int abc_config_actionMenuItemAllCaps = 0x000000;
    public static final int isSmallScreen = 0x000000;
    public static final int isSortOfATablet = 0x000000;
    public static final int isWideLandscape = 0x000000;
    public static final int mtrl_btn_textappearance_all_caps = 0x000000;

    static {
        // Placing this block before the constructor changes nothing, because static blocks run
        // when the class is initialized, not when an object is built.
        StringLookup.register(R$bool.class, 0x91);
    }

    private R$bool() {
    }
}
