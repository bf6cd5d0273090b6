package io.sentry;

/** A Sentry hub as the code calls it: o is the active span, q the options. */
public final class l0_2 {
    public final IHub hub;

    public l0_2(IHub hub) {
        this.hub = hub;
    }

    public r0_2 o() {
        ISpan span = hub.getSpan();
        return span == null ? null : new r0_2(span);
    }

    public w4_2 q() {
        return new w4_2(hub.getOptions());
    }
}
