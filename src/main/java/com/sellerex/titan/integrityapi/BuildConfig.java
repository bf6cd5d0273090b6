package com.sellerex.titan.integrityapi;

import app.params.ParamNameList;

public final class BuildConfig {
  static {
    new ParamNameList();
  }
}
