package scan.model;

/**
 * Thrown when a symbol is found but its content doesn't follow the format's rules.
 */
public class FormatException extends SilentException {
    public static final FormatException e = new FormatException();

    FormatException() {
    }
}
