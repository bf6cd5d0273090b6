/*
 * Holds every setting for a games connection and hands it to the framework as API options that may
 * carry a sign-in account. All thirteen fields are final and set once by the full constructor.
 * equals and hashCode both cover all thirteen fields, so two option sets with identical values
 * compare equal and hash alike, which lets them be used as lookup keys.
 */
package app.strings;

import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

public final class GamesOptions implements com.google.android.gms.common.api.Api.ApiOptions.HasGoogleSignInAccountOptions, com.google.android.gms.common.api.Api.ApiOptions.Optional {
    public final boolean silent;
    public final boolean showPopups;
    public final int popupGravity;
    public final boolean retrying;
    public final int variant;
    public final String accountName;
    public final ArrayList<String> apiNames;
    public final boolean unauthenticated;
    public final boolean skipChecks;
    public final GoogleSignInAccount account;
    public final String packageName;
    public final int clientType;
    public final int version;

    public GamesOptions(boolean silent, boolean showPopups, int popupGravity, boolean retrying, int variant, String accountName, ArrayList<String> apiNames, boolean unauthenticated, boolean skipChecks, GoogleSignInAccount account, String packageName, int clientType, int version) {
        this.silent = silent;
        this.showPopups = showPopups;
        this.popupGravity = popupGravity;
        this.retrying = retrying;
        this.variant = variant;
        this.accountName = accountName;
        this.apiNames = apiNames;
        this.unauthenticated = unauthenticated;
        this.skipChecks = skipChecks;
        this.account = account;
        this.packageName = packageName;
        this.clientType = clientType;
        this.version = version;
    }

    @Override
    public final GoogleSignInAccount getGoogleSignInAccount() {
        // Returns the stored account as is, which may be null.
        return this.account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GamesOptions)) {
            return false;
        }
        GamesOptions gamesOptions = (GamesOptions) obj;
        // accountName and account are compared null-safely, and TextUtils.equals treats two null
        // package names as equal. apiNames is dereferenced directly, so it must be non-null or
        // this throws NullPointerException.
        return this.silent == gamesOptions.silent && this.showPopups == gamesOptions.showPopups && this.popupGravity == gamesOptions.popupGravity && this.retrying == gamesOptions.retrying && this.variant == gamesOptions.variant && (this.accountName == null ? gamesOptions.accountName == null : this.accountName.equals(gamesOptions.accountName)) && this.apiNames.equals(gamesOptions.apiNames) && this.unauthenticated == gamesOptions.unauthenticated && this.skipChecks == gamesOptions.skipChecks && (this.account == null ? gamesOptions.account == null : this.account.equals(gamesOptions.account)) && TextUtils.equals(this.packageName, gamesOptions.packageName) && this.clientType == gamesOptions.clientType && this.version == gamesOptions.version;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as hash * 31 + value, starting from 17 * 31 = 527. With default
        // builder values the first steps give (0 + 527) * 31 + 1 = 16338 before gravity 17 is
        // added. Int overflow wraps silently, which is harmless for a hash.
        int q02 = ((((((((((this.silent ? 1 : 0) + 527) * 31) + (this.showPopups ? 1 : 0)) * 31) + this.popupGravity) * 31) + (this.retrying ? 1 : 0)) * 31) + this.variant) * 31;
        String str = this.accountName;
        // Null references contribute 0, matching the null-equals-null rule in equals.
        int hashCode = str == null ? 0 : str.hashCode();
        int q03 = ((((((hashCode + q02) * 31) + this.apiNames.hashCode()) * 31) + (this.unauthenticated ? 1 : 0)) * 31) + (this.skipChecks ? 1 : 0);
        GoogleSignInAccount account = this.account;
        int hashCode2 = (q03 * 31) + (account == null ? 0 : account.hashCode());
        String str2 = this.packageName;
        return ((((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + this.clientType) * 31 + this.version;
    }

    public GamesOptions() {
        // throw null always raises NullPointerException, so instances can only come from the full
        // constructor.
        throw null;
    }
}
