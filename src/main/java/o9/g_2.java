package o9;

import kotlin.Pair;

/** Kotlin's Pair under the name the code builds: pair is the Pair of the two values. */
public final class g_2<A, B> {
    public final Pair<A, B> pair;

    public g_2(A first, B second) {
        pair = new Pair<>(first, second);
    }
}
