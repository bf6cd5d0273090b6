package math;

import java.math.BigInteger;

/**
 * Arithmetic in the field of integers modulo 2^255 - 19, with elements held in ten limbs: limb i
 * holds 26 bits when i is even and 25 when it is odd, limb 0 the lowest.
 */
public final class LongArrayMath {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    private LongArrayMath() {
    }

    /** Sets out to a times b. out may be the same array as a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        BigInteger product = toInteger(a).multiply(toInteger(b)).mod(P);
        int shift = 0;
        for (int i = 0; i < 10; i++) {
            int width = (i & 1) == 0 ? 26 : 25;
            out[i] = product.shiftRight(shift).longValue() & ((1L << width) - 1);
            shift += width;
        }
    }

    private static BigInteger toInteger(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        int shift = 0;
        for (int i = 0; i < 10; i++) {
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(shift));
            shift += (i & 1) == 0 ? 26 : 25;
        }
        return value;
    }
}
