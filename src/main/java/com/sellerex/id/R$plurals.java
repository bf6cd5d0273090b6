/*
 * Holds one plurals resource identifier, a constant 0, and registers the class with StringLookup
 * when the class is initialized.
 */
package com.sellerex.id;

import app.nativebridge.StringLookup;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0;
  
  static {
    StringLookup.register(R$plurals.class, 87);
  }
  
  private R$plurals() {}
}
