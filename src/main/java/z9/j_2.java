package z9;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FunctionReferenceImpl under the name the code's function references extend: d is the bound
 * receiver.
 */
public abstract class j_2 extends FunctionReferenceImpl {
    public final Object d;

    public j_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        d = receiver;
    }

    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        d = NO_RECEIVER;
    }
}
