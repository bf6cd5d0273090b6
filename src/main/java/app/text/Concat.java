package app.text;

public final class Concat {
    /**
     * The two texts one after the other; a null one reads as "null".
     */
    public static String join(String first, String second) {
        return first + second;
    }
}
