package contentcompat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat's color lookup under the name some views import. */
public final class ContextColorCompat {
    private ContextColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
