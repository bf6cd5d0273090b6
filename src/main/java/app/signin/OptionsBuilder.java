/*
 * Collects sign-in option values in public fields and turns them into GoogleSignInOptions. The
 * copy constructor seeds the fields from existing options, and build adjusts the scope set before
 * passing everything to the factory with version 3.
 */
package app.signin;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.auth.api.signin.SignInFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class OptionsBuilder {
    public HashSet scopes = new HashSet();
    public boolean requestIdToken;
    public boolean forceCodeForRefreshToken;
    public boolean requestEmail;
    @Nullable
    public String serverClientId;
    @Nullable
    public Account account;
    @Nullable
    public String hostedDomain;
    public HashMap extensions = new HashMap();
    @Nullable
    public String logSessionId;

    public OptionsBuilder() {}

    @NonNull
    public final GoogleSignInOptions build() {
        // When both zae and zad are present, zad is dropped, so the built options never contain
        // both.
        if (scopes.contains(GoogleSignInOptions.zae) && scopes.contains(GoogleSignInOptions.zad)) {
            scopes.remove(GoogleSignInOptions.zad);
        }
        // zac is added when requestEmail is set and either no account is set or scopes is
        // non-empty. For example, requestEmail with an account and no scopes adds nothing.
        if (requestEmail && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.zac);
        }
        // The changes above stay in the builder's set, so a second build gives the same scopes.
        // The ArrayList is a fresh copy, so later builder edits do not reach built options.
        return SignInFactory.newOptions(3, new ArrayList(scopes), account, requestEmail, requestIdToken, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
    }

    public OptionsBuilder(@NonNull GoogleSignInOptions signInOptions) {
        // A null argument throws here, before any field is copied.
        Preconditions.checkNotNull(signInOptions);
        // Copying into a new set keeps build's scope changes out of the source options.
        scopes = new HashSet(signInOptions.getScopes());
        requestIdToken = signInOptions.isServerAuthCodeRequested();
        forceCodeForRefreshToken = signInOptions.isForceCodeForRefreshToken();
        requestEmail = signInOptions.isIdTokenRequested();
        serverClientId = signInOptions.getServerClientId();
        account = signInOptions.getAccount();
        hostedDomain = SignInFactory.hostedDomain(signInOptions);
        extensions = SignInFactory.extensionMap(signInOptions.getExtensions());
        logSessionId = signInOptions.getLogSessionId();
    }
}
