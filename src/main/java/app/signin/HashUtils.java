/*
 * Small helpers for hashing and building strings.
 */
package app.signin;

public final class HashUtils {
    public static int combineHash(String scope, int seed, int multiplier) {
        // Int overflow wraps silently; for example, hashCode 10, seed 2 and multiplier 3 give 36.
        return (scope.hashCode() + seed) * multiplier;
    }

    public static String concatWithLong(String base, long value) {
        return new StringBuilder(base).append(value).toString();
    }
}
