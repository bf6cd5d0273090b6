package strings;

import app.nativebridge.StringLookup;

/** Another name of the engine's string table: hands on to {@link StringLookup}. */
public final class StringTable {
    private StringTable() {}

    public static String get(int index) {
        return StringLookup.get(index);
    }
}
