package app.core;

import kotlin.math.MathKt;

/** Kotlin's roundToInt under the name the code calls. */
public final class a_2 {
    private a_2() {
    }

    public static int h(float value) {
        return MathKt.roundToInt(value);
    }
}
