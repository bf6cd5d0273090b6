package scan.model;

/**
 * Thrown when no symbol is found in the image. One shared instance is thrown, as it has no stack.
 */
public final class NotFoundException extends SilentException {
    public static final NotFoundException e = new NotFoundException();

    private NotFoundException() {
    }
}
