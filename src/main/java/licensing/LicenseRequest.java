package licensing;

import com.sellerex.titan.GoogleAppLicensing;

import records.Limits;

/**
 * One licence check: the nonce and package it asks about, and what to do with the service's answer.
 * A licensed answer hands the server-signed data and its signature to the engine, which verifies
 * them; every other answer is recorded in the policy and reported as not allowed or as an error.
 */
public final class LicenseRequest {
    // The policy's last response, as LVL's policy keeps it (256 is licensed).
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    public final Limits policy;
    /** The device limiter; the engine applies any device limit when it checks the signed data. */
    public final Object deviceLimiter;
    public final GoogleAppLicensing callback;
    public final int nonce;
    public final String packageName;
    public final int versionCode;

    public LicenseRequest(Limits policy, Object deviceLimiter, GoogleAppLicensing callback, int nonce, String packageName, int versionCode) {
        this.policy = policy;
        this.deviceLimiter = deviceLimiter;
        this.callback = callback;
        this.nonce = nonce;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    /** The service's answer: its response code, and for a licensed one the signed data. */
    public void verify(int responseCode, String signedData, String signature) {
        switch (responseCode) {
            case 0: // licensed
            case 2: // licensed, old key
                // Only the engine can verify the signature, so the policy is not set to licensed here.
                callback.receiveSignature(signedData, signature);
                break;
            case 1: // not licensed
                policy.limit = NOT_LICENSED;
                callback.dontAllow(NOT_LICENSED);
                break;
            case 4: // server failure
            case 5: // over quota
            case 257: // no contact with the server
                policy.limit = RETRY;
                callback.dontAllow(RETRY);
                break;
            case 3: // not market managed
                callback.applicationError(3);
                break;
            case 258: // invalid package name
                callback.applicationError(1);
                break;
            case 259: // non-matching uid
                callback.applicationError(2);
                break;
            default:
                policy.limit = NOT_LICENSED;
                callback.dontAllow(NOT_LICENSED);
        }
    }

    /** No answer could be had from the service. */
    public void serviceError() {
        policy.limit = RETRY;
        callback.dontAllow(RETRY);
    }
}
