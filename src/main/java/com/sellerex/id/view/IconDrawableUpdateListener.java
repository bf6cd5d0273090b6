/*
 * Animator update listener that shows the animator's current value in the ProgressBarIcon's image
 * view, falling back to a fixed drawable whenever that value is not a Drawable.
 */
package com.sellerex.id.view;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.nativebridge.StringLookup;

public final class IconDrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Drawable drawable;

    public final ProgressBarIcon icon;

    public IconDrawableUpdateListener(ProgressBarIcon progressBarIcon, Drawable drawable2) {
        this.icon = progressBarIcon;
        this.drawable = drawable2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        String str = StringLookup.get(7579);
        Intrinsics.checkNotNullParameter(icon, str);
        ImageView imageView = icon.iconView;
        Object obj = animation.getAnimatedValue();
        Drawable drawable2 = null;
        if (obj instanceof Drawable) {
            drawable2 = (Drawable) obj;
        }
        // A non-Drawable animated value, such as an Integer from an int animator, leaves drawable2
        // null, so the drawable given at construction is shown instead.
        if (drawable2 == null) {
            drawable2 = this.drawable;
        }
        imageView.setImageDrawable(drawable2);
    }
}
