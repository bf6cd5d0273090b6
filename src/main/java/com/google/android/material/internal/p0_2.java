package com.google.android.material.internal;

/** Material's ViewUtils.RelativePadding under the name the code's insets listeners take. */
public class p0_2 extends ViewUtils.RelativePadding {
    public p0_2(ViewUtils.RelativePadding padding) {
        super(padding);
    }
}
