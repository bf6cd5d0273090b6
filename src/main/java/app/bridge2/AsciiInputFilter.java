/*
 * Rejects any edit whose inserted characters include a code unit at or above 0x80, so the field
 * accepts only 7-bit ASCII text.
 */
package app.bridge2;

import android.text.InputFilter;
import android.text.Spanned;

public final class AsciiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (source.charAt(i) >= 0x80) {
                // Returning an empty string drops the whole insertion, not just the offending
                // character.
                return "";
            }
        }
        return null; // keep original
    }
}
