package z9;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the code calls: e checks a parameter is not null. */
public final class l_2 {
    private l_2() {
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
