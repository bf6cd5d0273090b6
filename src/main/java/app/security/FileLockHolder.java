/*
 * Holds two untyped references that are used in two ways. acquire opens a file in the app's files
 * directory, locks its channel, and wraps the channel and lock so that release2 can later free
 * them. combine reads the same fields as a LongTriple and a long[] and passes them, with an
 * ArrayPairHolder, to LongArrayMath.multiply. Both fields are Object, so which use applies depends
 * only on what the creator stored, and each method casts on access. Failures in acquire and
 * release2 are logged through Sentry's logcat adapter rather than thrown.
 */
package app.security;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import math.LongArrayMath;

public final class FileLockHolder {
    /**
     * Holds a FileChannel when built by acquire, but combine casts it to LongTriple, so it must
     * hold the type the calling method expects or the cast throws ClassCastException.
     */
    public final Object channel;
    /**
     * Holds the FileLock from acquire for release2, or a long[] for combine; release2 dereferences
     * it without a null check.
     */
    public final Object lock;

    public FileLockHolder(Object channel, Object lock) {
        this.channel = channel;
        this.lock = lock;
    }

    // Multiplies the arrays of the pair into the arrays held by the given holder.
    public static void combine(FileLockHolder fileLockHolder, ArrayPairHolder arrayPairHolder) {
        // Casting channel to LongTriple means combine only works on a holder built with a
        // LongTriple and a long[], not on one returned by acquire.
        LongTriple target = (LongTriple) fileLockHolder.channel;
        LongTriple source = arrayPairHolder.triple;
        // Each call passes one of the holder's arrays first and two arrays from the pair after it.
        // The pair's extra array is reused by the first and third calls, and the lock array is
        // paired with source.first and source.second.
        LongArrayMath.multiply(target.first, source.first, arrayPairHolder.array);
        LongArrayMath.multiply(target.second, source.second, source.third);
        LongArrayMath.multiply(target.third, source.third, arrayPairHolder.array);
        LongArrayMath.multiply((long[]) fileLockHolder.lock, source.first, source.second);
    }

