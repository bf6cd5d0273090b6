package b7;

/** The support core's text check: isEmpty is true for null and for text without characters. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
