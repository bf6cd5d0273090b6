/*
 * Orders scopes by the natural string order of their URIs; an argument that is not a Scope throws
 * ClassCastException.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Scope s1 = (Scope) o1;
        Scope s2 = (Scope) o2;
        return s1.getScopeUri().compareTo(s2.getScopeUri());
    }
}
