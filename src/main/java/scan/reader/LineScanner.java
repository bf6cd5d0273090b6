package scan.reader;

/**
 * The base of the readers that decode a symbol row by row; ZXing's OneDReader.
 */
public abstract class LineScanner extends com.google.zxing.oned.OneDReader {
}
