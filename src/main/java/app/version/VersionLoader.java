/*
 * Reads a version number by reflection from two static fields of a class that is loaded through
 * the application's class loader. The class name, both field names, the expected identifier value,
 * the log tag and every log message are built at runtime from char arrays, where each slot is the
 * XOR of a constant and a slot set earlier. Two private helpers build the class name and the
 * expected identifier from an int seed. loadModuleVersion returns the version field's int only
 * when the identifier field equals the expected string; on a mismatch, a missing class or field,
 * or any other exception it logs and returns 0, and it keeps nothing between calls.
 */
package app.version;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.reflect.Field;

/**
 * Final class with only static members, so callers use loadModuleVersion directly and nothing
 * depends on an instance.
 */
public final class VersionLoader {

    static {
        // Runs once, when the class is first initialized, before any call to loadModuleVersion can
        // run; the two objects it builds are not stored in any field.
        new ThreadLocal<>();
        new VersionLoaderState();
    }

    /**
     * 通过反射读取描述类中的版本号字段；标识不匹配或出错时返回 0。
     */
    public static int loadModuleVersion(@NonNull Context context) {
        char[] suffixChars = new char[69];
        suffixChars[52] = (char) (-7015 ^ -6932);
        suffixChars[43] = (char) (suffixChars[52] ^ 26);
        suffixChars[17] = (char) (suffixChars[43] ^ 31);
        suffixChars[47] = (char) (suffixChars[43] ^ 8);
        suffixChars[19] = (char) (suffixChars[43] ^ 12);
        suffixChars[36] = (char) (suffixChars[43] ^ 3);
        suffixChars[16] = (char) (suffixChars[17] ^ 8);
        suffixChars[55] = (char) (suffixChars[47] ^ 73);
        suffixChars[22] = (char) (suffixChars[19] ^ 7);
        suffixChars[30] = (char) (suffixChars[52] ^ 24);
        suffixChars[64] = (char) (suffixChars[16] ^ 26);
        suffixChars[35] = (char) (suffixChars[64] ^ 5);
        suffixChars[56] = (char) (suffixChars[35] ^ 6);
        suffixChars[32] = (char) (suffixChars[64] ^ 5);
        suffixChars[65] = (char) (suffixChars[32] ^ 6);
        suffixChars[68] = (char) (suffixChars[43] ^ 72);
        suffixChars[49] = (char) (suffixChars[30] ^ 30);
        suffixChars[8] = (char) (suffixChars[55] ^ 14);
        // XOR with 0 leaves the value unchanged, so this slot becomes a copy of slot 68.
        suffixChars[0] = (char) (suffixChars[68] ^ 0);
        suffixChars[45] = (char) (suffixChars[36] ^ 8);
        suffixChars[6] = (char) (suffixChars[32] ^ 64);
        suffixChars[59] = (char) (suffixChars[68] ^ 9);
        suffixChars[62] = (char) (suffixChars[30] ^ 1);
        suffixChars[29] = (char) (suffixChars[30] ^ 2);
        suffixChars[51] = (char) (suffixChars[47] ^ 6);
        suffixChars[18] = (char) (suffixChars[6] ^ 66);
        suffixChars[1] = (char) (suffixChars[51] ^ 65);
        suffixChars[57] = (char) (suffixChars[6] ^ 87);
        suffixChars[15] = (char) (suffixChars[43] ^ 10);
        suffixChars[4] = (char) (suffixChars[52] ^ 17);
        suffixChars[31] = (char) (suffixChars[6] ^ 9);
        suffixChars[2] = (char) (suffixChars[31] ^ 74);
        suffixChars[24] = (char) (suffixChars[17] ^ 25);
        suffixChars[13] = (char) (suffixChars[55] ^ 70);
        suffixChars[46] = (char) (suffixChars[18] ^ 75);
        suffixChars[34] = (char) (suffixChars[52] ^ 26);
        suffixChars[53] = (char) (suffixChars[24] ^ 29);
        suffixChars[9] = (char) (suffixChars[65] ^ 12);
        suffixChars[41] = (char) (suffixChars[45] ^ 0);
        suffixChars[54] = (char) (suffixChars[62] ^ 4);
        suffixChars[44] = (char) (suffixChars[62] ^ 5);
        suffixChars[61] = (char) (suffixChars[54] ^ 9);
        suffixChars[50] = (char) (suffixChars[52] ^ 91);
        suffixChars[60] = (char) (suffixChars[32] ^ 1);
        suffixChars[21] = (char) (suffixChars[1] ^ 69);
        suffixChars[39] = (char) (suffixChars[49] ^ 18);
        suffixChars[3] = (char) (suffixChars[4] ^ 13);
        suffixChars[12] = (char) (suffixChars[46] ^ 77);
        suffixChars[14] = (char) (suffixChars[2] ^ 68);
        suffixChars[38] = (char) (suffixChars[19] ^ 77);
        suffixChars[58] = (char) (suffixChars[36] ^ 5);
        suffixChars[11] = (char) (suffixChars[22] ^ 16);
        suffixChars[28] = (char) (suffixChars[1] ^ 67);
        suffixChars[26] = (char) (suffixChars[18] ^ 69);
        suffixChars[42] = (char) (suffixChars[32] ^ 21);
        suffixChars[48] = (char) (suffixChars[22] ^ 9);
        suffixChars[63] = (char) (suffixChars[31] ^ 66);
        suffixChars[20] = (char) (suffixChars[24] ^ 29);
        suffixChars[27] = (char) (suffixChars[36] ^ 75);
        suffixChars[10] = (char) (suffixChars[53] ^ 21);
        suffixChars[66] = (char) (suffixChars[38] ^ 77);
        suffixChars[7] = (char) (suffixChars[49] ^ 7);
        suffixChars[67] = (char) (suffixChars[27] ^ 76);
        suffixChars[5] = (char) (suffixChars[53] ^ 26);
        suffixChars[25] = (char) (suffixChars[39] ^ 5);
        suffixChars[33] = (char) (suffixChars[15] ^ 10);
        suffixChars[37] = (char) (suffixChars[52] ^ 16);
        suffixChars[23] = (char) (suffixChars[16] ^ 88);
        suffixChars[40] = (char) (suffixChars[1] ^ 78);
        // new String copies the array, so later writes to suffixChars cannot change the message;
        // intern returns the pooled instance for these contents, so repeated calls share one
        // String.
        final String messageSuffix = new String(suffixChars).intern();

        // The seed is a constant expression evaluated left to right, and subtracting a negative
        // literal adds it; the sum stays inside int range, so the helper gets the same seed on
        // each call and returns the same expected value.
        final String TARGET_METHOD_NAME = new String(buildKeyChars(1452709465 - -42737533 - 96)).intern();

        // The log tag used by all three logging paths below, built in the same dependent XOR order
        // as the other arrays.
        char[] tagChars = new char[14];
        tagChars[9] = (char) (-15871 ^ -15762);
        tagChars[10] = (char) (tagChars[9] ^ 11);
        tagChars[4] = (char) (tagChars[9] ^ 2);
        tagChars[1] = (char) (tagChars[9] ^ 22);
        tagChars[3] = (char) (tagChars[1] ^ 24);
        tagChars[7] = (char) (tagChars[4] ^ 8);
        tagChars[12] = (char) (tagChars[10] ^ 8);
        tagChars[6] = (char) (tagChars[1] ^ 13);
        tagChars[11] = (char) (tagChars[1] ^ 12);
        tagChars[8] = (char) (tagChars[12] ^ 33);
        tagChars[5] = (char) (tagChars[3] ^ 8);
        tagChars[2] = (char) (tagChars[3] ^ 15);
        tagChars[0] = (char) (tagChars[6] ^ 48);
        tagChars[13] = (char) (tagChars[0] ^ 33);
        // Built before the try block so that both catch branches can log under it.
        final String TAG = new String(tagChars).intern();

        // Prefix of the mismatch message; it is placed before the identifier's actual value, and
        // messageSuffix goes after it.
        char[] fingerprintChars = new char[22];
        fingerprintChars[20] = (char) (16240 ^ 16208);
        fingerprintChars[10] = (char) (fingerprintChars[20] ^ 67);
        fingerprintChars[6] = (char) (fingerprintChars[10] ^ 67);
        fingerprintChars[16] = (char) (fingerprintChars[10] ^ 17);
        fingerprintChars[12] = (char) (fingerprintChars[10] ^ 10);
        fingerprintChars[0] = (char) (fingerprintChars[12] ^ 36);
        fingerprintChars[15] = (char) (fingerprintChars[20] ^ 79);
        fingerprintChars[2] = (char) (fingerprintChars[10] ^ 7);
        fingerprintChars[9] = (char) (fingerprintChars[20] ^ 83);
        fingerprintChars[1] = (char) (fingerprintChars[20] ^ 79);
        fingerprintChars[14] = (char) (fingerprintChars[1] ^ 27);
        fingerprintChars[18] = (char) (fingerprintChars[12] ^ 0);
        fingerprintChars[11] = (char) (fingerprintChars[2] ^ 22);
        fingerprintChars[7] = (char) (fingerprintChars[2] ^ 0);
        fingerprintChars[13] = (char) (fingerprintChars[18] ^ 25);
        fingerprintChars[4] = (char) (fingerprintChars[2] ^ 8);
        fingerprintChars[21] = (char) (fingerprintChars[20] ^ 7);
        fingerprintChars[3] = (char) (fingerprintChars[13] ^ 5);
        fingerprintChars[19] = (char) (fingerprintChars[0] ^ 41);
        fingerprintChars[8] = (char) (fingerprintChars[14] ^ 17);
        fingerprintChars[5] = (char) (fingerprintChars[7] ^ 1);
        fingerprintChars[17] = (char) (fingerprintChars[19] ^ 68);
        // All of the strings the method needs outside the try block are ready at this point, so
        // building them cannot fall into the catch branches below.
        final String fingerprint = new String(fingerprintChars).intern();
        // Each reflective step below can throw, and any checked or runtime exception ends the
        // lookup in one of the two catch branches, which log it; the method then returns 0 from
        // its last line.
        try {
            /*
             * 通过 Application 的 ClassLoader 加载对应类。
             */
            final ClassLoader classLoader = context.getApplicationContext().getClassLoader();
            // Subtraction binds tighter than XOR, so the seed is (2 - 893116125) XOR 0x8fe1f78e;
            // the hex literal has its top bit set, so as an int it is negative.
            final String TARGET_METHOD_CLASS = new String(buildClassNameChars(2 - 893116125 ^ 0x8fe1f78e)).intern();
            // loadClass searches the application's class loader, and it fails with
            // ClassNotFoundException when the class is absent, which the first catch branch
            // handles.
            Class<?> clazz = classLoader.loadClass(TARGET_METHOD_CLASS);

            // Name of the identifier field; it goes straight into getDeclaredField, which finds
            // only fields declared on the loaded class itself, not inherited ones.
            char[] tagFieldChars = new char[9];
            tagFieldChars[6] = (char) (5067 ^ 5012);
            tagFieldChars[8] = (char) (tagFieldChars[6] ^ 27);
            tagFieldChars[2] = (char) (tagFieldChars[8] ^ 0);
            tagFieldChars[4] = (char) (tagFieldChars[2] ^ 8);
            tagFieldChars[3] = (char) (tagFieldChars[8] ^ 17);
            tagFieldChars[5] = (char) (tagFieldChars[4] ^ 9);
            tagFieldChars[1] = (char) (tagFieldChars[5] ^ 10);
            tagFieldChars[7] = (char) (tagFieldChars[1] ^ 6);
            tagFieldChars[0] = (char) (tagFieldChars[3] ^ 24);
            // If no field has this name, NoSuchFieldException goes to the generic catch branch,
            // not to the class-not-found branch.
            Field tag = clazz.getDeclaredField(new String(tagFieldChars).intern());

            // Name of the int field whose value this method returns, looked up the same way as the
            // identifier field.
            char[] versionFieldChars = new char[14];
            versionFieldChars[2] = (char) (-1950 ^ -2010);
            versionFieldChars[0] = (char) (versionFieldChars[2] ^ 9);
            versionFieldChars[4] = (char) (versionFieldChars[2] ^ 8);
            versionFieldChars[12] = (char) (versionFieldChars[4] ^ 3);
            versionFieldChars[5] = (char) (versionFieldChars[4] ^ 9);
            versionFieldChars[3] = (char) (versionFieldChars[0] ^ 24);
            versionFieldChars[10] = (char) (versionFieldChars[5] ^ 22);
            versionFieldChars[7] = (char) (versionFieldChars[4] ^ 26);
            versionFieldChars[11] = (char) (versionFieldChars[3] ^ 28);
            versionFieldChars[1] = (char) (versionFieldChars[11] ^ 6);
            versionFieldChars[9] = (char) (versionFieldChars[3] ^ 7);
            versionFieldChars[8] = (char) (versionFieldChars[11] ^ 12);
            versionFieldChars[13] = (char) (versionFieldChars[2] ^ 10);
            versionFieldChars[6] = (char) (versionFieldChars[4] ^ 19);
            final String TARGET_XML_FIELD = new String(versionFieldChars).intern();
            // Both fields are looked up before either is read, so a missing version field gives
            // the error path even when the identifier matches.
            Field versionCode = clazz.getDeclaredField(TARGET_XML_FIELD);
            // 标识字段与预期值一致时才返回版本号
            if (!Objects.equal(tag.get(null), TARGET_METHOD_NAME)) {
                // get(null) reads a static field; if the field is an instance field this throws,
                // and the exception reaches the generic catch. String.valueOf turns a null value
                // into the text "null", so the log line can always be built.
                String xmlEl = String.valueOf(tag.get(null));
                // Debug log made of the prefix, the actual identifier value and the suffix, so the
                // logged text shows which value failed the Objects.equal check above, which also
                // counts two nulls as equal.
                SentryLogcatAdapter.d(TAG, fingerprint + xmlEl + messageSuffix);
                // A mismatch gives the same 0 as a failure, so callers cannot tell a wrong
                // identifier apart from a missing class by the return value alone.
                return 0;
            }
            // getInt widens smaller primitive fields to int and throws IllegalArgumentException
            // for a field it cannot convert, which the generic catch logs. Reading a static field
            // first initializes the class, and an Error thrown by its initializer is not an
            // Exception, so it is not caught here.
            return versionCode.getInt(null);
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException reaches this branch; the message is fixed and carries no
            // detail from the exception.
            char[] notFoundChars = new char[85];
            notFoundChars[53] = (char) (-5166 ^ -5195);
            notFoundChars[68] = (char) (notFoundChars[53] ^ 11);
            notFoundChars[31] = (char) (notFoundChars[68] ^ 3);
            notFoundChars[52] = (char) (notFoundChars[68] ^ 66);
            notFoundChars[30] = (char) (notFoundChars[53] ^ 1);
            notFoundChars[65] = (char) (notFoundChars[68] ^ 66);
            notFoundChars[56] = (char) (notFoundChars[68] ^ 66);
            notFoundChars[25] = (char) (notFoundChars[53] ^ 11);
            notFoundChars[74] = (char) (notFoundChars[56] ^ 14);
            notFoundChars[32] = (char) (notFoundChars[65] ^ 92);
            notFoundChars[76] = (char) (notFoundChars[32] ^ 29);
            notFoundChars[6] = (char) (notFoundChars[76] ^ 2);
            notFoundChars[59] = (char) (notFoundChars[53] ^ 19);
            notFoundChars[63] = (char) (notFoundChars[25] ^ 28);
            notFoundChars[21] = (char) (notFoundChars[68] ^ 3);
            notFoundChars[42] = (char) (notFoundChars[32] ^ 30);
            notFoundChars[48] = (char) (notFoundChars[74] ^ 82);
            notFoundChars[29] = (char) (notFoundChars[30] ^ 70);
            notFoundChars[81] = (char) (notFoundChars[56] ^ 91);
            notFoundChars[12] = (char) (notFoundChars[68] ^ 76);
            notFoundChars[38] = (char) (notFoundChars[81] ^ 18);
            notFoundChars[70] = (char) (notFoundChars[25] ^ 14);
            notFoundChars[28] = (char) (notFoundChars[6] ^ 30);
            notFoundChars[75] = (char) (notFoundChars[38] ^ 9);
            notFoundChars[20] = (char) (notFoundChars[32] ^ 6);
            notFoundChars[22] = (char) (notFoundChars[70] ^ 16);
            notFoundChars[58] = (char) (notFoundChars[25] ^ 25);
            notFoundChars[16] = (char) (notFoundChars[63] ^ 19);
            notFoundChars[8] = (char) (notFoundChars[32] ^ 22);
            notFoundChars[2] = (char) (notFoundChars[12] ^ 67);
            notFoundChars[0] = (char) (notFoundChars[16] ^ 47);
            notFoundChars[13] = (char) (notFoundChars[0] ^ 40);
            notFoundChars[45] = (char) (notFoundChars[70] ^ 3);
            notFoundChars[49] = (char) (notFoundChars[48] ^ 29);
            notFoundChars[43] = (char) (notFoundChars[25] ^ 9);
            notFoundChars[54] = (char) (notFoundChars[81] ^ 24);
            notFoundChars[36] = (char) (notFoundChars[45] ^ 12);
            notFoundChars[14] = (char) (notFoundChars[54] ^ 8);
            notFoundChars[23] = (char) (notFoundChars[38] ^ 71);
            notFoundChars[47] = (char) (notFoundChars[38] ^ 3);
            notFoundChars[67] = (char) (notFoundChars[6] ^ 12);
            notFoundChars[37] = (char) (notFoundChars[45] ^ 79);
            notFoundChars[39] = (char) (notFoundChars[45] ^ 14);
            notFoundChars[11] = (char) (notFoundChars[59] ^ 17);
            notFoundChars[44] = (char) (notFoundChars[74] ^ 14);
            notFoundChars[4] = (char) (notFoundChars[13] ^ 8);
            notFoundChars[51] = (char) (notFoundChars[56] ^ 74);
            notFoundChars[5] = (char) (notFoundChars[75] ^ 78);
            notFoundChars[66] = (char) (notFoundChars[2] ^ 5);
            notFoundChars[34] = (char) (notFoundChars[56] ^ 77);
            notFoundChars[9] = (char) (notFoundChars[48] ^ 7);
            notFoundChars[73] = (char) (notFoundChars[29] ^ 75);
            notFoundChars[26] = (char) (notFoundChars[4] ^ 13);
            notFoundChars[35] = (char) (notFoundChars[65] ^ 65);
            notFoundChars[17] = (char) (notFoundChars[66] ^ 20);
            notFoundChars[18] = (char) (notFoundChars[29] ^ 73);
            notFoundChars[83] = (char) (notFoundChars[42] ^ 8);
            notFoundChars[7] = (char) (notFoundChars[48] ^ 29);
            notFoundChars[3] = (char) (notFoundChars[32] ^ 19);
            notFoundChars[19] = (char) (notFoundChars[25] ^ 28);
            notFoundChars[62] = (char) (notFoundChars[36] ^ 12);
            notFoundChars[82] = (char) (notFoundChars[22] ^ 28);
            notFoundChars[71] = (char) (notFoundChars[53] ^ 6);
            notFoundChars[10] = (char) (notFoundChars[3] ^ 13);
            notFoundChars[72] = (char) (notFoundChars[16] ^ 0);
            notFoundChars[50] = (char) (notFoundChars[47] ^ 13);
            notFoundChars[60] = (char) (notFoundChars[59] ^ 28);
            notFoundChars[57] = (char) (notFoundChars[60] ^ 9);
            notFoundChars[15] = (char) (notFoundChars[39] ^ 28);
            notFoundChars[79] = (char) (notFoundChars[8] ^ 2);
            notFoundChars[55] = (char) (notFoundChars[67] ^ 18);
            notFoundChars[64] = (char) (notFoundChars[35] ^ 6);
            notFoundChars[27] = (char) (notFoundChars[2] ^ 16);
            notFoundChars[77] = (char) (notFoundChars[21] ^ 27);
            notFoundChars[24] = (char) (notFoundChars[13] ^ 7);
            notFoundChars[41] = (char) (notFoundChars[13] ^ 3);
            notFoundChars[61] = (char) (notFoundChars[42] ^ 66);
            notFoundChars[1] = (char) (notFoundChars[17] ^ 29);
            notFoundChars[69] = (char) (notFoundChars[67] ^ 13);
            notFoundChars[33] = (char) (notFoundChars[54] ^ 77);
            notFoundChars[84] = (char) (notFoundChars[79] ^ 72);
            notFoundChars[80] = (char) (notFoundChars[27] ^ 28);
            notFoundChars[78] = (char) (notFoundChars[55] ^ 83);
            notFoundChars[46] = (char) (notFoundChars[24] ^ 13);
            notFoundChars[40] = (char) (notFoundChars[14] ^ 10);
            // Logs at warning level, unlike the other two paths, which log at debug level; control
            // then falls through to the final return.
            SentryLogcatAdapter.w(TAG, new String(notFoundChars).intern());
        } catch (Exception e) {
            // Covers NoSuchFieldException, IllegalAccessException, IllegalArgumentException and
            // runtime exceptions; String.valueOf turns a null message into "null", so the concat
            // below never gets a null.
            String errorMessage = String.valueOf(e.getMessage());
            char[] errorChars = new char[40];
            errorChars[3] = (char) (-8852 ^ -8960);
            errorChars[8] = (char) (errorChars[3] ^ 3);
            errorChars[20] = (char) (errorChars[3] ^ 9);
            errorChars[27] = (char) (errorChars[3] ^ 5);
            errorChars[0] = (char) (errorChars[20] ^ 35);
            errorChars[29] = (char) (errorChars[3] ^ 24);
            errorChars[1] = (char) (errorChars[3] ^ 13);
            errorChars[13] = (char) (errorChars[29] ^ 16);
            errorChars[30] = (char) (errorChars[1] ^ 14);
            errorChars[6] = (char) (errorChars[1] ^ 65);
            errorChars[19] = (char) (errorChars[6] ^ 76);
            errorChars[9] = (char) (errorChars[27] ^ 73);
            errorChars[23] = (char) (errorChars[9] ^ 69);
            errorChars[35] = (char) (errorChars[27] ^ 8);
            errorChars[39] = (char) (errorChars[35] ^ 65);
            errorChars[37] = (char) (errorChars[23] ^ 22);
            errorChars[10] = (char) (errorChars[19] ^ 0);
            errorChars[16] = (char) (errorChars[27] ^ 6);
            errorChars[14] = (char) (errorChars[6] ^ 0);
            errorChars[15] = (char) (errorChars[14] ^ 77);
            errorChars[11] = (char) (errorChars[8] ^ 0);
            errorChars[31] = (char) (errorChars[19] ^ 30);
            errorChars[5] = (char) (errorChars[1] ^ 5);
            errorChars[7] = (char) (errorChars[0] ^ 50);
            errorChars[22] = (char) (errorChars[37] ^ 23);
            errorChars[28] = (char) (errorChars[10] ^ 28);
            errorChars[38] = (char) (errorChars[31] ^ 72);
            errorChars[25] = (char) (errorChars[0] ^ 37);
            errorChars[17] = (char) (errorChars[3] ^ 8);
            errorChars[21] = (char) (errorChars[38] ^ 26);
            errorChars[32] = (char) (errorChars[8] ^ 79);
            errorChars[33] = (char) (errorChars[27] ^ 10);
            errorChars[12] = (char) (errorChars[16] ^ 14);
            errorChars[18] = (char) (errorChars[37] ^ 6);
            errorChars[2] = (char) (errorChars[8] ^ 6);
            errorChars[34] = (char) (errorChars[19] ^ 0);
            errorChars[26] = (char) (errorChars[27] ^ 27);
            errorChars[24] = (char) (errorChars[29] ^ 7);
            errorChars[4] = (char) (errorChars[31] ^ 23);
            errorChars[36] = (char) (errorChars[21] ^ 83);
            // The fixed text goes first and the exception's message is appended to it, so the
            // logged line ends with the message.
            SentryLogcatAdapter.d(TAG, new String(errorChars).intern().concat(errorMessage));
        }
        // Shared exit for both catch branches: after logging a failure, the method returns 0.
        return 0;
    }

