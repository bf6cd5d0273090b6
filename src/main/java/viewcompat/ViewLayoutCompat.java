package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's layout direction under the name the code calls. */
public final class ViewLayoutCompat {
    private ViewLayoutCompat() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
