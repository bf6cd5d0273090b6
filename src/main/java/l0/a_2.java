package l0;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** PathInterpolatorCompat under the name the code calls: b makes a cubic Bezier interpolator. */
public final class a_2 {
    private a_2() {
    }

    public static Interpolator b(float controlX1, float controlY1, float controlX2, float controlY2) {
        return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
    }
}
