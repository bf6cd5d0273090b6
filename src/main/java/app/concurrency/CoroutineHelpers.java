/*
 * Static coroutine helpers plus a camera lookup. async and launch merge a scope's context with an
 * optional extra one, add the default dispatcher when no interceptor is present, and start a
 * coroutine. withTimeoutOrNull is a resumable state machine that builds a TimeoutCoroutine and
 * hands it to runWithTimeout, which schedules the timeout on the context's Delay and runs the
 * block; a timeout raised by that same coroutine becomes a null result. withContext picks one of
 * three ways to run a block, depending on whether the whole context or only its interceptor
 * changes.
 */
package app.concurrency;

import android.hardware.Camera;

import com.google.crypto.tink.shaded.protobuf.k3_2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.CoreUtils;
import app.coroutines.InterceptingContinuation;
import app.creation.CoroutineFactory;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.jvm.TypeIntrinsics;
import kotlin.Unit;
import app.wire.WireDefaults;
import com.sellerex.id.ui.HeadViewUpdater;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.DisposeOnCompletion;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class CoroutineHelpers {
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * Bit 1 of mode discards start and uses an empty context; bit 2 turns the start value co from
     * 0 into 1. Example: mode 3 merges only the scope's context and starts with co = 1.
     */
    public static DeferredCoroutine async(CoroutineScope scope, CoroutineContext start, Function2 block, int mode) {
        CoroutineContext ctx = (mode & 1) != 0 ? EmptyCoroutineContext.INSTANCE : start;
        int co = (mode & 2) != 0 ? 1 : 0;
        // The merge happens before the dispatcher check, so an interceptor from either the scope
        // or the extra context is seen. Dispatchers.getDefault() is added only when neither
        // supplies one and the merged context is not the default dispatcher itself.
        CoroutineContext merged = k3_2.c(scope.getCoroutineContext(), ctx, true);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        if (merged != dispatcher && merged.get(ContinuationInterceptor.Key) == null) {
            merged = merged.plus(dispatcher);
        }

        DeferredCoroutine deferred;
        if (co == 2) {
            deferred = new LazyDeferredCoroutine<>(merged, block);
        } else {
            deferred = new DeferredCoroutine<>(merged, true);
        }

        // The coroutine is passed as both receiver and completion, so block runs with it as its
        // scope and its outcome completes the returned object.
        deferred.start(co, deferred, block);
        return deferred;
    }

    /**
     * Returns a camera index, or -1 when the device reports no cameras or when a non-negative
     * facing is out of range.
     */
    public static int findCameraId(int facing) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            // With no cameras, a warning is logged through the Sentry logcat adapter using a tag
            // and message built at run time, and -1 is returned.
            String tag = new String(charsFromKey(1835787479 - 91467670 - 112)).intern();
            char[] chars = new char[11];
            chars[6] = (char) (0xfffffd32 ^ 0xfffffd57);
            chars[7] = (char) (chars[6] ^ 0x17);
            chars[0] = (char) (chars[7] ^ 0x3c);
            chars[2] = (char) (chars[6] ^ 0x45);
            chars[5] = (char) (chars[6] ^ 8);
            chars[3] = (char) (chars[5] ^ 0xe);
            chars[8] = (char) (chars[5] ^ 0xc);
            chars[1] = (char) (chars[8] ^ 0xe);
            chars[9] = (char) (chars[2] ^ 0x53);
            chars[4] = (char) (chars[1] ^ 0xe);
            chars[10] = (char) (chars[7] ^ 0x53);
            String message = new String(chars).intern();
            io.sentry.android.core.SentryLogcatAdapter.w(tag, message);
            return -1;
        }

        // A non-negative facing is used as a camera id as is. A negative one asks for the first
        // camera whose CameraInfo.facing is 0, the back-facing constant in the Android camera API.
        boolean positiveFacing = facing >= 0;
        int chosenId;
        if (!positiveFacing) {
            int index = 0;

            while (index < count) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(index, info);
                if (info.facing == 0) {
                    break;
                }

                ++index;
            }

            // If the scan finds no match, index ends equal to count and the final check falls back
            // to camera 0. Example: with two front cameras, index becomes 2 and 0 is returned;
            // with facings [1, 0] the result is 1.
            chosenId = index;
        } else {
            chosenId = facing;
        }

        // Example: with count 2, facing 5 gives -1 while facing 1 gives 1.
        if (chosenId < count) {
            return chosenId;
        } else {
            return positiveFacing ? -1 : 0;
        }
    }

    /**
     * Uses the same mode bits and context merging as async, but the coroutine is not returned, so
     * callers get no handle to it.
     */
    public static void launch(CoroutineScope scope, CoroutineContext start, Function2 block, int mode) {
        CoroutineContext ctx = (mode & 1) != 0 ? EmptyCoroutineContext.INSTANCE : start;
        int co = (mode & 2) != 0 ? 1 : 0;
        CoroutineContext merged = k3_2.c(scope.getCoroutineContext(), ctx, true);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        if (merged != dispatcher && merged.get(ContinuationInterceptor.Key) == null) {
            merged = merged.plus(dispatcher);
        }

        AbstractCoroutine<Unit> coroutine;
        if (co == 2) {
            coroutine = new LazyStandaloneCoroutine(merged, block);
        } else {
            coroutine = new StandaloneCoroutine(merged, true);
        }

        coroutine.start(co, coroutine, block);
    }

    /**
     * Returns the block's result, or COROUTINE_SUSPENDED while the coroutine is still running; in
     * that case the caller is resumed later through its continuation.
     */
    public static final Object runWithTimeout(TimeoutCoroutine coroutine, Function2 block) {
        // The timer comes from the interceptor when it implements Delay, and from DefaultDelay
        // otherwise. The returned handle is disposed on completion, so a finished block cancels
        // the pending timeout.
        CoroutineContext.Element context = coroutine.uCont.getContext().get(ContinuationInterceptor.Key);
        Delay timeoutContext = context instanceof Delay ? (Delay) context : null;
        DisposableHandle handle = (timeoutContext == null ? DefaultDelay.INSTANCE : timeoutContext).invokeOnTimeout(coroutine.time, coroutine, coroutine.coroutineContext);
        coroutine.disposeOnCompletion(new DisposeOnCompletion(handle));

        Object result;
        try {
            TypeIntrinsics.checkFunction(block);
            result = block.invoke(coroutine, coroutine);
        } catch (Throwable cause) {
            result = new CompletedExceptionally(cause, false);
        }

        CoroutineSingletons resultToken = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object stateResult = result;
        if (result != resultToken) {
            // When makeCompletingOnce returns WireDefaults.PENDING, completion is still waiting,
            // so the suspended token is returned instead of a value.
            Object state = coroutine.makeCompletingOnce(result);
            if (state != WireDefaults.PENDING) {
                if (state instanceof CompletedExceptionally) {
                    Throwable thrown = ((CompletedExceptionally) state).cause;
                    // Any failure other than this coroutine's own timeout is rethrown. For its own
                    // timeout, a failure from the block itself takes precedence; otherwise the
                    // block's plain result is returned.
                    if (!(thrown instanceof TimeoutCancellationException) || ((TimeoutCancellationException) thrown).coroutine != coroutine) {
                        throw sneakyThrow(thrown);
                    }

                    if (result instanceof CompletedExceptionally) {
                        throw sneakyThrow(((CompletedExceptionally) result).cause);
                    }

                    stateResult = result;
                } else {
                    stateResult = WireDefaults.unwrap(state);
                }

                return stateResult;
            }
        }

        return resultToken;
    }

    /**
     * Runs block in uCont's context combined with context, and chooses how to start it from what
     * differs between the two contexts.
     */
    public static final Object withContext(CoroutineContext context, Function2 block, InterceptingContinuation uCont) {
        CoroutineContext oldContext = uCont.getContext();
        HeadViewUpdater folder = HeadViewUpdater.INSTANCE;
        CoroutineContext newContext;
        // The context is folded with HeadViewUpdater.INSTANCE starting from false. A false result
        // means a plain plus; true means the contexts are merged through k3_2.c.
        if (!((Boolean) context.fold(Boolean.FALSE, folder)).booleanValue()) {
            newContext = oldContext.plus(context);
        } else {
            newContext = k3_2.c(oldContext, context, false);
        }

        Job parent = (Job) newContext.get(Job.Key);
        // A cancelled parent job aborts the call before the block starts, throwing that job's
        // cancellation exception.
        if (parent != null && !parent.isActive()) {
            throw parent.getCancellationException();
        } else {
            Object result;
            // When the context is unchanged, the block runs directly in a ScopeCoroutine without
            // any dispatch.
            if (newContext == oldContext) {
                kotlinx.coroutines.internal.ScopeCoroutine coroutine = new kotlinx.coroutines.internal.ScopeCoroutine(newContext, uCont);
                result = com.google.android.gms.common.api.internal.a_2.c(coroutine, coroutine, block);
            } else {
                ContinuationInterceptor.Key interceptor = ContinuationInterceptor.Key;
                if (Intrinsics.areEqual(newContext.get(interceptor), oldContext.get(interceptor))) {
                    UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, uCont);
                    // When only the interceptor is the same, no dispatch is needed. The value from
                    // x_2.b is given back to x_2.a in finally, so it is restored even if the block
                    // throws.
                    Object oldValue = kotlinx.coroutines.internal.x_2.b(newContext, null);

                    try {
                        result = com.google.android.gms.common.api.internal.a_2.c(coroutine, coroutine, block);
                    } finally {
                        kotlinx.coroutines.internal.x_2.a(newContext, oldValue);
                    }
                } else {
                    // With a different interceptor, the block is created unintercepted, wrapped by
                    // the new context's interceptor and resumed with Unit, so it starts on the new
                    // dispatcher.
                    DispatchedCoroutine cont = new DispatchedCoroutine(newContext, uCont);

                    try {
                        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(CoroutineFactory.intercepted(CoroutineFactory.createUnintercepted(cont, cont, block)), Unit.INSTANCE, null);
                    } catch (Throwable cause) {
                        // A start failure still completes cont with that failure before it is
                        // rethrown, so cont is not left pending.
                        cont.resumeWith(CoreUtils.wrapFailure(cause));
                        throw cause;
                    }

                    // getResult yields the value if the block has already finished, and the
                    // suspended token otherwise.
                    result = cont.getResult();
                }
            }

            return result;
        }
    }

    // Label 0 starts the timed block; label 1 resumes it after a suspension.
    public static final Object withTimeoutOrNull(long timeMillis, Function2 block, Continuation continuation) {
        // A continuation of this type with the top label bit set is a resume of this call: the bit
        // is cleared and its saved state reused. Anything else gets a fresh state machine.
        WithTimeoutOrNullContinuation stateMachine;
        resolved: {
            if (continuation instanceof WithTimeoutOrNullContinuation) {
                stateMachine = (WithTimeoutOrNullContinuation) continuation;
                int label = stateMachine.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    stateMachine.label = label - Integer.MIN_VALUE;
                    break resolved;
                }
            }

            stateMachine = new WithTimeoutOrNullContinuation<>(continuation);
        }

        Object result = stateMachine.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ObjectRef ref;
        TimeoutCancellationException timeout;
        caught: {
            switch (stateMachine.label) {
                case 0:
                    CoreUtils.throwIfFailed(result);
                    // A non-positive time returns null at once without running the block. Example:
                    // timeMillis 0 gives null.
                    if (timeMillis <= 0L) {
                        return null;
                    }

                    ref = new ObjectRef<>();
                    result = ref;

                    try {
                        // block, ref and label 1 are saved before the block runs, so a later
                        // resume lands in case 1 with the same ref.
                        stateMachine.block = block;
                        stateMachine.ref = ref;
                        stateMachine.label = 1;
                        TimeoutCoroutine coroutine = new TimeoutCoroutine<>(timeMillis, stateMachine);
                        // ref holds the coroutine so that a caught timeout can be checked against
                        // it, even after a resume.
                        ref.element = coroutine;
                        result = runWithTimeout(coroutine, block);
                    } catch (TimeoutCancellationException e) {
                        timeout = e;
                        break caught;
                    }

                    if (result == suspended) {
                        return suspended;
                    }

                    return result;
                case 1:
                    // On resume, result carries either the value or a failure. throwIfFailed
                    // rethrows the failure, so a timeout can be caught here as well.
                    ref = stateMachine.ref;

                    try {
                        CoreUtils.throwIfFailed(result);
                        return result;
                    } catch (TimeoutCancellationException e) {
                        timeout = e;
                        break caught;
                    }
                default:
                    // Any other label is invalid and ends in an IllegalStateException with a
                    // message built at run time.
                    char[] chars = new char[47];
                    chars[38] = (char) (0xffffa4c3 ^ 0xffffa4a0);
                    chars[1] = (char) (chars[38] ^ 2);
                    chars[13] = (char) (chars[1] ^ 0xc);
                    chars[41] = (char) (chars[13] ^ 2);
                    chars[36] = (char) (chars[41] ^ 7);
                    chars[42] = (char) (chars[41] ^ 0x1a);
                    chars[46] = (char) (chars[42] ^ 0x10);
                    chars[9] = (char) (chars[38] ^ 0x11);
                    chars[4] = (char) (chars[1] ^ 0x41);
                    chars[40] = (char) (chars[36] ^ 0x1a);
                    chars[11] = (char) (chars[46] ^ 0x16);
                    chars[16] = (char) (chars[41] ^ 0x4f);
                    chars[17] = (char) (chars[11] ^ 0x11);
                    chars[32] = (char) (chars[13] ^ 0x4d);
                    chars[6] = (char) (chars[1] ^ 0xe);
                    chars[0] = (char) (chars[32] ^ 0x43);
                    chars[29] = (char) (chars[32] ^ 0x4b);
                    chars[33] = (char) (chars[1] ^ 0x16);
                    chars[43] = (char) (chars[13] ^ 0x19);
                    chars[27] = (char) (chars[0] ^ 0x15);
                    chars[44] = (char) (chars[16] ^ 0x49);
                    chars[39] = (char) (chars[46] ^ 0xa);
                    chars[24] = (char) (chars[17] ^ 0x45);
                    chars[2] = (char) (chars[16] ^ 0x4c);
                    chars[37] = (char) (chars[6] ^ 0x4f);
                    chars[26] = (char) (chars[6] ^ 1);
                    chars[12] = (char) (chars[2] ^ 0x19);
                    chars[22] = (char) (chars[2] ^ 9);
                    chars[35] = (char) (chars[36] ^ 0x1c);
                    chars[19] = (char) (chars[38] ^ 5);
                    chars[14] = (char) (chars[36] ^ 0xd);
                    chars[18] = (char) (chars[2] ^ 9);
                    chars[23] = (char) (chars[35] ^ 0x54);
                    chars[5] = (char) (chars[1] ^ 0x15);
                    chars[28] = (char) (chars[38] ^ 0xc);
                    chars[30] = (char) (chars[4] ^ 0x45);
                    chars[15] = (char) (chars[33] ^ 0x50);
                    chars[45] = (char) (chars[29] ^ 5);
                    chars[10] = (char) (chars[26] ^ 0xb);
                    chars[7] = (char) (chars[45] ^ 0x4e);
                    chars[31] = (char) (chars[29] ^ 0x4c);
                    chars[8] = (char) (chars[45] ^ 0x49);
                    chars[25] = (char) (chars[11] ^ 0x1a);
                    chars[20] = (char) (chars[23] ^ 0x4f);
                    chars[34] = (char) (chars[38] ^ 0xa);
                    chars[3] = (char) (chars[38] ^ 0xf);
                    chars[21] = (char) (chars[23] ^ 0x52);
                    String message = new String(chars).intern();
                    throw new IllegalStateException(message);
            }
        }

        // Only a timeout fired by this call's own coroutine becomes null; a timeout from an outer
        // scope is rethrown.
        if (timeout.coroutine != ref.element) {
            throw timeout;
        }

        return null;
    }

    /**
     * Builds four chars from key. The first is 0x34b9 XOR key truncated to a char, and each of the
     * others is an XOR of an already built char.
     */
    private static char[] charsFromKey(int key) {
        char[] chars = new char[4];
        chars[0] = (char) (0x34b9 ^ key);
        chars[2] = (char) (chars[0] ^ 0x46);
        chars[3] = (char) (chars[2] ^ 0x4b);
        chars[1] = (char) (chars[0] ^ 9);
        return chars;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(x); the
        // method itself never returns.
        throw (T) thrown;
    }
}
