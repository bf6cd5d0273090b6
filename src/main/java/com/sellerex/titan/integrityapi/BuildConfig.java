package com.sellerex.titan.integrityapi;

import app.common.PresetStringList;

public final class BuildConfig {
  static {
    new PresetStringList();
  }
}
