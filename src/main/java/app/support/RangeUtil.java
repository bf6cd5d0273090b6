/*
 * Turns a half-open range ending at end into one whose upper bound is end - 1.
 */
package app.support;

import kotlin.ranges.IntRange;

public class RangeUtil {
  /** Returns the range from start up to end, excluding end; empty when end is Integer.MIN_VALUE. */
  public static final IntRange previous(int start, int end) {
    // The guard keeps end - 1 from wrapping around: with end equal to Integer.MIN_VALUE the
    // subtraction would give Integer.MAX_VALUE, so the preset IntRange.EMPTY is returned instead.
    return end <= Integer.MIN_VALUE
        ? IntRange.Companion.getEMPTY()
        : new IntRange(start, end - 1);
  }
}
