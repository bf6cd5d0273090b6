/*
 * Two static pass-throughs to package-private constructors. The zat they take is the one
 * ClientFactory.newResolveAccountRequest builds.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;

import com.google.android.gms.common.internal.zat;

/** The sign-in request and result constructors the served library keeps package-private. */
public final class SignInRequestFactory {
    private SignInRequestFactory() {
    }

    public static zai newSignInRequest(int versionCode, zat resolveAccountRequest) {
        return new zai(versionCode, resolveAccountRequest);
    }

    public static zaa newAuthAccountResult(int versionCode, int connectionResultCode, Intent resolution) {
        return new zaa(versionCode, connectionResultCode, resolution);
    }
}
