package scan.detector;

import scan.model.ResultPoint;

/**
 * A line from a to b and the number of black/white transitions along it.
 */
public final class ResultPointsAndTransitions {
    public final ResultPoint a;
    public final ResultPoint b;
    public final int c;

    public ResultPointsAndTransitions(ResultPoint a, ResultPoint b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
