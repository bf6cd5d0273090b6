package z9;

/** Kotlin's Ref.IntRef under the name the panel animation listeners share a size through: c. */
public final class r_2 {
    public int c;
}
