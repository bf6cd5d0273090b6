/*
 * Scan line identified by its index. It stores the given offsets array as passed and builds two
 * end points at the same y.
 */
package scan.pattern;

import scan.model.ResultPoint;

public final class ScanLine {

  public final int index;
  public final int[] offsets;
  public final ResultPoint[] points;

  public ScanLine(int index, int xStart, int xEnd, int y, int[] offsets) {
    this.index = index;
    this.offsets = offsets;
    float fy = y;
    points = new ResultPoint[] {
        new ResultPoint(xStart, fy),
        new ResultPoint(xEnd, fy),
    };
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ScanLine)) {
      return false;
    }
    ScanLine other = (ScanLine) o;
    // Only the index is compared, so two lines with different points or offsets but the same index
    // are equal and hash alike.
    return index == other.index;
  }

  @Override
  public final int hashCode() {
    return index;
  }
}
