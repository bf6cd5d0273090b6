package scan.model;

import java.util.Map;

/**
 * A decoder of one symbology: reads the symbol in a binary image.
 */
public interface Reader {
    ScanResult decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException;

    ScanResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
