package a0;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat under the name the code calls: a reads a color for a theme. */
public final class m_2 {
    private m_2() {
    }

    public static int a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
