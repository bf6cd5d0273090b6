/*
 * Holds four font resource identifiers, each set to 0 in the static block rather than at
 * declaration. Because they are not compile-time constants, the first read of any of them
 * initializes the class and runs StringLookup.register.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

public final class R$font {
  public static final int supercell_text_android_a_rg;
  
  public static final int supercell_text_android_bd;
  
  public static final int supercell_text_android_md;
  
  public static final int supercellheadline_heavy;
  
  static {
    supercell_text_android_a_rg = 0;
    supercell_text_android_bd = 0;
    supercell_text_android_md = 0;
    supercellheadline_heavy = 0;
    StringLookup.register(R$font.class, 86);
  }
  
  private R$font() {}
}
