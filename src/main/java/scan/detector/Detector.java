package scan.detector;

import java.util.Map;

import app.charset.BitMatrix;
import scan.model.NotFoundException;
import scan.model.ResultPoint;

/**
 * The geometry the Data Matrix reader locates a symbol with: the corner search, transition counts
 * along lines, and sampling of the module grid.
 */
public final class Detector {
    public final BitMatrix a;
    public final WhiteRectangleDetector rectangleDetector;

    public Detector(BitMatrix image) {
        this.a = image;
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    /** Counts how often the given point was seen as a line end. */
    public static void a(Map<ResultPoint, Integer> counts, ResultPoint point) {
        Integer count = counts.get(point);
        counts.put(point, count == null ? 1 : count + 1);
    }

    public boolean isValid(ResultPoint point) {
        return point.x >= 0 && point.x < a.width && point.y > 0 && point.y < a.height;
    }

    /** Walks the pixels from one point to the other and counts the changes between black and white. */
    public ResultPointsAndTransitions transitionsBetween(ResultPoint from, ResultPoint to) {
        int x0 = (int) from.x;
        int y0 = (int) from.y;
        int x1 = (int) to.x;
        int y1 = (int) to.y;
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        int transitions = 0;
        boolean black = a.get(x0, y0);
        for (int i = 1; i < steps; i++) {
            int x = x0 + Math.round((x1 - x0) * (float) i / steps);
            int y = y0 + Math.round((y1 - y0) * (float) i / steps);
            boolean here = a.get(x, y);
            if (here != black) {
                transitions++;
                black = here;
            }
        }
        return new ResultPointsAndTransitions(from, to, transitions);
    }

    /** Samples a dimensionX by dimensionY module grid from the quadrilateral the corners span. */
    public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft,
                                       ResultPoint bottomRight, ResultPoint topRight,
                                       int dimensionX, int dimensionY) throws NotFoundException {
        try {
            return new BitMatrix(com.google.zxing.common.GridSampler.getInstance().sampleGrid(image.bits,
                    dimensionX, dimensionY,
                    0.5f, 0.5f, dimensionX - 0.5f, 0.5f, dimensionX - 0.5f, dimensionY - 0.5f, 0.5f, dimensionY - 0.5f,
                    topLeft.x, topLeft.y, topRight.x, topRight.y,
                    bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.e;
        }
    }
}
