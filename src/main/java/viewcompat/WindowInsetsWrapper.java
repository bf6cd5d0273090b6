package viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** androidx's WindowInsetsCompat under the name the code reads insets through: impl gives them. */
public final class WindowInsetsWrapper {
    public final WindowInsetsCompat compat;
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new Impl();
    }

    public final class Impl {
        public Insets getSystemInsets() {
            return compat.getSystemWindowInsets();
        }
    }
}
