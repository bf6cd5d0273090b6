/*
 * Orders scopes by their URI strings, the same ordering ScopeComparator gives, and offers a shared
 * INSTANCE for reuse.
 */
package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeIdComparator implements Comparator {
    public static final ScopeIdComparator INSTANCE = new ScopeIdComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Scope s1 = (Scope) o1;
        Scope s2 = (Scope) o2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // The result is negative, zero or positive as s1's URI sorts before, equal to, or after
        // s2's.
        return s1.getScopeUri().compareTo(s2.getScopeUri());
    }
}
