package app.integrity;

/**
 * Carries the object a finished request reports to: AuthRequestTask stores its outcome in the
 * ConfigStore held here.
 */
public final class Callback {
    public final Object target;

    public Callback(Object target) {
        this.target = target;
    }
}
