package scan.model;

import app.charset.BitMatrix;

/**
 * A black-and-white image to read symbols from; hands on to ZXing's BinaryBitmap.
 */
public final class BinaryBitmap {
    public final com.google.zxing.BinaryBitmap bitmap;

    public BinaryBitmap(com.google.zxing.BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        try {
            return new BitMatrix(bitmap.getBlackMatrix());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.e;
        }
    }
}
