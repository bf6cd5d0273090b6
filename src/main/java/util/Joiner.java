package util;

/**
 * The app's shared string joining: one text after another.
 */
public final class Joiner {
    private Joiner() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
