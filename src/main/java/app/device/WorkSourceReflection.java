/*
 * Resolves a set of reflective Method handles on android.os.WorkSource once, in the static
 * initializer, and exposes them as public static final fields that stay null when a lookup fails,
 * so callers must null-check a handle before invoking it. Each lookup name is assembled at run
 * time from char arrays filled by XOR chains, either inline or through the two private builder
 * methods, which take a seed and return a fixed-length array. Every lookup sits in its own try
 * block, so one failure does not stop the later ones, and two of them report failures to
 * SentryLogcatAdapter under a shared tag. hasPermission is independent of the handles and answers
 * a single package-manager permission query.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import app.context.ContextHolderProvider;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.reflect.Method;

/**
 * Reflection utilities for WorkSource
 *
 */
@SuppressWarnings({"rawtypes", "JavaReflectionMemberAccess"})
public final class WorkSourceReflection {
    // Handle for a WorkSource method taking a single int, looked up under the same runtime-built
    // name as addUidNameMethod; null when the running platform has no such public method.
    public static final Method addUidMethod;
    // Handle for the (int, String) overload of that same name; null when absent.
    public static final Method addUidNameMethod;
    // Handle for a no-argument WorkSource method; null when the lookup throws.
    public static final Method getUidMethod;
    // Filled from a separate single-int lookup under its own runtime-built name; null when that
    // lookup fails.
    public static final Method addUidNameMethodChecked;

