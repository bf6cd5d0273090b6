/*
 * Maps each constant of ap, by ordinal, to a case number for switch statements: q to 1, f to 2, l
 * to 3, and any other constant to 0.
 */
package app.bridge2;

import app.nativebridge.ap;

// Ordinal lookup table for switch statements over ap
public final class ApSwitchMap {
    public static final int[] $SwitchMap$gwy$ap = new int[ap.values().length];

    static {
        // Each lookup has its own guard, so a constant absent at runtime leaves its slot at 0
        // without skipping the others.
        try {
            $SwitchMap$gwy$ap[ap.q.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$gwy$ap[ap.f.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$gwy$ap[ap.l.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
