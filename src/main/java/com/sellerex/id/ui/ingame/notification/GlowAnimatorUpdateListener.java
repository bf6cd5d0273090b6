/*
 * Copies each animation frame's value into the alpha of two glow images inside a
 * DonationReceivedDialog, so both images fade in step with the animator.
 */
package com.sellerex.id.ui.ingame.notification;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import checks.NullChecks;
import app.nativebridge.StringLookup;

import com.sellerex.id.R;

public final class GlowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DonationReceivedDialog target;

    public GlowAnimatorUpdateListener(DonationReceivedDialog donationReceivedDialog) {
        this.target = donationReceivedDialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String sL;
        // The dialog is checked for null before any view lookup; the check's message comes from
        // StringLookup.
        NullChecks.checkNotNull(this.target, StringLookup.lookup(6289));
        ImageView imageView = (ImageView) this.target.findViewById(R.id.glow_one);
        sL = StringLookup.lookup(6290);
        // A missing glow view is skipped without error, but a present view paired with a null
        // animated value throws NullPointerException.
        if (imageView != null) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue != null) {
                // The animator must produce Float values, for example one built with
                // ValueAnimator.ofFloat(0f, 1f); a value of any other type fails this cast.
                imageView.setAlpha(((Float) animatedValue).floatValue());
            } else {
                throw new NullPointerException(sL);
            }
        }
        // The second image is handled on its own, so glow_two still updates when glow_one is
        // absent.
        ImageView imageView2 = (ImageView) this.target.findViewById(R.id.glow_two);
        if (imageView2 != null) {
            Object animatedValue2 = valueAnimator.getAnimatedValue();
            if (animatedValue2 != null) {
                imageView2.setAlpha(((Float) animatedValue2).floatValue());
                return;
            }
            throw new NullPointerException(sL);
        }
    }
}
