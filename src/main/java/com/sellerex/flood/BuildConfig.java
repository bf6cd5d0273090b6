package com.sellerex.flood;

import app.nativebridge.StringLookup;

public final class BuildConfig {
    public static final boolean APP_LICENSING_SHOW_DIALOGS = false;
    public static final String APPLICATION_ID = null;
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = null;
    public static final String GOOGLE_LVL_KEY = null;
    public static final String SERVER_ENVIRONMENT = null;
    public static final boolean USE_GOOGLE_PLAY_INTEGRITY_API = false;
    public static final int VERSION_CODE = 0;
    public static final String VERSION_NAME = null;

    static {
        StringLookup.a(BuildConfig.class, 66);
    }
}
