/*
 * Serves as an abstract checked exception base that never records a stack trace, because
 * fillInStackTrace returns null without calling the superclass version. The debugEnabled flag is
 * true when a system property, whose name decodeChars builds, is set, and EMPTY_STACK is a shared
 * zero-length trace array.
 */
package scan.model;

import reedsolomon.FailureCause;

public abstract class SilentException extends Exception {
    /**
     * Evaluated once at class initialization, so setting the property later has no effect on the
     * flag.
     */
    public static final boolean debugEnabled = System.getProperty(new String(decodeChars(6 - 1460650337 ^ 0xc5d9b686)).intern()) != null;
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    public SilentException() {
    }

    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
        }
        // Returning null without calling super means no frames are captured, which keeps
        // construction of these exceptions cheap.
        return null;
    }

    public SilentException(FailureCause cause) {
        // Hands the FailureCause to Exception as its cause, so getCause returns it.
        super(cause);
    }

    /**
     * Fills 24 characters in which value[20] is the only one taken directly from param and each of
     * the others is derived from an earlier one, so a different argument changes every character
     * of the property name.
     */
    private static char[] decodeChars(int param) {
        char[] value = new char[24];
        value[20] = (char) (0xffff8853 ^ param);
        value[21] = (char) (value[20] ^ 0x11);
        value[8] = (char) (value[20] ^ 0x5e);
        value[15] = (char) (value[21] ^ 0xd);
        value[9] = (char) (value[20] ^ 4);
        value[0] = (char) (value[21] ^ 0x12);
        value[6] = (char) (value[21] ^ 0x13);
        value[14] = (char) (value[8] ^ 0x4d);
        value[13] = (char) (value[15] ^ 0x42);
        value[17] = (char) (value[9] ^ 7);
        value[4] = (char) (value[14] ^ 5);
        value[11] = (char) (value[21] ^ 0x12);
        value[2] = (char) (value[14] ^ 0x11);
        value[5] = (char) (value[13] ^ 0x47);
        value[22] = (char) (value[20] ^ 4);
        value[19] = (char) (value[21] ^ 0x4f);
        value[12] = (char) (value[21] ^ 0x15);
        value[1] = (char) (value[8] ^ 0x5b);
        value[23] = (char) (value[0] ^ 0x1b);
        value[7] = (char) (value[15] ^ 9);
        value[3] = (char) (value[11] ^ 0x16);
        value[10] = (char) (value[2] ^ 0x17);
        value[18] = (char) (value[12] ^ 7);
        value[16] = (char) (value[23] ^ 9);
        return value;
    }
}
