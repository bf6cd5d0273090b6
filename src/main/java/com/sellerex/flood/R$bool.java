/*
 * Seven bool-named int constants, all 0 and inlined into callers, plus a static initializer that
 * passes this class and 70 to Defaults.register.
 */
package com.sellerex.flood;

import nativebridge.Defaults;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0;

  public static final int abc_allow_stacked_button_bar = 0;

  public static final int abc_config_actionMenuItemAllCaps = 0;

  public static final int isSmallScreen = 0;

  public static final int isSortOfATablet = 0;

  public static final int isWideLandscape = 0;

  public static final int mtrl_btn_textappearance_all_caps = 0;

  static {
    Defaults.register(R$bool.class, 70);
  }

  private R$bool() {
  }
}
