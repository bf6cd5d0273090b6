package app.nativebridge;

import app.nativebridge.StringLookup;

/** Another name of the engine's string table: hands on to {@link StringLookup}. */
public final class e_2 {
    private e_2() {}

    public static String a(int index) {
        return StringLookup.get(index);
    }

    public static void a(Class<?> owner, int index) {
        StringLookup.init(owner, index);
    }
}
