package com.google.android.gms.common.api.internal;

import com.google.zxing.common.detector.MathUtils;

/** zxing's MathUtils.round under the name the code's barcode detector calls. */
public final class p1_2 {
    private p1_2() {
    }

    public static int a(float value) {
        return MathUtils.round(value);
    }
}
