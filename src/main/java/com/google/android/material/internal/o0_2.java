package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import viewcompat.WindowInsetsWrapper;

/** Material's ViewUtils.OnApplyWindowInsetsListener in the form the code implements: a. */
public interface o0_2 extends ViewUtils.OnApplyWindowInsetsListener {
    WindowInsetsWrapper a(View view, WindowInsetsWrapper insets, p0_2 initialPadding);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Wraps the compat insets and padding for a, then unwraps a's result through its compat
        // field, so an implementation of a must not return null.
        return a(view, new WindowInsetsWrapper(insets), new p0_2(initialPadding)).compat;
    }
}
