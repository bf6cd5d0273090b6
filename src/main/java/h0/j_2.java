package h0;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/** TextUtilsCompat under the name the code calls: a gives a locale's layout direction. */
public final class j_2 {
    private j_2() {
    }

    public static int a(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}
