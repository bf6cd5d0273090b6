package app.math;

/**
 * Linear interpolation: lerp(to, from, fraction, base) is base plus fraction of the way from
 * from to to.
 */
public final class FloatLerp {
    private FloatLerp() {
    }

    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
