/*
 * Declares a two-string boolean test that RemoteCache holds in its matcher field.
 */
package app.fetch;

public interface StringMatcher {
    boolean matches(String str, String str2);
}
