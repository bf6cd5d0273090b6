package app.integrity;

/** Holds the integrity component, made once per process (GooglePlayIntegrityApi makes it). */
public final class ConsoleLogger {
    public static BillingClientHolder instance;

    private ConsoleLogger() {}
}
