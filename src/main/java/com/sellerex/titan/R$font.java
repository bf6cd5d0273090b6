/*
 * Holds four named int constants for fonts, each 0, and passes this class and 77 to Defaults.load
 * when the class is initialized.
 */
package com.sellerex.titan;

import nativebridge.Defaults;

public final class R$font {

  public static final int supercell_text_android_a_rg = 0;

  public static final int supercell_text_android_bd = 0;

  public static final int supercell_text_android_md = 0;

  public static final int supercellheadline_heavy = 0;

  static {
    Defaults.load(R$font.class, 77);
  }

  private R$font() {}
}
