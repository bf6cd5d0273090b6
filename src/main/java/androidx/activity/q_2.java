package androidx.activity;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' Job key under the name the code looks a context's job up with: c. */
public final class q_2 {
    public static final CoroutineContext.Key<Job> c = Job.Key;

    private q_2() {
    }
}
