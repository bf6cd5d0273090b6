/*
 * Holds an immutable two-dimensional float point and gives static helpers for point-pair distance
 * and for reordering three points in place. equals and hashCode compare exact coordinates.
 */
package scan.model;

public class ResultPoint {
    public final float x;
    public final float y;
    /** x and y under the names the Data Matrix reader reads. */
    public final float a;
    public final float b;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.a = x;
        this.b = y;
    }

    /**
     * Same in-place reordering as orderPoints, kept under this second name.
     */
    public static void orderBestPatterns(ResultPoint[] points) {
        orderPoints(points);
    }

    public static float distance(ResultPoint patternA, ResultPoint patternB) {
        float deltaX = patternA.x - patternB.x;
        float deltaY = patternA.y - patternB.y;
        // Euclidean distance, so (0,0) and (3,4) give 5.
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Reorders three points in place: the point opposite the longest side goes to index 1,
     * the other two are placed so that the turn from index 0 over 1 to 2 has a fixed direction.
     */
    public static void orderPoints(ResultPoint[] points) {
        // Needs at least three elements; a shorter array throws ArrayIndexOutOfBoundsException
        // here.
        float zeroOneDistance = distance(points[0], points[1]);
        float oneTwoDistance = distance(points[1], points[2]);
        float zeroTwoDistance = distance(points[0], points[2]);
        ResultPoint corner;
        ResultPoint first;
        ResultPoint last;
        // Ties go to the earlier branch because of >=; for (0,0),(4,0),(0,4) the side from index 1
        // to 2 (about 5.66) is longest, so (0,0) becomes the corner.
        if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
            corner = points[0];
            first = points[1];
            last = points[2];
        } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
            corner = points[1];
            first = points[0];
            last = points[2];
        } else {
            corner = points[2];
            first = points[0];
            last = points[1];
        }
        float cornerX = corner.x;
        float deltaX = last.x - cornerX;
        float firstY = first.y;
        float cornerY = corner.y;
        float deltaY = last.y - cornerY;
        // Sign of the cross product of (first minus corner) and (last minus corner); continuing
        // the example, first (4,0) and last (0,4) give 0*0 - 4*4 = -16, so they swap and the
        // result is (0,4),(0,0),(4,0).
        if ((firstY - cornerY) * deltaX - (first.x - cornerX) * deltaY < 0.0F) {
            ResultPoint swap = last;
            last = first;
            first = swap;
        }
        points[0] = first;
        points[1] = corner;
        points[2] = last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ResultPoint) {
            ResultPoint that = (ResultPoint) other;
            return this.x == that.x && this.y == that.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the raw bit patterns of both coordinates, so points that compare equal through
        // equals also hash the same when their coordinates have identical bits.
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        // One-character prefix, then x, a comma, y and a closing parenthesis.
        char[] chars = {(char) (0x789d ^ 0x78b5)};
        String prefix = new String(chars).intern();
        return new StringBuilder(prefix).append(x).append(',').append(y).append(')').toString();
    }
}
