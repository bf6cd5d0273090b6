package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' ScopeCoroutine as the code makes it, continuation first. */
public class t_2<T> extends ScopeCoroutine<T> {
    public t_2(Continuation<? super T> uCont, CoroutineContext context) {
        super(context, uCont);
    }
}
