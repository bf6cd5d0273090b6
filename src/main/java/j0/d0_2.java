package j0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat under the name the code calls: c tells whether a view has been laid out. */
public final class d0_2 {
    private d0_2() {
    }

    public static boolean c(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
