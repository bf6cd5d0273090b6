package app.security;

/**
 * Three field elements of a curve point, each in the limb form LongArrayMath works on.
 */
public final class LongTriple {
    public final long[] first;
    public final long[] second;
    public final long[] third;

    public LongTriple(long[] first, long[] second, long[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
