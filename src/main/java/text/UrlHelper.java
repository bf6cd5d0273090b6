package text;

public final class UrlHelper {
    /**
     * The two texts one after the other, as a link is built from a scheme prefix and its target.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The text made from a format and one value, as SentryTitan builds its message (String.format). */
    public static String format(String format, Object value) {
        return String.format(format, value);
    }
}
