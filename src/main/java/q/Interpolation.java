package q;

/** The interpolation the code's animations share: a gives (to - from) * fraction + base. */
public final class Interpolation {
    private Interpolation() {
    }

    public static float a(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
