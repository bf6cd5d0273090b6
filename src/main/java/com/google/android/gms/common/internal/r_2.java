package com.google.android.gms.common.internal;

/**
 * Play services' Preconditions under the name the code calls: a checks an argument, g a reference
 * is not null, h the same with a message, d a string is not empty, e the same with a message.
 */
public final class r_2 {
    private r_2() {
    }

    public static void a(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static <T> T g(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T h(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static String d(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static String e(String string, Object errorMessage) {
        return Preconditions.checkNotEmpty(string, errorMessage);
    }
}
