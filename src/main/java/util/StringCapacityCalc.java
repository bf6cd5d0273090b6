package util;

/**
 * Sizes a StringBuilder for a text plus a known number of characters; a null text counts as the
 * four characters "null" that appending it writes.
 */
public final class StringCapacityCalc {
    private StringCapacityCalc() {
    }

    public static int addLength(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
