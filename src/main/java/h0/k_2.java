package h0;

import java.util.Locale;

/** The root locale TextUtilsCompat compares against, under the name the code reads. */
public final class k_2 {
    public static final Locale a = Locale.ROOT;

    private k_2() {
    }
}
