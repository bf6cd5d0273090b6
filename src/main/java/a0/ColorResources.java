package a0;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat's color lookup under the name some screens import. */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
