package da;

import kotlin.ranges.IntProgression;

/**
 * Kotlin's IntRange under the name the code builds ranges with (IntRange itself is final): the
 * ints from start up to endInclusive with step 1; f is the empty range.
 */
public final class c_2 extends IntProgression {
    public static final c_2 f = new c_2(1, 0);

    public c_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
