package scan.model;

/**
 * The symbologies the readers here decode, each naming the served ZXing format it stands for.
 */
public enum BarcodeFormat implements CollatorLazyInitializer {
    DATA_MATRIX(com.google.zxing.BarcodeFormat.DATA_MATRIX);

    public final com.google.zxing.BarcodeFormat format;

    BarcodeFormat(com.google.zxing.BarcodeFormat format) {
        this.format = format;
    }
}
