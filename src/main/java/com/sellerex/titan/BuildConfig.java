package com.sellerex.titan;

import app.nativebridge.StringLookup;

import java.util.ArrayList;

import app.bridge2.StringList;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = null;
  public static final boolean CHINA_BUILD = false;
  public static final int storeCode = 0;
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR_store = null;
  public static final String FLAVOR_game = null;
  public static final String FLAVOR = null;
  public static final int PROMON_PROTECTION = 0;
  public static final String FLAVOR_messaging = null;

  static {
    StringLookup.registerClass(BuildConfig.class, 55);
  }
  public static final ArrayList<String> EnabledFeatures = new StringList();
}
