package app.security;

/**
 * A curve point given as three coordinates plus a fourth field element.
 */
public final class ArrayPairHolder {
    public final LongTriple triple;
    public final long[] array;

    public ArrayPairHolder(LongTriple triple, long[] array) {
        this.triple = triple;
        this.array = array;
    }
}
