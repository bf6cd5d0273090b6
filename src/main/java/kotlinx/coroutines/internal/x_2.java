package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines' thread-context functions under the name the code calls: b installs a
 * context's thread elements and gives the old state, a restores it; the field a is the state that
 * says there was nothing to install.
 */
public final class x_2 {
    public static final Object a = ThreadContextKt.NO_THREAD_ELEMENTS;

    private x_2() {
    }

    public static Object b(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
