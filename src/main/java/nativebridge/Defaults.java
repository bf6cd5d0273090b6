package nativebridge;

import app.nativebridge.StringLookup;

/** Another name of the engine's string table: hands on to {@link StringLookup}. */
public final class Defaults {
    private Defaults() {}

    public static String a(int index) {
        return StringLookup.get(index);
    }

    public static void a(Class<?> owner, int index) {
        StringLookup.init(owner, index);
    }

    public static String string(int index) {
        return StringLookup.get(index);
    }
}
