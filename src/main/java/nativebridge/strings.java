package nativebridge;

import app.nativebridge.StringLookup;

/** Another name of the engine's string table: hands on to {@link StringLookup}. */
public final class strings {
    private strings() {}

    public static String lookup(int index) {
        return StringLookup.get(index);
    }
}
