package app.jvm;

/** The stdlib's cast checks under the name the builders call. */
public final class TypeIntrinsics {
    private TypeIntrinsics() {
    }

    /** Checks a block is a function of two arguments (receiver and continuation) before it's called. */
    public static void checkFunction(Object block) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
    }
}
