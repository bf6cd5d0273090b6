package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null checks under the name the code calls; hands on to Intrinsics. */
public final class ArgChecks {
    private ArgChecks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
