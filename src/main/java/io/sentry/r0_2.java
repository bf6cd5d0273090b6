package io.sentry;

/** A Sentry span as the code calls it: k starts a child span for an operation. */
public final class r0_2 {
    public final ISpan span;

    public r0_2(ISpan span) {
        this.span = span;
    }

    public r0_2 k(String operation) {
        return new r0_2(span.startChild(operation));
    }
}
