package com.sellerex.id.constants

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

// The timing curves of the SDK's animations, as cubic Bezier curves from (0,0) to (1,1).

val linear: Interpolator = LinearInterpolator()

val bezierEaseIn: Interpolator = PathInterpolatorCompat.create(0.42f, 0f, 1f, 1f)

val bezierEaseOut: Interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)

val bezierEaseInOut: Interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)

val bezierEaseInOutStrong: Interpolator = PathInterpolatorCompat.create(0.77f, 0f, 0.175f, 1f)

val bezierEaseOutStrong: Interpolator = PathInterpolatorCompat.create(0.23f, 1f, 0.32f, 1f)

val bezierEaseOutVeryStrong: Interpolator = PathInterpolatorCompat.create(0.19f, 1f, 0.22f, 1f)

/** Springs past the end and back, for a pressed button. */
val bezierOvershootButton: Interpolator = PathInterpolatorCompat.create(0.34f, 1.56f, 0.64f, 1f)

/** Overshoots a little less, for a check mark popping in. */
val bezierOvershootCheckmark: Interpolator = PathInterpolatorCompat.create(0.175f, 0.885f, 0.32f, 1.275f)
