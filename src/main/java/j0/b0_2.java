package j0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat under the name the code calls: d reads a view's layout direction, j sets it. */
public final class b0_2 {
    private b0_2() {
    }

    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void j(View view, int layoutDirection) {
        ViewCompat.setLayoutDirection(view, layoutDirection);
    }
}
