package app.charset;

/**
 * A two-dimensional grid of bits, x to the right and y down; hands on to ZXing's BitMatrix.
 */
public class BitMatrix {
    public final com.google.zxing.common.BitMatrix bits;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        this(new com.google.zxing.common.BitMatrix(width, height));
    }

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
        this.width = bits.getWidth();
        this.height = bits.getHeight();
    }

    public final boolean get(int x, int y) {
        return bits.get(x, y);
    }

    public final void set(int x, int y) {
        bits.set(x, y);
    }

    /** The x and y of the first set bit in reading order, or null when none is set. */
    public final int[] getTopLeftOnBit() {
        return bits.getTopLeftOnBit();
    }

    /** The x and y of the last set bit in reading order, or null when none is set. */
    public final int[] getBottomRightOnBit() {
        return bits.getBottomRightOnBit();
    }
}
