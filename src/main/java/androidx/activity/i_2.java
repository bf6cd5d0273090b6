package androidx.activity;

/** The string joining the code shares: b starts a builder with three strings. */
public final class i_2 {
    private i_2() {
    }

    public static StringBuilder b(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