    // Returns false rather than throwing for a null context or one with no package manager, and
    // true only when checkPermission answers PERMISSION_GRANTED for this package. The permission
    // name comes from buildKeyChars with a seed that is a compile-time constant expression, and
    // the query runs against the package manager of the context held by ContextHolderProvider, not
    // the argument itself.
    public static boolean hasPermission(@NonNull final Context context) {
        if (context == null) {
            return false;
        }
        if (context.getPackageManager() == null) {
            return false;
        }
        return ContextHolderProvider.get(context).context
                .getPackageManager()
                .checkPermission(
                        new String(buildKeyChars((0x27691e9b ^ 0x7e49716b) + 31)).intern(),
                        context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    static {
        // Builds the log tag: one entry is set from a constant and each later entry is XORed from
        // one already assigned, so the assignment order matters and every source must be filled
        // before it is read, or it contributes a zero char.
        final char[] tagChars = new char[14];
        tagChars[10] = (char) (0x7587 ^ 0x75d2);
        tagChars[7] = (char) (tagChars[10] ^ 0x27);
        tagChars[5] = (char) (tagChars[7] ^ 0x1d);
        tagChars[0] = (char) (tagChars[7] ^ 0x25);
        tagChars[6] = (char) (tagChars[0] ^ 0x22);
        tagChars[3] = (char) (tagChars[6] ^ 0x1e);
        tagChars[4] = (char) (tagChars[5] ^ 0x3c);
        tagChars[1] = (char) (tagChars[4] ^ 0x3c);
        tagChars[2] = (char) (tagChars[7] ^ 0);
        tagChars[11] = (char) (tagChars[7] ^ 6);
        tagChars[8] = (char) (tagChars[2] ^ 0x11);
        tagChars[12] = (char) (tagChars[7] ^ 0x1b);
        tagChars[9] = (char) (tagChars[7] ^ 0x17);
        tagChars[13] = (char) (tagChars[4] ^ 0x3f);
        String tag = new String(tagChars).intern();

        // The three-character method name is shared by the first two lookups, which differ only in
        // their parameter lists.
        final char[] revNameChars = new char[3];
        revNameChars[2] = (char) (0xffffe5ac ^ 0xffffe5c8);
        revNameChars[1] = (char) (revNameChars[2] ^ 0);
        revNameChars[0] = (char) (revNameChars[1] ^ 5);
        final String revisionName = new String(revNameChars).intern();
        android.os.Process.myUid();
        Method method = null;
        // Exceptions are swallowed here and in the other lookups so that nothing escapes the
        // static initializer, which would otherwise surface as ExceptionInInitializerError and
        // leave the class unusable.
        try {
            method = WorkSource.class.getMethod(revisionName, int.class);
        } catch (Exception ignored) {
        }
        addUidMethod = method;
        // The shared local is reset after each handle is stored, so a failed lookup leaves its
        // field null instead of inheriting the previous handle.
        method = null;

        try {
            method = WorkSource.class.getMethod(revisionName, int.class, String.class);
        } catch (Exception ignored) {
        }

        addUidNameMethod = method;
        method = null;

        try {
            final char[] tmp3 = new char[4];
            tmp3[0] = (char) (0xffffcce8 ^ 0xffffcc9b);
            tmp3[2] = (char) (tmp3[0] ^ 9);
            tmp3[1] = (char) (tmp3[0] ^ 0x1a);
            tmp3[3] = (char) (tmp3[1] ^ 0xc);
            method = WorkSource.class.getMethod(new String(tmp3).intern());
        } catch (Exception ignored) {
        }
        getUidMethod = method;
        method = null;

        try {
            final char[] tmp4 = new char[3];
            tmp4[0] = (char) (0xffffca80 ^ 0xffffcae7);
            tmp4[2] = (char) (tmp4[0] ^ 0x13);
            tmp4[1] = (char) (tmp4[2] ^ 0x11);
            WorkSource.class.getMethod(new String(tmp4).intern(), int.class);
        } catch (Exception ignored) {
        }

        // This single-int lookup under a seven-character name supplies addUidNameMethodChecked;
        // the local is still null from the earlier reset if it throws.
        try {
            final char[] tmp21 = new char[7];
            tmp21[6] = (char) (0xa07 ^ 0xa62);
            tmp21[3] = (char) (tmp21[6] ^ 0x2b);
            tmp21[1] = (char) (tmp21[6] ^ 0);
            tmp21[4] = (char) (tmp21[6] ^ 4);
            tmp21[0] = (char) (tmp21[1] ^ 2);
            tmp21[5] = (char) (tmp21[3] ^ 0x23);
            tmp21[2] = (char) (tmp21[1] ^ 0x11);
            method = WorkSource.class.getMethod(new String(tmp21).intern(), int.class);
        } catch (Exception ignored) {
        }

        addUidNameMethodChecked = method;

        // A no-argument lookup whose handle is not kept; unlike the earlier ones, a failure here
        // is logged with the exception under the shared tag.
        try {
            final char[] tmp6 = new char[15];
            tmp6[3] = (char) (0x737 ^ 0x756);
            tmp6[11] = (char) (tmp6[3] ^ 9);
            tmp6[6] = (char) (tmp6[11] ^ 0x3f);
            tmp6[0] = (char) (tmp6[3] ^ 2);
            tmp6[4] = (char) (tmp6[11] ^ 0x1c);
            tmp6[10] = (char) (tmp6[0] ^ 0x20);
            tmp6[8] = (char) (tmp6[10] ^ 0x31);
            tmp6[13] = (char) (tmp6[4] ^ 0x1d);
            tmp6[2] = (char) (tmp6[10] ^ 0x26);
            tmp6[9] = (char) (tmp6[2] ^ 0xe);
            tmp6[1] = (char) (tmp6[9] ^ 0x19);
            tmp6[14] = (char) (tmp6[4] ^ 0x1a);
            tmp6[5] = (char) (tmp6[11] ^ 0xd);
            tmp6[12] = (char) (tmp6[11] ^ 9);
            tmp6[7] = (char) (tmp6[4] ^ 0x1b);
            WorkSource.class.getMethod(new String(tmp6).intern());
        } catch (Exception e) {

            // The 37-character message is assembled with the same XOR-chain scheme only inside the
            // catch, so the success path never builds it.
            final char[] tmp7 = new char[37];
            tmp7[29] = (char) (0xffffeeb3 ^ 0xffffeedc);
            tmp7[5] = (char) (tmp7[29] ^ 1);
            tmp7[10] = (char) (tmp7[5] ^ 0x1c);
            tmp7[36] = (char) (tmp7[29] ^ 1);
            tmp7[3] = (char) (tmp7[10] ^ 1);
            tmp7[22] = (char) (tmp7[5] ^ 0xd);
            tmp7[11] = (char) (tmp7[29] ^ 4);
            tmp7[27] = (char) (tmp7[29] ^ 0xa);
            tmp7[15] = (char) (tmp7[11] ^ 2);
            tmp7[24] = (char) (tmp7[11] ^ 0xe);
            tmp7[18] = (char) (tmp7[24] ^ 0x24);
            tmp7[30] = (char) (tmp7[36] ^ 0x1c);
            tmp7[8] = (char) (tmp7[11] ^ 0x3c);
            tmp7[6] = (char) (tmp7[29] ^ 8);
            tmp7[7] = (char) (tmp7[6] ^ 0x47);
            tmp7[31] = (char) (tmp7[30] ^ 0x19);
            tmp7[26] = (char) (tmp7[8] ^ 0x23);
            tmp7[34] = (char) (tmp7[29] ^ 0xe);
            tmp7[20] = (char) (tmp7[30] ^ 0x3b);
            tmp7[28] = (char) (tmp7[22] ^ 0x34);
            tmp7[17] = (char) (tmp7[31] ^ 0x4b);
            tmp7[25] = (char) (tmp7[22] ^ 2);
            tmp7[35] = (char) (tmp7[30] ^ 0x1b);
            tmp7[2] = (char) (tmp7[18] ^ 0x32);
            tmp7[16] = (char) (tmp7[2] ^ 0x1d);
            tmp7[21] = (char) (tmp7[6] ^ 0x47);
            tmp7[9] = (char) (tmp7[8] ^ 0x38);
            tmp7[12] = (char) (tmp7[9] ^ 0x2c);
            tmp7[23] = (char) (tmp7[9] ^ 0x1d);
            tmp7[32] = (char) (tmp7[30] ^ 0x31);
            tmp7[1] = (char) (tmp7[12] ^ 0x2a);
            tmp7[4] = (char) (tmp7[11] ^ 2);
            tmp7[33] = (char) (tmp7[29] ^ 7);
            tmp7[13] = (char) (tmp7[10] ^ 0x1a);
            tmp7[14] = (char) (tmp7[21] ^ 0x41);
            tmp7[0] = (char) (tmp7[28] ^ 0x1a);
            tmp7[19] = (char) (tmp7[27] ^ 0x35);
            SentryLogcatAdapter.e(tag, new String(tmp7).intern(), e);
        }

        // Loads a class by a name from buildNameChars and looks up an (int, String) method on it;
        // the parameter array is passed explicitly to getMethod, and a ClassNotFoundException or
        // NoSuchMethodException both land in the same logging catch.
        try {
            final char[] tmp22 = buildNameChars(1544257391 + 24104476 + 122);
            final Class<?> clazz = Class.forName(new String(tmp22).intern());
            final Class[] parameterTypes = new Class[2];
            parameterTypes[0] = int.class;
            parameterTypes[1] = String.class;
            final char[] tmp26 = new char[7];
            tmp26[5] = (char) (0x696 ^ 0x6f2);
            tmp26[0] = (char) (tmp26[5] ^ 5);
            tmp26[2] = (char) (tmp26[0] ^ 5);
            tmp26[4] = (char) (tmp26[5] ^ 0xb);
            tmp26[6] = (char) (tmp26[2] ^ 1);
            tmp26[1] = (char) (tmp26[0] ^ 5);
            tmp26[3] = (char) (tmp26[6] ^ 0x2b);
            clazz.getMethod(new String(tmp26).intern(), parameterTypes);
        } catch (Exception e) {
            // Failure message built like the one above and logged with the exception under the
            // shared tag.
            final char[] tmp12 = new char[23];
            tmp12[5] = (char) (0xffffb0ba ^ 0xffffb0d4);
            tmp12[7] = (char) (tmp12[5] ^ 0x4e);
            tmp12[17] = (char) (tmp12[7] ^ 0);
            tmp12[14] = (char) (tmp12[7] ^ 0x41);
            tmp12[4] = (char) (tmp12[14] ^ 8);
            tmp12[22] = (char) (tmp12[4] ^ 0x1a);
            tmp12[2] = (char) (tmp12[17] ^ 0x53);
            tmp12[8] = (char) (tmp12[7] ^ 0x77);
            tmp12[19] = (char) (tmp12[14] ^ 0xd);
            tmp12[13] = (char) (tmp12[14] ^ 9);
            tmp12[10] = (char) (tmp12[14] ^ 0x13);
            tmp12[12] = (char) (tmp12[7] ^ 0x63);
            tmp12[9] = (char) (tmp12[19] ^ 3);
            tmp12[0] = (char) (tmp12[2] ^ 0x3e);
            tmp12[18] = (char) (tmp12[8] ^ 0x34);
            tmp12[15] = (char) (tmp12[7] ^ 0x49);
            tmp12[1] = (char) (tmp12[8] ^ 0x3e);
            tmp12[21] = (char) (tmp12[9] ^ 0x1c);
            tmp12[6] = (char) (tmp12[10] ^ 0x15);
            tmp12[3] = (char) (tmp12[10] ^ 1);
            tmp12[11] = (char) (tmp12[0] ^ 0x26);
            tmp12[16] = (char) (tmp12[14] ^ 0xf);
            tmp12[20] = (char) (tmp12[0] ^ 0x2c);
            SentryLogcatAdapter.e(tag, new String(tmp12).intern(), e);
        }

        // Looks up a no-argument method under another runtime-built name and marks it accessible;
        // any exception is swallowed like the first lookups.
        try {
            final char[] tmp13 = new char[7];
            tmp13[0] = (char) (0x6490 ^ 0x64f9);
            tmp13[1] = (char) (tmp13[0] ^ 0x1a);
            tmp13[3] = (char) (tmp13[1] ^ 0x1e);
            tmp13[4] = (char) (tmp13[3] ^ 0x1d);
            tmp13[5] = (char) (tmp13[3] ^ 0x19);
            tmp13[2] = (char) (tmp13[0] ^ 0x2c);
            tmp13[6] = (char) (tmp13[4] ^ 9);
            Method m = WorkSource.class.getMethod(new String(tmp13).intern());
            m.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    // Fills a 38-char array from the seed k0: the first assigned entry is k0 XOR a constant,
    // truncated to 16 bits by the char cast, and every other entry is an XOR of an earlier-filled
    // entry with a constant. Any reordering that reads an entry before it is set would yield a
    // zero-based char instead.
    private static char[] buildKeyChars(final int k0) {
        final char[] out = new char[38];

        // Only this entry reads k0 directly, so every entry equals k0's low 16 bits XORed with a
        // fixed constant; changing the seed flips the same bits in all 38 chars.
        out[1] = (char) (k0 ^ 0x7061);
        out[35] = (char) (out[1] ^ 0x2F);
        out[27] = (char) (out[1] ^ 0x2B);
        out[20] = (char) (out[27] ^ 0x15);
        out[4] = (char) (out[35] ^ 0x2E);
        out[30] = (char) (out[20] ^ 0x13);
        out[3] = (char) (out[20] ^ 0x22);
        out[26] = (char) (out[1] ^ 0x2A);
        out[25] = (char) (out[20] ^ 0x0F);
        out[13] = (char) (out[26] ^ 0x37);
        out[24] = (char) (out[4] ^ 0x2A);
        out[14] = (char) (out[24] ^ 0x36);
        out[8] = (char) (out[30] ^ 0x33);
        out[7] = (char) (out[1] ^ 0x40);
        out[15] = (char) (out[26] ^ 0x2D);
        // XOR with zero copies an entry, so out[32] always equals out[25].
        out[32] = (char) (out[25] ^ 0x00);
        out[5] = (char) (out[14] ^ 0x1A);
        out[12] = (char) (out[14] ^ 0x1A);
        out[11] = (char) (out[12] ^ 0x04);
        out[36] = (char) (out[7] ^ 0x7A);
        out[6] = (char) (out[5] ^ 0x0D);
        out[22] = (char) (out[36] ^ 0x15);
        out[2] = (char) (out[6] ^ 0x00);
        out[19] = (char) (out[12] ^ 0x3C);
        out[34] = (char) (out[2] ^ 0x30);
        out[18] = (char) (out[4] ^ 0x41);
        out[21] = (char) (out[20] ^ 0x14);
        out[16] = (char) (out[5] ^ 0x06);
        out[37] = (char) (out[32] ^ 0x0C);
        out[28] = (char) (out[21] ^ 0x12);
        out[10] = (char) (out[22] ^ 0x33);
        out[9] = (char) (out[13] ^ 0x16);
        out[17] = (char) (out[9] ^ 0x0B);
        out[31] = (char) (out[12] ^ 0x2C);
        out[33] = (char) (out[3] ^ 0x21);
        out[0] = (char) (out[9] ^ 0x04);
        out[29] = (char) (out[25] ^ 0x16);
        out[23] = (char) (out[15] ^ 0x3D);

        return out;
    }

    // Same construction for a 31-char class name: out[15] is the only entry taken from k0, and
    // each other entry equals k0 XORed with a fixed constant folded along its chain, truncated to
    // 16 bits.
    private static char[] buildNameChars(final int k0) {
        final char[] out = new char[31];

        out[15] = (char) (k0 ^ 0x4e56);
        out[6] = (char) (out[15] ^ 0x37);
        out[27] = (char) (out[15] ^ 0x3b);
        out[26] = (char) (out[27] ^ 0x2b);
        out[16] = (char) (out[15] ^ 0x3c);
        out[19] = (char) (out[15] ^ 0x30);
        out[22] = (char) (out[27] ^ 0x3f);
        out[9] = (char) (out[6] ^ 0x17);
        out[13] = (char) (out[15] ^ 0x21);
        out[30] = (char) (out[13] ^ 0x1c);
        out[20] = (char) (out[16] ^ 0x0a);
        out[12] = (char) (out[26] ^ 0x2c);
        out[21] = (char) (out[30] ^ 0x4a);
        out[25] = (char) (out[21] ^ 0x4f);
        out[23] = (char) (out[22] ^ 0x38);
        out[17] = (char) (out[21] ^ 0x51);
        out[8] = (char) (out[20] ^ 0x0a);
        out[5] = (char) (out[26] ^ 0x2a);
        out[7] = (char) (out[30] ^ 0x40);
        out[0] = (char) (out[12] ^ 0x0e);
        out[14] = (char) (out[26] ^ 0x28);
        out[11] = (char) (out[8] ^ 0x38);
        out[29] = (char) (out[14] ^ 0x02);
        out[24] = (char) (out[9] ^ 0x01);
        out[10] = (char) (out[26] ^ 0x6d);
        out[2] = (char) (out[9] ^ 0x17);
        out[4] = (char) (out[17] ^ 0x1a);
        // XOR with zero makes out[28] a copy of out[0], which must already be set.
        out[28] = (char) (out[0] ^ 0x00);
        out[1] = (char) (out[19] ^ 0x0d);
        out[3] = (char) (out[5] ^ 0x1b);
        out[18] = (char) (out[28] ^ 0x13);

        return out;
    }
}
