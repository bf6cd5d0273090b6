package scan.detector;

import java.util.Comparator;

/**
 * Orders lines by their transition count, fewest first.
 */
public final class TransitionComparator implements Comparator<ResultPointsAndTransitions> {
    @Override
    public int compare(ResultPointsAndTransitions first, ResultPointsAndTransitions second) {
        return Integer.compare(first.c, second.c);
    }
}
