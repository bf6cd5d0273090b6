package enums;

/** The switch index of an enum constant, as the code's switches over enums read it: its ordinal. */
public final class IntUtils {
    private IntUtils() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
