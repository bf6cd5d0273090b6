package reedsolomon;

/**
 * Thrown when Reed-Solomon decoding finds more errors than it can correct.
 */
public final class FailureCause extends Exception {
    public FailureCause(String message) {
        super(message);
    }
}
