/*
 * Builds the library's account-event and token objects from raw field values: each method passes
 * its arguments to the matching constructor in the same order and returns the new object. No
 * checks or defaults are applied, so nulls and out-of-range values go through as given.
 */
package com.google.android.gms.auth;

import android.accounts.Account;

import java.util.List;

/** The account-event and token constructors the served library keeps package-private. */
public final class AuthFactory {
    private AuthFactory() {
    }

    public static AccountChangeEvent newAccountChangeEvent(int versionCode, long id, String accountName,
                                                           int changeType, int eventIndex, String changeData) {
        return new AccountChangeEvent(versionCode, id, accountName, changeType, eventIndex, changeData);
    }

    /**
     * expirationTimeSecs stays a boxed Long, so a null value reaches the constructor without being
     * unboxed.
     */
    public static TokenData newTokenData(int versionCode, String token, Long expirationTimeSecs, boolean isCached,
                                         boolean isSnowballed, List<String> grantedScopes, String scopeData) {
        return new TokenData(versionCode, token, expirationTimeSecs, isCached, isSnowballed, grantedScopes, scopeData);
    }

    /**
     * accountName and account are both passed on as given; neither is derived from the other here.
     */
    public static AccountChangeEventsRequest newAccountChangeEventsRequest(int versionCode, int eventIndex,
                                                                           String accountName, Account account) {
        return new AccountChangeEventsRequest(versionCode, eventIndex, accountName, account);
    }

    public static AccountChangeEventsResponse newAccountChangeEventsResponse(int versionCode,
                                                                             List<AccountChangeEvent> events) {
        return new AccountChangeEventsResponse(versionCode, events);
    }
}
