package app.util;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers; hand on to androidx ColorUtils.
 */
public final class ColorTools {
    private ColorTools() {
    }

    /** The colour with its alpha replaced by alpha (0-255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
