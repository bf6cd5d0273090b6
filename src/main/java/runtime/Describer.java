package runtime;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/** How a lambda prints; hands on to the stdlib's Reflection. */
public final class Describer {
    private Describer() {
    }

    public static String renderLambdaToString(FunctionBase<?> lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
