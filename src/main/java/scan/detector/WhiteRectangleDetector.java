package scan.detector;

import app.charset.BitMatrix;
import scan.model.NotFoundException;
import scan.model.ResultPoint;

/**
 * Finds the corners of the black region in an image by growing a white rectangle around it; hands
 * on to ZXing's WhiteRectangleDetector.
 */
public final class WhiteRectangleDetector {
    private final BitMatrix image;

    public WhiteRectangleDetector(BitMatrix image) {
        this.image = image;
    }

    /** The four corner points of the region, or NotFoundException when the image holds none. */
    public ResultPoint[] detect() throws NotFoundException {
        com.google.zxing.ResultPoint[] found;
        try {
            found = new com.google.zxing.common.detector.WhiteRectangleDetector(image.bits).detect();
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.e;
        }
        ResultPoint[] points = new ResultPoint[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = new ResultPoint(found[i].getX(), found[i].getY());
        }
        return points;
    }
}
