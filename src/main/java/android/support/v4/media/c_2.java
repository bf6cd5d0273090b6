package android.support.v4.media;

/** The string joining the code shares: a appends two strings to a builder and gives its text. */
public final class c_2 {
    private c_2() {
    }

    public static String a(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }
}
