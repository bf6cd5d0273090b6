package app.helpshift.launch;

/**
 * Telemetry.init could not set up the support core.
 */
public class InitException extends Exception {
    public InitException(String message) {
        super(message);
    }
}
