package scan.model;

/**
 * Thrown when a symbol is found but its error correction fails.
 */
public final class ChecksumException extends SilentException {
    public static final ChecksumException e = new ChecksumException();

    private ChecksumException() {
    }
}
