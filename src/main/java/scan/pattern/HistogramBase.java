/*
 * Abstract line scanner that keeps fixed-size count, value and weight buffers, with static helpers
 * that adjust counts and test a four-count ratio.
 */
package scan.pattern;

import scan.reader.LineScanner;

public abstract class HistogramBase extends LineScanner {

  public final int[] lowCounts = new int[4];
  public final int[] highCounts = new int[8];

  public final float[] lowValues = new float[4];
  public final float[] highValues = new float[4];

  public final int[] lowWeights = new int[highCounts.length / 2];
  public final int[] highWeights = new int[highCounts.length / 2];

  /**
   * Loops up to counts.length while also indexing values, so values must be at least that long. On
   * ties, the first index wins.
   */
  public static void decrementMinimum(float[] values, int[] counts) {
    int min = 0;
    float minValue = values[0];
    for (int i = 1; i < counts.length; i++) {
      if (values[i] < minValue) {
        min = i;
        minValue = values[i];
      }
    }
    counts[min]--;
  }

  public static void incrementMaximum(float[] values, int[] counts) {
    int max = 0;
    float maxValue = values[0];
    for (int i = 1; i < counts.length; i++) {
      if (values[i] > maxValue) {
        max = i;
        maxValue = values[i];
      }
    }
    counts[max]++;
  }

  /**
   * Requires at least four counts; only the first four enter the ratio, but every element enters
   * the min and max check.
   */
  public static boolean isPatternRatio(int[] counts) {
    int total = counts[0] + counts[1];
    float ratio = total / (float) (total + counts[2] + counts[3]);
    // For example, {4,4,1,1} gives 8/10 = 0.8, which is in range, and 4 < 10×1, so the result is
    // true. {4,4,0,1} gives 8/9 ≈ 0.889, which is also in range, but the minimum is 0, so 4 < 0
    // fails and the result is false.
    if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
      int min = Integer.MAX_VALUE;
      int max = Integer.MIN_VALUE;
      for (int count : counts) {
        if (count > max) {
          max = count;
        }
        if (count < min) {
          min = count;
        }
      }
      return max < 10 * min;
    }
    return false;
  }
}
