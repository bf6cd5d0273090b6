package io.sentry;

/** Sentry under the name the code reaches the current hub through: b gives this thread's hub. */
public final class u2_2 {
    /** The hub view handed out on each thread, renewed when Sentry's current hub changes. */
    public static final ThreadLocal<l0_2> a = new ThreadLocal<>();

    private u2_2() {
    }

    public static l0_2 b() {
        IHub current = Sentry.getCurrentHub();
        l0_2 hub = a.get();
        if (hub == null || hub.hub != current) {
            hub = new l0_2(current);
            a.set(hub);
        }
        return hub;
    }
}
