package scan.model;

/**
 * Keys of the hint map a Reader takes. With PURE_BARCODE present the image holds nothing but the
 * symbol, so no detection step runs.
 */
public enum DecodeHintType {
    PURE_BARCODE
}