    /**
     * Builds a 101-char buffer from one int seed. Slot 46 is seeded from the argument, and every
     * other slot assigned here is the XOR of a small constant with a slot that an earlier line has
     * set. A different seed changes the seeded slot and, through the chains, every slot that
     * depends on it.
     */
    private static char[] buildClassNameChars(int i) {
        char[] buf = new char[101];

        // The cast to char keeps only the low 16 bits of the XOR, so only the low 16 bits of the
        // argument affect the result.
        buf[46] = (char) (-10554 ^ i);
        buf[82] = (char) (buf[46] ^ 14);
        buf[58] = (char) (buf[82] ^ 17);
        buf[69] = (char) (buf[58] ^ 6);
        buf[81] = (char) (buf[46] ^ 12);
        // XOR with 0 copies slot 82, so slots 0 and 82 always hold the same char.
        buf[0] = (char) (buf[82] ^ 0);
        buf[9] = (char) (buf[82] ^ 6);
        buf[77] = (char) (buf[69] ^ 21);
        buf[89] = (char) (buf[77] ^ 13);
        buf[100] = (char) (buf[46] ^ 31);
        buf[52] = (char) (buf[89] ^ 0);
        buf[21] = (char) (buf[9] ^ 22);
        buf[38] = (char) (buf[52] ^ 28);
        buf[5] = (char) (buf[89] ^ 3);
        buf[13] = (char) (buf[58] ^ 22);
        buf[51] = (char) (buf[89] ^ 11);
        buf[24] = (char) (buf[77] ^ 24);
        buf[10] = (char) (buf[9] ^ 75);
        buf[4] = (char) (buf[46] ^ 10);
        buf[99] = (char) (buf[10] ^ 65);
        buf[74] = (char) (buf[46] ^ 4);
        buf[49] = (char) (buf[58] ^ 29);
        buf[76] = (char) (buf[49] ^ 9);
        buf[59] = (char) (buf[0] ^ 12);
        buf[6] = (char) (buf[58] ^ 29);
        buf[54] = (char) (buf[10] ^ 0);
        buf[34] = (char) (buf[49] ^ 28);
        buf[50] = (char) (buf[81] ^ 14);
        buf[17] = (char) (buf[38] ^ 20);
        buf[45] = (char) (buf[54] ^ 65);
        buf[12] = (char) (buf[59] ^ 1);
        buf[66] = (char) (buf[82] ^ 77);
        buf[75] = (char) (buf[69] ^ 90);
        buf[20] = (char) (buf[49] ^ 2);
        buf[7] = (char) (buf[77] ^ 6);
        buf[30] = (char) (buf[17] ^ 1);
        buf[94] = (char) (buf[17] ^ 7);
        buf[79] = (char) (buf[21] ^ 31);
        buf[40] = (char) (buf[4] ^ 8);
        buf[48] = (char) (buf[52] ^ 11);
        buf[11] = (char) (buf[89] ^ 13);
        buf[47] = (char) (buf[17] ^ 74);
        buf[70] = (char) (buf[59] ^ 7);
        buf[78] = (char) (buf[94] ^ 15);
        buf[80] = (char) (buf[6] ^ 13);
        buf[39] = (char) (buf[11] ^ 21);
        buf[71] = (char) (buf[20] ^ 67);
        buf[53] = (char) (buf[52] ^ 9);
        buf[86] = (char) (buf[17] ^ 11);
        buf[90] = (char) (buf[94] ^ 6);
        buf[35] = (char) (buf[90] ^ 6);
        buf[19] = (char) (buf[80] ^ 5);
        buf[63] = (char) (buf[21] ^ 20);
        buf[96] = (char) (buf[75] ^ 71);
        buf[1] = (char) (buf[77] ^ 14);
        buf[60] = (char) (buf[99] ^ 6);
        buf[28] = (char) (buf[54] ^ 71);
        buf[32] = (char) (buf[58] ^ 22);
        buf[36] = (char) (buf[69] ^ 6);
        buf[67] = (char) (buf[48] ^ 6);
        buf[92] = (char) (buf[0] ^ 6);
        buf[65] = (char) (buf[36] ^ 1);
        buf[31] = (char) (buf[36] ^ 92);
        buf[72] = (char) (buf[35] ^ 2);
        buf[93] = (char) (buf[79] ^ 31);
        buf[64] = (char) (buf[7] ^ 10);
        buf[25] = (char) (buf[5] ^ 1);
        buf[29] = (char) (buf[36] ^ 6);
        buf[62] = (char) (buf[77] ^ 79);
        buf[41] = (char) (buf[20] ^ 31);
        buf[43] = (char) (buf[30] ^ 75);
        buf[68] = (char) (buf[7] ^ 18);
        buf[91] = (char) (buf[13] ^ 32);
        buf[33] = (char) (buf[49] ^ 10);
        buf[84] = (char) (buf[33] ^ 75);
        buf[37] = (char) (buf[31] ^ 71);
        buf[8] = (char) (buf[49] ^ 3);
        buf[44] = (char) (buf[78] ^ 15);
        buf[23] = (char) (buf[67] ^ 5);
        buf[16] = (char) (buf[91] ^ 45);
        buf[97] = (char) (buf[80] ^ 18);
        buf[88] = (char) (buf[12] ^ 27);
        buf[14] = (char) (buf[97] ^ 2);
        buf[98] = (char) (buf[63] ^ 19);
        buf[57] = (char) (buf[52] ^ 8);
        buf[3] = (char) (buf[14] ^ 92);
        buf[83] = (char) (buf[39] ^ 31);
        buf[85] = (char) (buf[41] ^ 63);
        buf[26] = (char) (buf[50] ^ 14);
        buf[55] = (char) (buf[26] ^ 0);
        buf[87] = (char) (buf[94] ^ 7);
        buf[42] = (char) (buf[72] ^ 18);
        buf[15] = (char) (buf[99] ^ 0);
        buf[27] = (char) (buf[81] ^ 12);
        buf[61] = (char) (buf[71] ^ 74);
        buf[56] = (char) (buf[54] ^ 64);
        buf[73] = (char) (buf[13] ^ 20);
        buf[22] = (char) (buf[100] ^ 92);
        buf[18] = (char) (buf[8] ^ 66);
        buf[2] = (char) (buf[93] ^ 30);
        buf[95] = (char) (buf[34] ^ 1);

        // Returns the array itself, and the caller copies it into a String, so the result does not
        // depend on the array being used afterwards.
        return buf;
    }

