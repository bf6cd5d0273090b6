package app.nativebridge;

public final class StringLookup {
    private StringLookup() {}

    /**
     * Implemented natively; unbound, the call throws UnsatisfiedLinkError.
     */
    public static native void init(Class<?> owner, int index);

    /**
     * The engine's string table entry at {@code index}; implemented natively like {@link #init}.
     */
    public static native String get(int index);

    public static String a(int index) {
        return get(index);
    }

    public static String lookup(int index) {
        return get(index);
    }

    public static String decode(int index) {
        return get(index);
    }

    public static String getString(int index) {
        return get(index);
    }

    // The (Class, int) forms: the engine fills the owner's static fields from its table.

    public static void a(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void lookup(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void register(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void registerClass(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void initClass(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void initFields(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void injectStrings(Class<?> owner, int index) {
        init(owner, index);
    }

    public static void setup(Class<?> owner, int index) {
        init(owner, index);
    }
}
