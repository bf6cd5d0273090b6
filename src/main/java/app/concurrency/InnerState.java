package app.concurrency;

/** A job state that is not final yet, as kotlinx.coroutines' internal Incomplete is. */
public interface InnerState {
    boolean isActive();
}