    // Opens a file in the app's files directory and locks it; returns null when that fails.
    public static FileLockHolder acquire(Context context) {
        // The file name comes from decodeName with a fixed seed; intern returns the pooled String,
        // so repeated calls share one instance.
        String fileName = new String(FileLockHolder.decodeName(595500017 + 1050885663 - 86)).intern();
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            // Context.getFilesDir() is the app's internal storage directory, so every call targets
            // the same file.
            File file = new File(context.getFilesDir(), fileName);
            // The two-character open mode is built at run time, and the second char is the first
            // XOR 5, so the two assignments must stay in this order.
            char[] modeChars = new char[2];
            modeChars[0] = (char) (0x83 ^ 0xf1);
            modeChars[1] = (char) (modeChars[0] ^ 5);
            String mode = new String(modeChars).intern();
            // Opening through RandomAccessFile gives a FileChannel that supports lock(); a missing
            // file or denied access throws an IOException, which lands in the catch below.
            channel = new RandomAccessFile(file, mode).getChannel();
            // lock() takes an exclusive lock on the whole file and blocks until no other process
            // holds a conflicting one; if this JVM already holds an overlapping lock, it throws
            // OverlappingFileLockException instead of waiting.
            fileLock = channel.lock();
            // On success the caller owns the channel and lock and frees them through release2.
            return new FileLockHolder(channel, fileLock);
        }
        catch (IOException | Error | OverlappingFileLockException throwable) {
            // The log tag is built by XOR: index 7 comes from a constant and every other entry
            // from one set on an earlier line, so the order must be kept or unset zero chars would
            // be read.
            char[] tagChars = new char[16];
            tagChars[7] = (char) (0x39a5 ^ 0x39ca);
            tagChars[0] = (char) (tagChars[7] ^ 0x2c);
            tagChars[14] = (char) (tagChars[0] ^ 0x20);
            tagChars[4] = (char) (tagChars[0] ^ 0x30);
            tagChars[9] = (char) (tagChars[14] ^ 6);
            tagChars[12] = (char) (tagChars[7] ^ 0x23);
            tagChars[10] = (char) (tagChars[4] ^ 0);
            tagChars[13] = (char) (tagChars[10] ^ 0x1c);
            tagChars[5] = (char) (tagChars[7] ^ 0x3f);
            tagChars[11] = (char) (tagChars[5] ^ 0x23);
            tagChars[2] = (char) (tagChars[12] ^ 0x23);
            tagChars[8] = (char) (tagChars[7] ^ 0xc);
            tagChars[6] = (char) (tagChars[9] ^ 0x17);
            tagChars[15] = (char) (tagChars[4] ^ 0x18);
            tagChars[3] = (char) (tagChars[8] ^ 0x10);
            tagChars[1] = (char) (tagChars[14] ^ 0x11);
            String tag = new String(tagChars).intern();
            // The 65-char message uses the same scheme, seeded at index 1; any new or moved line
            // must come after the lines that set the entries it reads.
            char[] messageChars = new char[65];
            messageChars[1] = (char) (0xffffcf97 ^ 0xffffcff9);
            messageChars[31] = (char) (messageChars[1] ^ 9);
            messageChars[55] = (char) (messageChars[1] ^ 0x42);
            messageChars[6] = (char) (messageChars[55] ^ 0x58);
            messageChars[7] = (char) (messageChars[6] ^ 0x11);
            messageChars[54] = (char) (messageChars[31] ^ 0xc);
            messageChars[8] = (char) (messageChars[7] ^ 0x17);
            messageChars[48] = (char) (messageChars[55] ^ 0x44);
            messageChars[22] = (char) (messageChars[8] ^ 0x17);
            messageChars[10] = (char) (messageChars[8] ^ 0x16);
            messageChars[52] = (char) (messageChars[22] ^ 0xa);
            messageChars[33] = (char) (messageChars[8] ^ 0x13);
            messageChars[45] = (char) (messageChars[31] ^ 0);
            messageChars[16] = (char) (messageChars[7] ^ 0x17);
            messageChars[17] = (char) (messageChars[54] ^ 0x4b);
            messageChars[37] = (char) (messageChars[17] ^ 0x41);
            messageChars[60] = (char) (messageChars[33] ^ 0xe);
            messageChars[64] = (char) (messageChars[31] ^ 0);
            messageChars[2] = (char) (messageChars[1] ^ 0xd);
            messageChars[32] = (char) (messageChars[6] ^ 0x54);
            messageChars[28] = (char) (messageChars[17] ^ 0x54);
            messageChars[59] = (char) (messageChars[32] ^ 0x4e);
            messageChars[26] = (char) (messageChars[17] ^ 0x45);
            messageChars[3] = (char) (messageChars[16] ^ 0x1d);
            messageChars[24] = (char) (messageChars[22] ^ 6);
            messageChars[42] = (char) (messageChars[55] ^ 0x5e);
            messageChars[15] = (char) (messageChars[52] ^ 0);
            messageChars[53] = (char) (messageChars[55] ^ 0x4f);
            messageChars[5] = (char) (messageChars[52] ^ 1);
            messageChars[34] = (char) (messageChars[60] ^ 1);
            messageChars[19] = (char) (messageChars[17] ^ 0x48);
            messageChars[44] = (char) (messageChars[42] ^ 0x1c);
            messageChars[12] = (char) (messageChars[60] ^ 0xa);
            messageChars[57] = (char) (messageChars[45] ^ 0xe);
            messageChars[21] = (char) (messageChars[37] ^ 0xd);
            messageChars[49] = (char) (messageChars[26] ^ 0);
            messageChars[4] = (char) (messageChars[6] ^ 1);
            messageChars[46] = (char) (messageChars[64] ^ 0x47);
            messageChars[14] = (char) (messageChars[54] ^ 0x19);
            messageChars[29] = (char) (messageChars[15] ^ 6);
            messageChars[35] = (char) (messageChars[15] ^ 0xb);
            messageChars[27] = (char) (messageChars[42] ^ 0x13);
            messageChars[43] = (char) (messageChars[44] ^ 7);
            messageChars[23] = (char) (messageChars[16] ^ 0x52);
            messageChars[39] = (char) (messageChars[17] ^ 0x51);
            messageChars[18] = (char) (messageChars[44] ^ 0x19);
            messageChars[51] = (char) (messageChars[12] ^ 9);
            messageChars[30] = (char) (messageChars[57] ^ 7);
            messageChars[36] = (char) (messageChars[14] ^ 0x52);
            messageChars[61] = (char) (messageChars[49] ^ 0x17);
            messageChars[25] = (char) (messageChars[54] ^ 0x19);
            messageChars[56] = (char) (messageChars[49] ^ 0x45);
            messageChars[50] = (char) (messageChars[18] ^ 0x57);
            messageChars[20] = (char) (messageChars[16] ^ 0x1b);
            messageChars[58] = (char) (messageChars[61] ^ 0x15);
            messageChars[11] = (char) (messageChars[3] ^ 0x4f);
            messageChars[0] = (char) (messageChars[28] ^ 0x11);
            messageChars[38] = (char) (messageChars[64] ^ 4);
            messageChars[62] = (char) (messageChars[29] ^ 0);
            messageChars[40] = (char) (messageChars[7] ^ 0x10);
            messageChars[13] = (char) (messageChars[44] ^ 0x1c);
            messageChars[47] = (char) (messageChars[23] ^ 0x54);
            messageChars[9] = (char) (messageChars[16] ^ 0x17);
            messageChars[41] = (char) (messageChars[18] ^ 0x1e);
            messageChars[63] = (char) (messageChars[22] ^ 0xb);
            // Logs at error level with the caught throwable attached, then falls through to
            // cleanup.
            io.sentry.android.core.SentryLogcatAdapter.e(tag, new String(messageChars).intern(), throwable);
            // fileLock is non-null here only if lock() returned before the failure, for example
            // when an Error is thrown while building the holder; release errors are ignored so the
            // close below still runs.
            if (fileLock != null) {
                try {
                    fileLock.release();
                }
                catch (IOException iOException) {
                }
            }
            // channel is non-null once getChannel succeeded, so a failed lock() still closes the
            // channel; close errors are swallowed because null is returned either way.
            if (channel != null) {
                try {
                    channel.close();
                }
                catch (IOException iOException) {
                }
            }
            // Null is the only failure signal, so callers check it before using the holder.
            return null;
        }
    }

    /**
     * Frees what acquire stored. channel must be a FileChannel and lock a FileLock, or a
     * ClassCastException propagates uncaught.
     */
    public final void release2() {
        try {
            // The lock is released before the channel is closed, because releasing a lock whose
            // channel is already closed throws ClosedChannelException; if release throws, the
            // close is not reached and only the log entry below records it.
            Object channel = this.channel;
            ((FileLock)((Object)this.lock)).release();
            ((FileChannel)channel).close();
        }
        catch (IOException iOException) {
            // Tag and message are rebuilt with the same XOR chains as in acquire, from different
            // seeds; each entry depends on earlier ones, so line order matters.
            char[] tagChars = new char[16];
            tagChars[11] = (char) (0x688 ^ 0x6fb);
            tagChars[12] = (char) (tagChars[11] ^ 0x3f);
            tagChars[8] = (char) (tagChars[12] ^ 0x2f);
            tagChars[9] = (char) (tagChars[11] ^ 0x16);
            tagChars[2] = (char) (tagChars[11] ^ 0x1c);
            tagChars[0] = (char) (tagChars[2] ^ 0x2c);
            tagChars[15] = (char) (tagChars[0] ^ 0x28);
            tagChars[6] = (char) (tagChars[11] ^ 1);
            tagChars[14] = (char) (tagChars[0] ^ 0x20);
            tagChars[10] = (char) (tagChars[6] ^ 1);
            tagChars[4] = (char) (tagChars[8] ^ 0x10);
            tagChars[7] = (char) (tagChars[6] ^ 0x1d);
            tagChars[13] = (char) (tagChars[8] ^ 0xc);
            tagChars[5] = (char) (tagChars[10] ^ 0x23);
            tagChars[3] = (char) (tagChars[8] ^ 0x10);
            tagChars[1] = (char) (tagChars[3] ^ 1);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[43];
            messageChars[15] = (char) (0xffff8267 ^ 0xffff8208);
            messageChars[26] = (char) (messageChars[15] ^ 3);
            messageChars[6] = (char) (messageChars[26] ^ 0x18);
            messageChars[41] = (char) (messageChars[6] ^ 0x1a);
            messageChars[29] = (char) (messageChars[15] ^ 0x1c);
            messageChars[39] = (char) (messageChars[6] ^ 6);
            messageChars[32] = (char) (messageChars[15] ^ 8);
            messageChars[13] = (char) (messageChars[29] ^ 1);
            messageChars[28] = (char) (messageChars[29] ^ 0x12);
            messageChars[21] = (char) (messageChars[26] ^ 0);
            messageChars[34] = (char) (messageChars[6] ^ 0x54);
            messageChars[12] = (char) (messageChars[29] ^ 0x16);
            messageChars[8] = (char) (messageChars[41] ^ 0x1c);
            messageChars[37] = (char) (messageChars[15] ^ 1);
            messageChars[11] = (char) (messageChars[13] ^ 0x52);
            messageChars[36] = (char) (messageChars[41] ^ 9);
            messageChars[18] = (char) (messageChars[28] ^ 0x16);
            messageChars[24] = (char) (messageChars[11] ^ 0x52);
            messageChars[1] = (char) (messageChars[36] ^ 9);
            messageChars[7] = (char) (messageChars[41] ^ 0xb);
            messageChars[27] = (char) (messageChars[34] ^ 0x45);
            messageChars[16] = (char) (messageChars[26] ^ 0x1e);
            messageChars[9] = (char) (messageChars[13] ^ 0x17);
            messageChars[42] = (char) (messageChars[11] ^ 0x47);
            messageChars[23] = (char) (messageChars[41] ^ 0x4e);
            messageChars[4] = (char) (messageChars[1] ^ 0x1b);
            messageChars[20] = (char) (messageChars[36] ^ 0xe);
            messageChars[10] = (char) (messageChars[39] ^ 0x16);
            messageChars[31] = (char) (messageChars[39] ^ 0x1c);
            messageChars[19] = (char) (messageChars[39] ^ 0x1a);
            messageChars[40] = (char) (messageChars[34] ^ 0x49);
            messageChars[5] = (char) (messageChars[9] ^ 0xb);
            messageChars[30] = (char) (messageChars[40] ^ 0);
            messageChars[14] = (char) (messageChars[10] ^ 0x16);
            messageChars[0] = (char) (messageChars[34] ^ 0x45);
            messageChars[33] = (char) (messageChars[13] ^ 0x5e);
            messageChars[17] = (char) (messageChars[34] ^ 0);
            messageChars[38] = (char) (messageChars[11] ^ 0x4f);
            messageChars[25] = (char) (messageChars[21] ^ 9);
            messageChars[2] = (char) (messageChars[27] ^ 6);
            messageChars[22] = (char) (messageChars[26] ^ 9);
            messageChars[3] = (char) (messageChars[32] ^ 8);
            messageChars[35] = (char) (messageChars[4] ^ 0x1c);
            // The IOException is logged with its stack trace rather than rethrown, so callers of
            // release2 get no IOException.
            io.sentry.android.core.SentryLogcatAdapter.e(tag, new String(messageChars).intern(), (Throwable)iOException);
        }
    }

    /**
     * Builds 16 chars from seed. chars[4] is seed XOR a constant, cut to its low 16 bits by the
     * char cast, and each other entry is an earlier entry XOR a small constant, so one seed fixes
     * the whole array.
     */
    private static char[] decodeName(int seed) {
        char[] chars = new char[16];
        chars[4] = (char)(seed ^ 0xFFFFD9C8);
        chars[9] = (char)(chars[4] ^ 0x1B);
        chars[3] = (char)(chars[4] ^ 0x17);
        chars[15] = (char)(chars[4] ^ 0x19);
        chars[10] = (char)(chars[15] ^ 0xF);
        chars[1] = (char)(chars[15] ^ 0xE);
        chars[7] = (char)(chars[15] ^ 0xE);
        chars[12] = (char)(chars[9] ^ 5);
        chars[0] = (char)(chars[9] ^ 0xE);
        chars[2] = (char)(chars[1] ^ 0xB);
        chars[6] = (char)(chars[2] ^ 0x1A);
        chars[11] = (char)(chars[3] ^ 0x4B);
        chars[8] = (char)(chars[11] ^ 0x48);
        chars[13] = (char)(chars[1] ^ 0xA);
        chars[5] = (char)(chars[2] ^ 0xF);
        chars[14] = (char)(chars[3] ^ 6);
        return chars;
    }
}
