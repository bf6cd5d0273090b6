package playservices;

/**
 * Whether the trust of the play-services package itself has been worked out yet, and the answer.
 */
public final class CacheContext {
    public static boolean checked;
    public static boolean trusted;

    private CacheContext() {
    }
}
