/*
 * Holds one process-wide HashMap; it is raw-typed, so entries are unchecked Object pairs.
 */
package app.platform;

import java.util.HashMap;

public final class StaticCache {
    public static final HashMap cache = new HashMap<>();
}
