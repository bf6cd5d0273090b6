package app.concurrency;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DefaultExecutorKt;

/** kotlinx.coroutines' default timer, for contexts whose dispatcher keeps no time. */
public final class DefaultDelay {
    public static final Delay INSTANCE = DefaultExecutorKt.getDefaultDelay();

    private DefaultDelay() {
    }
}
