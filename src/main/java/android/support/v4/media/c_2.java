package android.support.v4.media;

/**
 * The app's shared string building: appends two texts and gives the whole.
 */
public final class c_2 {
    private c_2() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
