package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat's font lookup under the name the code calls. */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
