package app.concurrency;

/** The state of a job with no handlers yet, active or not (kotlinx.coroutines' internal Empty). */
public final class BooleanState implements InnerState {
    public final boolean active;

    public BooleanState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
