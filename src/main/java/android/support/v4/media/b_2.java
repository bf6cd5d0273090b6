package android.support.v4.media;

/** The string joining the code shares: a appends a number to a string. */
public final class b_2 {
    private b_2() {
    }

    public static String a(String text, int number) {
        return text + number;
    }
}
