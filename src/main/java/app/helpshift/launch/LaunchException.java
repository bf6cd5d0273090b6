package app.helpshift.launch;

/**
 * ArgumentChecker rejected the domain or platform id given to Telemetry.init; the message says
 * which.
 */
public final class LaunchException extends InitException {
    public LaunchException(String message) {
        super(message);
    }
}
