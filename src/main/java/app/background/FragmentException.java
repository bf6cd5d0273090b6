package app.background;

/**
 * A fragment strict-mode violation (the fragment library served here, 1.3.6, has no strict mode):
 * the error DispatchRunnable logs and rethrows under the death penalty.
 */
public class FragmentException extends RuntimeException {
    public FragmentException(String message) {
        super(message);
    }
}
