package app.helpshift.launch;

/**
 * The second failure Telemetry.init declares beside InitException, for a device the support core
 * does not run on. The code here raises it nowhere; callers of init handle it with InitException.
 */
public final class AcceptCancelCallback extends Exception {
    public AcceptCancelCallback(String message) {
        super(message);
    }
}
