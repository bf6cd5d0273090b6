package com.google.android.gms.common.api.internal;

/**
 * Rounding of a float distance to whole pixels, as the Data Matrix reader uses it; hands on to
 * ZXing's MathUtils.
 */
public final class p1_2 {
    private p1_2() {
    }

    public static int a(float value) {
        return com.google.zxing.common.detector.MathUtils.round(value);
    }
}
