/*
 * Holds one raw resource identifier, a constant 0, and registers the class with StringLookup when
 * the class is initialized.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

public final class R$raw {
  public static final int zxing_beep = 0;
  
  static {
    StringLookup.register(R$raw.class, 172);
  }
  
  private R$raw() {}
}