    /**
     * Builds the 40-char expected identifier in the same way as buildClassNameChars: slot 14 is
     * seeded from the argument, and each later slot is the XOR of a constant and a slot already
     * set. The order of the lines must stay as it is.
     */
    private static char[] buildKeyChars(int i) {
        char[] buf = new char[40];

        // Only the low 16 bits of the argument survive the cast to char, so two seeds that differ
        // only in their upper bits produce the same buffer.
        buf[14] = (char) (-19196 ^ i);
        buf[6] = (char) (buf[14] ^ 29);
        buf[26] = (char) (buf[14] ^ 26);
        buf[5] = (char) (buf[26] ^ 7);
        buf[38] = (char) (buf[26] ^ 11);
        buf[3] = (char) (buf[6] ^ 65);
        buf[28] = (char) (buf[3] ^ 79);
        buf[25] = (char) (buf[26] ^ 28);
        buf[33] = (char) (buf[6] ^ 14);
        buf[30] = (char) (buf[28] ^ 8);
        buf[20] = (char) (buf[3] ^ 67);
        buf[16] = (char) (buf[30] ^ 0);
        buf[13] = (char) (buf[25] ^ 16);
        buf[22] = (char) (buf[26] ^ 70);
        buf[34] = (char) (buf[38] ^ 15);
        buf[29] = (char) (buf[34] ^ 28);
        buf[36] = (char) (buf[6] ^ 13);
        buf[23] = (char) (buf[26] ^ 9);
        buf[18] = (char) (buf[5] ^ 65);
        buf[15] = (char) (buf[20] ^ 2);
        buf[32] = (char) (buf[33] ^ 7);
        buf[12] = (char) (buf[25] ^ 26);
        buf[9] = (char) (buf[5] ^ 10);
        buf[39] = (char) (buf[22] ^ 69);
        buf[17] = (char) (buf[28] ^ 5);
        buf[19] = (char) (buf[20] ^ 10);
        buf[2] = (char) (buf[6] ^ 2);
        buf[10] = (char) (buf[28] ^ 79);
        buf[21] = (char) (buf[18] ^ 93);
        buf[0] = (char) (buf[13] ^ 7);
        buf[11] = (char) (buf[39] ^ 10);
        buf[35] = (char) (buf[19] ^ 11);
        buf[27] = (char) (buf[19] ^ 73);
        buf[24] = (char) (buf[5] ^ 26);
        buf[7] = (char) (buf[32] ^ 1);
        buf[37] = (char) (buf[39] ^ 10);
        buf[1] = (char) (buf[36] ^ 13);
        buf[4] = (char) (buf[27] ^ 73);
        buf[8] = (char) (buf[17] ^ 8);
        buf[31] = (char) (buf[26] ^ 70);
        // The caller compares the String built from this array against the identifier field with
        // Objects.equal, so a change to any slot makes every lookup return 0.
        return buf;
    }
}
