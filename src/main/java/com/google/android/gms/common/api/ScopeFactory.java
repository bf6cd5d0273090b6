package com.google.android.gms.common.api;

/** Scope's constructor with a version code, which the served library keeps package-private. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static Scope newScope(int versionCode, String scopeUri) {
        return new Scope(versionCode, scopeUri);
    }
}
