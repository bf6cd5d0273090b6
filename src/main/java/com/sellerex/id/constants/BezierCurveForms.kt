package com.sellerex.id.constants

import android.view.animation.Interpolator

// The getter forms some callers import, kept apart from BezierCurve.kt, whose JVM names they share.

fun getBezierEaseOut(): Interpolator = bezierEaseOut

fun getBezierOvershootCheckmark(): Interpolator = bezierOvershootCheckmark
