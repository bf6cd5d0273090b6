package androidx.recyclerview.widget;

import android.view.View;

/**
 * Shows or hides the help centre's loading and retry views.
 */
public final class ViewVisibility {
    public static void d(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
