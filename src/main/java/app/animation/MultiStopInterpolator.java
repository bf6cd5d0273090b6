/*
 * Maps an animation progress value onto a curve of evenly spaced stops, blending the two stops
 * that bracket the input.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.math.FloatLerp;

public abstract class MultiStopInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public MultiStopInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        float[] inputValues = values;
        // Segment index: with 5 stops and input 0.6, 0.6*4=2.4 truncates to 2; the cap at length-2
        // keeps position+1 inside the array.
        int position = Math.min((int) (input * (inputValues.length - 1)), inputValues.length - 2);

        float stepSize = step;
        float lowerBound = inputValues[position];
        float upperBound = inputValues[position + 1];

        return FloatLerp.lerp(upperBound, lowerBound, (input - position * stepSize) / stepSize, lowerBound);
    }
}
