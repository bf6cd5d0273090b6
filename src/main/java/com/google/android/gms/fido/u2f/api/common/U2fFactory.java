/*
 * Static pass-throughs to the package-private U2F request constructors, arguments in constructor
 * order, with no state kept between calls.
 */
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;

import java.util.List;

/** The U2F request constructors the served library keeps package-private, for the app's parcel creators. */
public final class U2fFactory {
    private U2fFactory() {
    }

    /**
     * requestId and timeoutSeconds are boxed, so they may be null when a parcel lacks them.
     */
    public static RegisterRequestParams newRegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri appId,
                                                                 List<RegisterRequest> registerRequests,
                                                                 List<RegisteredKey> registeredKeys,
                                                                 ChannelIdValue channelIdValue, String displayHint) {
        return new RegisterRequestParams(requestId, timeoutSeconds, appId, registerRequests, registeredKeys,
                channelIdValue, displayHint);
    }

    public static SignRequestParams newSignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId,
                                                         byte[] defaultSignChallenge, List<RegisteredKey> registeredKeys,
                                                         ChannelIdValue channelIdValue, String displayHint) {
        return new SignRequestParams(requestId, timeoutSeconds, appId, defaultSignChallenge, registeredKeys,
                channelIdValue, displayHint);
    }

    /**
     * versionCode comes first, as the parcel form carries it, and is passed on unchanged.
     */
    public static RegisterRequest newRegisterRequest(int versionCode, String protocolVersion, byte[] challengeValue,
                                                     String appId) {
        return new RegisterRequest(versionCode, protocolVersion, challengeValue, appId);
    }
}
