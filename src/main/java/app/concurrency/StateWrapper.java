package app.concurrency;

/**
 * A result that is itself an unfinished state, boxed so it isn't taken for the job's own state
 * (kotlinx.coroutines' internal IncompleteStateBox); WireDefaults.unwrap takes inner back out.
 */
public final class StateWrapper {
    public final InnerState inner;

    public StateWrapper(InnerState inner) {
        this.inner = inner;
    }
}
