/*
 * Holds one process-wide raw HashMap shared by all callers; HashMap is unsynchronized.
 */
package app.bridge2;

import java.util.HashMap;

public final class SharedStore {
    public static final HashMap entries = new HashMap();
}
