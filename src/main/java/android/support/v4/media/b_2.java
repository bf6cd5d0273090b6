package android.support.v4.media;

/**
 * The app's shared string building: a text followed by a number.
 */
public final class b_2 {
    private b_2() {
    }

    public static String a(String text, int value) {
        return text + value;
    }
}
