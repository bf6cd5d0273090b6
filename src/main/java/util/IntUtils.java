package util;

/**
 * Helpers for int values that stand for enum constants (numbered from 1) and int fields of value
 * classes.
 */
public final class IntUtils {
    private IntUtils() {
    }

    /** The ordinal of the constant numbered value: 1 is ordinal 0. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static boolean areEqual(int first, int second) {
        return first == second;
    }

    public static int hash(int value) {
        return value;
    }
}
