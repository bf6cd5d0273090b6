package com.sellerex.id;

import app.nativebridge.StringLookup;

public final class BuildConfig {
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = null;
    public static final boolean USE_LOCALHOST_FOR_REMOTE_ASSETS = false;
    public static final int VERSION_NUMBER = 0;

    static {
        StringLookup.a(BuildConfig.class, 72);
    }
}
