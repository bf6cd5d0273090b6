package encoding;

/** Thrown when a licensing value is not valid Base64. */
public class LicenseException extends Exception {
    public LicenseException(String message) {
        super(message);
    }
}
