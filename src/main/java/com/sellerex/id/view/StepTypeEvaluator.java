package com.sellerex.id.view;

import android.animation.TypeEvaluator;

public final class StepTypeEvaluator implements TypeEvaluator {

    // Yields the end value only inside the fraction window, the start value elsewhere
    @Override
    public final Object evaluate(float x, Object a, Object b) {
        boolean inRange = false;
        // Both bounds are inclusive: 0.0625 and 0.6875 yield b, while 0.7 yields a.
        if (0.0625F <= x && x <= 0.6875F) {
            inRange = true;
        }
        if (inRange) {
            return b;
        }
        return a;
    }
    
}
