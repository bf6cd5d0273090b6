/*
 * Watches the panel's measured height on each animation frame. It asks MainActivity to update the
 * head size only when that height differs from the last value seen. The last-seen height lives in
 * an IntRef shared with the code that created the listener.
 */
package com.sellerex.id.ui;

import kotlin.jvm.internal.Ref;
import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.sellerex.id.R;


public final class PanelHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final Ref.IntRef state;

    public PanelHeightUpdateListener(MainActivity mainActivity, Ref.IntRef panelState) {
        this.activity = mainActivity;
        this.state = panelState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        Ref.IntRef panelState = this.state;
        int height = ((FrameLayout) mainActivity.findViewById(R.id.panel)).getHeight();
        // Only resize the head when the panel height actually changed
        if (panelState.element != height) {
            mainActivity.updateHeadSize();
        }
        // The height is stored after the comparison, so the next frame compares against this one.
        // Storing first would make the check never fire.
        panelState.element = height;
    }
}
