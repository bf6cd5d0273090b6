package io.sentry.util;

/** Sentry's Objects under the name the NDK classes check their arguments by. */
public final class f_2 {
    private f_2() {
    }

    public static <T> T b(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
