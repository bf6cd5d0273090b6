package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null check (Intrinsics.checkNotNull) under the name the code calls. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
