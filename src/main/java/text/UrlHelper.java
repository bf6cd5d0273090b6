package text;

public final class UrlHelper {
    /**
     * The two texts one after the other, as a link is built from a scheme prefix and its target.
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
