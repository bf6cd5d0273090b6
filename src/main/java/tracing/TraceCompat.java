/*
 * Reports whether platform tracing is enabled. It prefers Trace.isEnabled, and otherwise
 * reflectively calls a public static Trace method taking a long, passing the value of a public
 * static long field of Trace. Once looked up, the value and the method stay in the two static
 * fields, so later calls go straight to the reflective call.
 */
package tracing;

import android.annotation.SuppressLint;
import android.os.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceCompat {
    /**
     * Set before cachedMethod, so whenever cachedMethod is non-null this value has already been
     * read.
     */
    public static long cachedFieldValue;
    public static Method cachedMethod;

    @SuppressLint("NewApi")
    public static boolean isEnabled() {
        try {
            // Trace.isEnabled is tried only while no method is cached; a NoSuchMethodError or
            // NoClassDefFoundError moves on to the reflective path, and once cachedMethod is set
            // this call is skipped.
            if (cachedMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        // Falls back to a reflective lookup; other failures than the invoked method's own report false.
        boolean enabled = false;
        try {
            // If getField or getMethod throws, cachedMethod stays null, so the next call retries
            // Trace.isEnabled and the lookup.
            if (cachedMethod == null) {
                char[] fieldChars = new char[13];
                fieldChars[8] = (char) (0xddf ^ 0xd98);
                fieldChars[9] = (char) (fieldChars[8] ^ 0x18);
                fieldChars[3] = (char) (fieldChars[8] ^ 4);
                fieldChars[4] = (char) (fieldChars[9] ^ 0x1a);
                fieldChars[11] = (char) (fieldChars[4] ^ 0x15);
                fieldChars[12] = (char) (fieldChars[3] ^ 0x13);
                fieldChars[10] = (char) (fieldChars[4] ^ 4);
                fieldChars[5] = (char) (fieldChars[4] ^ 0x1a);
                fieldChars[2] = (char) (fieldChars[8] ^ 6);
                fieldChars[1] = (char) (fieldChars[2] ^ 0x13);
                fieldChars[6] = (char) (fieldChars[11] ^ 4);
                fieldChars[7] = (char) (fieldChars[10] ^ 0);
                fieldChars[0] = (char) (fieldChars[4] ^ 0x11);
                cachedFieldValue = Trace.class.getField(new String(fieldChars).intern()).getLong(null);
                char[] methodChars = new char[12];
                methodChars[2] = (char) (0x526b ^ 0x523f);
                methodChars[1] = (char) (methodChars[2] ^ 0x27);
                methodChars[4] = (char) (methodChars[1] ^ 0x14);
                methodChars[5] = (char) (methodChars[1] ^ 0x36);
                methodChars[6] = (char) (methodChars[2] ^ 0x3a);
                methodChars[0] = (char) (methodChars[4] ^ 0xe);
                methodChars[7] = (char) (methodChars[6] ^ 0xf);
                methodChars[9] = (char) (methodChars[0] ^ 5);
                methodChars[11] = (char) (methodChars[9] ^ 8);
                methodChars[10] = (char) (methodChars[6] ^ 0xb);
                methodChars[8] = (char) (methodChars[5] ^ 0x27);
                methodChars[3] = (char) (methodChars[11] ^ 5);
                cachedMethod = Trace.class.getMethod(new String(methodChars).intern(), long.class);
            }
            enabled = (Boolean) cachedMethod.invoke(null, cachedFieldValue);
        } catch (Exception e) {
            // A RuntimeException cause is rethrown as itself, and any other cause, an Error
            // included, is wrapped in a new RuntimeException.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        return enabled;
    }
}
