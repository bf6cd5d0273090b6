package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * The client-request constructors the served library keeps package-private (account resolution,
 * sign-in button config, service request), for the app's parcel creators.
 */
public final class ClientFactory {
    private ClientFactory() {
    }

    public static zat newResolveAccountRequest(int versionCode, Account account, int sessionId,
                                               GoogleSignInAccount signInAccount) {
        return new zat(versionCode, account, sessionId, signInAccount);
    }

    public static zax newSignInButtonConfig(int versionCode, int buttonSize, int colorScheme, Scope[] scopes) {
        return new zax(versionCode, buttonSize, colorScheme, scopes);
    }

    public static GetServiceRequest newGetServiceRequest(int version, int serviceId, int clientVersion,
                                                         String callingPackage, IBinder accountAccessor,
                                                         Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount,
                                                         Feature[] defaultFeatures, Feature[] apiFeatures,
                                                         boolean requestingTelemetryConfiguration, int connectionId,
                                                         boolean requestingConnectionInfo, String attributionTag) {
        return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, accountAccessor, scopes,
                extraArgs, clientRequestedAccount, defaultFeatures, apiFeatures, requestingTelemetryConfiguration,
                connectionId, requestingConnectionInfo, attributionTag);
    }
}
