package app.nativebridge;

public final class StringLookup {
    private StringLookup() {}

    /**
     * Implemented natively; unbound, the call throws UnsatisfiedLinkError.
     */
    public static native void init(Class<?> owner, int index);
}
