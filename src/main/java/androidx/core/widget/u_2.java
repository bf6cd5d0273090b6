package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * TextViewCompat under the name the code calls: e sets relative compound drawables at their
 * intrinsic bounds, g sets them with the bounds they have, b reads the maximum line count.
 */
public final class u_2 {
    private u_2() {
    }

    public static void e(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, start, top, end, bottom);
    }

    public static void g(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        TextViewCompat.setCompoundDrawablesRelative(textView, start, top, end, bottom);
    }

    public static int b(TextView textView) {
        return TextViewCompat.getMaxLines(textView);
    }
}
