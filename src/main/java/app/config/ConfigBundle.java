/*
 * Wraps a copy of an Android Bundle of string entries and reads typed values from it: booleans,
 * ints, longs, JSON arrays, a three-number color array, a long array, a Uri, format arguments and
 * strings backed by resources. Every typed getter reads through getValue. When a key is absent,
 * getValue retries with the key's six-character prefix swapped for a seventeen-character alternate
 * prefix, so callers can pass either spelling. Parse failures in the numeric, JSON and color
 * getters are caught, written to Logcat through SentryLogcatAdapter, and returned as null. Key
 * names, log tags and messages are rebuilt at run time from char arrays, either inline or through
 * the private charsFromSeed helpers, and then interned.
 */
package app.config;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Arrays;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds only the copied bundle. Every getter reads it and none writes to it, so the only side
 * effect of a read is a possible log line. The static helpers hasMarker and stripPrefix work
 * without an instance.
 */
public final class ConfigBundle {

    /**
     * The instance's own copy of the bundle passed to the constructor, made with the Bundle copy
     * constructor. Later puts or removals on the caller's bundle do not show up here. The field is
     * public, so outside code can still change the contents of this copy.
     */
    @NonNull
    public final Bundle values;

    /**
     * Copies the given bundle into values. On null it builds a short message from a char array and
     * throws NullPointerException, so no instance ever exists with a null field.
     */
    public ConfigBundle(@NonNull Bundle values) {
        if (values != null) {
            // The copy happens before the early return, so the instance never aliases the caller's
            // bundle object.
            this.values = new Bundle(values);
            return;
        }
        // Each slot is computed by XOR from a slot that is already set. The assignment order
        // matters and must be kept if the text ever changes.
        char[] magicChars = new char[4];
        magicChars[0] = (char) (0xd0 ^ 0xb4);
        magicChars[1] = (char) (magicChars[0] ^ 5);
        magicChars[3] = (char) (magicChars[1] ^ 0);
        magicChars[2] = (char) (magicChars[1] ^ 0x15);
        String message = new String(magicChars).intern();
        throw new NullPointerException(message);
    }

    // Checks the marker key, and failing that its variant under the alternate prefix.
    public static boolean hasMarker(@NonNull Bundle values) {
        // Rebuilds the marker key name with charsFromSeedB. The seed is plain int arithmetic
        // folded at compile time, and only its low 16 bits survive the char cast inside the
        // helper.
        char[] keyChars = charsFromSeedB(1051245699 - 95056685 + 65);
        String keyName = new String(keyChars).intern();
        // Reads the raw bundle rather than going through getValue, so the prefix swap is done by
        // hand below. A missing key or a non-string entry gives null here.
        String value = values.getString(keyName);
        char[] secondPartChars = {(char) (0xffffa59e ^ 0xffffa5af)};
        String secondPart = new String(secondPartChars).intern();
        // equals is called on the constant, so a null value gives false rather than an exception,
        // and an absent marker falls through to the check of the alternate key.
        if (!secondPart.equals(value)) {
            // Seventeen-character replacement text for part of the marker key name. Each slot is
            // derived from an earlier one, so the assignment order must be kept.
            char[] altPrefixChars = new char[17];
            altPrefixChars[2] = (char) (0xffffd1a6 ^ 0xffffd1cb);
            altPrefixChars[1] = (char) (altPrefixChars[2] ^ 0xe);
            altPrefixChars[3] = (char) (altPrefixChars[2] ^ 0x43);
            altPrefixChars[4] = (char) (altPrefixChars[3] ^ 0x40);
            altPrefixChars[8] = (char) (altPrefixChars[1] ^ 5);
            altPrefixChars[16] = (char) (altPrefixChars[8] ^ 0x48);
            altPrefixChars[15] = (char) (altPrefixChars[16] ^ 0x40);
            altPrefixChars[5] = (char) (altPrefixChars[15] ^ 1);
            altPrefixChars[12] = (char) (altPrefixChars[15] ^ 0x1a);
            altPrefixChars[13] = (char) (altPrefixChars[1] ^ 0xa);
            altPrefixChars[10] = (char) (altPrefixChars[5] ^ 0xc);
            altPrefixChars[9] = (char) (altPrefixChars[15] ^ 7);
            altPrefixChars[0] = (char) (altPrefixChars[13] ^ 0xe);
            altPrefixChars[6] = (char) (altPrefixChars[4] ^ 0x1a);
            altPrefixChars[7] = (char) (altPrefixChars[2] ^ 4);
            altPrefixChars[11] = (char) (altPrefixChars[7] ^ 8);
            altPrefixChars[14] = (char) (altPrefixChars[7] ^ 6);
            String altPrefix = new String(altPrefixChars).intern();

            // Six-character text to look for inside the marker key name. If the key does not
            // contain it, String.replace returns the key unchanged and the second lookup simply
            // repeats the first.
            char[] strippedChars = new char[6];
            strippedChars[2] = (char) (0x6ad5 ^ 0x6ab8);
            strippedChars[0] = (char) (strippedChars[2] ^ 0xa);
            strippedChars[4] = (char) (strippedChars[0] ^ 9);
            strippedChars[3] = (char) (strippedChars[0] ^ 0x49);
            strippedChars[1] = (char) (strippedChars[2] ^ 0xe);
            strippedChars[5] = (char) (strippedChars[0] ^ 0x49);
            // String.replace swaps every occurrence of the text, not only a leading one.
            String stripped = keyName.replace(new String(strippedChars).intern(), altPrefix);
            String testValue = values.getString(stripped);
            // Neither spelling held the expected value, so the marker counts as absent. Any other
            // value, including an empty string, also lands here.
            if (!secondPart.equals(testValue)) {
                return false;
            }
        }
        // Reached when either spelling of the marker key holds exactly the expected one-character
        // value.
        return true;
    }

    /**
     * Removes the six-character prefix from the front of a key, for use in log messages.
     * substring(6) relies on the prefix being exactly six characters, the length of the array it
     * is built from. For example, the prefix followed by abc becomes abc. A key without the
     * prefix, or with it only in the middle, comes back unchanged. A null key throws
     * NullPointerException from startsWith.
     */
    public static String stripPrefix(String key) {
        char[] prefixChars = new char[6];
        prefixChars[3] = (char) (0x180c ^ 0x1822);
        prefixChars[5] = (char) (prefixChars[3] ^ 0);
        prefixChars[1] = (char) (prefixChars[3] ^ 0x4d);
        prefixChars[2] = (char) (prefixChars[1] ^ 0xe);
        prefixChars[0] = (char) (prefixChars[3] ^ 0x49);
        prefixChars[4] = (char) (prefixChars[5] ^ 0x40);
        String prefix = new String(prefixChars).intern();
        // The returned text is used only in log messages here, never as a lookup key.
        return key.startsWith(prefix) ? key.substring(6) : key;
    }

    /**
     * Returns true when the value equals the one-character truthy text. Otherwise it defers to
     * Boolean.parseBoolean, which is true only for true in any letter case. It is false for null,
     * empty or any other text, so a missing key reads as false and never as null.
     */
    public final boolean getBoolean(@NonNull String key) {
        String value = getValue(key);
        char[] truthyChars = {(char) (0xffffcfd5 ^ 0xffffcfe4)};
        String truthy = new String(truthyChars).intern();
        if (!truthy.equals(value)) {
            return Boolean.parseBoolean(value);
        }
        return true;
    }

    /**
     * Parses the key's value as a decimal int. An absent or empty value returns null without
     * logging. Text that parseInt rejects is logged and also returns null; examples are 1.5, a
     * value with surrounding spaces, or 2147483648, which overflows int. Values like +42 and -7
     * parse normally.
     */
    @NonNull
    public final Integer getInteger(@NonNull String key) {
        String value = getValue(key);
        // TextUtils.isEmpty is true for both null and the empty string, so the parse is tried only
        // on non-empty text.
        if (!TextUtils.isEmpty(value)) {
            try {
                // The int result is autoboxed to Integer to match the return type.
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // The log uses the key without its prefix to keep the message short. The builder
                // capacity, the two lengths plus 38, is only a sizing hint; an underestimate just
                // makes the builder grow.
                String strippedKey = stripPrefix(key);
                StringBuilder builder = new StringBuilder(String.valueOf(strippedKey).length() + 38 + String.valueOf(value).length());
                char[] sepChars = new char[24];
                sepChars[19] = (char) (0xffff8704 ^ 0xffff8761);
                sepChars[23] = (char) (sepChars[19] ^ 0x45);
                sepChars[11] = (char) (sepChars[23] ^ 0x52);
                sepChars[12] = (char) (sepChars[23] ^ 0x53);
                sepChars[0] = (char) (sepChars[12] ^ 0x30);
                sepChars[13] = (char) (sepChars[11] ^ 0x17);
                sepChars[1] = (char) (sepChars[19] ^ 0xa);
                sepChars[16] = (char) (sepChars[0] ^ 0x22);
                sepChars[8] = (char) (sepChars[11] ^ 0x52);
                sepChars[10] = (char) (sepChars[16] ^ 0);
                sepChars[6] = (char) (sepChars[11] ^ 0x55);
                sepChars[14] = (char) (sepChars[13] ^ 0x45);
                sepChars[20] = (char) (sepChars[0] ^ 0x63);
                sepChars[22] = (char) (sepChars[12] ^ 0x15);
                sepChars[3] = (char) (sepChars[10] ^ 0xd);
                sepChars[18] = (char) (sepChars[16] ^ 0x14);
                sepChars[2] = (char) (sepChars[0] ^ 0x36);
                sepChars[9] = (char) (sepChars[10] ^ 0x11);
                sepChars[15] = (char) (sepChars[8] ^ 0x56);
                sepChars[17] = (char) (sepChars[13] ^ 9);
                sepChars[7] = (char) (sepChars[14] ^ 0x54);
                sepChars[21] = (char) (sepChars[3] ^ 3);
                sepChars[5] = (char) (sepChars[1] ^ 1);
                sepChars[4] = (char) (sepChars[3] ^ 8);
                // Message layout: a fixed header, the stripped key, a one-character separator, the
                // raw value, then a fixed tail.
                StringBuilder append = builder.append(new String(sepChars).intern()).append(strippedKey);
                char[] midChars = {(char) (0x442e ^ 0x4406)};
                StringBuilder append2 = append.append(new String(midChars).intern()).append(value);
                char[] tailChars = new char[13];
                tailChars[10] = (char) (0x7225 ^ 0x724c);
                tailChars[1] = (char) (tailChars[10] ^ 0x49);
                tailChars[4] = (char) (tailChars[10] ^ 0x1d);
                tailChars[11] = (char) (tailChars[1] ^ 0x4e);
                tailChars[12] = (char) (tailChars[4] ^ 0);
                tailChars[9] = (char) (tailChars[1] ^ 0);
                tailChars[0] = (char) (tailChars[4] ^ 0x5d);
                tailChars[3] = (char) (tailChars[0] ^ 0x47);
                tailChars[8] = (char) (tailChars[10] ^ 7);
                tailChars[6] = (char) (tailChars[3] ^ 0x4e);
                tailChars[5] = (char) (tailChars[10] ^ 6);
                tailChars[2] = (char) (tailChars[1] ^ 0x49);
                tailChars[7] = (char) (tailChars[11] ^ 0xf);
                StringBuilder append3 = append2.append(new String(tailChars).intern());
                char[] charsTail = new char[18];
                charsTail[15] = (char) (0x67d5 ^ 0x67b4);
                charsTail[7] = (char) (charsTail[15] ^ 0);
                charsTail[0] = (char) (charsTail[15] ^ 0x2f);
                charsTail[16] = (char) (charsTail[7] ^ 0xc);
                charsTail[12] = (char) (charsTail[16] ^ 0x3d);
                charsTail[5] = (char) (charsTail[0] ^ 0x27);
                charsTail[3] = (char) (charsTail[15] ^ 8);
                charsTail[14] = (char) (charsTail[0] ^ 0x3c);
                charsTail[17] = (char) (charsTail[0] ^ 0x3d);
                charsTail[10] = (char) (charsTail[5] ^ 6);
                charsTail[1] = (char) (charsTail[5] ^ 6);
                charsTail[13] = (char) (charsTail[12] ^ 0x31);
                charsTail[8] = (char) (charsTail[5] ^ 0x1d);
                charsTail[4] = (char) (charsTail[13] ^ 7);
                charsTail[6] = (char) (charsTail[0] ^ 0x2d);
                charsTail[11] = (char) (charsTail[3] ^ 7);
                charsTail[2] = (char) (charsTail[8] ^ 0);
                charsTail[9] = (char) (charsTail[8] ^ 0x1d);
                // Logged at debug level under a fixed eighteen-character tag. The
                // NumberFormatException itself is not passed on, only the composed message.
                SentryLogcatAdapter.d(new String(charsTail).intern(), append3.toString());
                return null;
            }
        }
        // Absent or empty value: null with no log line, unlike the parse-failure path above.
        return null;
    }

    /**
     * Parses the key's value as a JSON array with org.json. Absent or empty text returns null
     * silently. Text that is not an array, such as a JSON object or unbalanced brackets, raises
     * JSONException, which is logged with the stripped key and the raw value and turned into null.
     * getColorArray, getStringArray and getLongArray all read through this method, so each
     * inherits its rule of returning null on failure.
     */
    @Nullable
    public final JSONArray getJsonArray(@NonNull String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // JSONArray parses the whole text here, so a malformed value fails now and never
                // as a later element read.
                return new JSONArray(value);
            } catch (JSONException e) {
                String strippedKey = stripPrefix(key);
                // The capacity of the two lengths plus 50 is a sizing hint only.
                StringBuilder builder = new StringBuilder(String.valueOf(strippedKey).length() + 50 + String.valueOf(value).length());
                char[] logChars = new char[23];
                logChars[11] = (char) (0x7e66 ^ 0x7e35);
                logChars[14] = (char) (logChars[11] ^ 0x73);
                logChars[4] = (char) (logChars[11] ^ 0x3c);
                logChars[22] = (char) (logChars[11] ^ 0x73);
                logChars[8] = (char) (logChars[4] ^ 0xb);
                logChars[0] = (char) (logChars[14] ^ 0x6d);
                logChars[21] = (char) (logChars[8] ^ 0x1d);
                logChars[7] = (char) (logChars[22] ^ 0x45);
                logChars[17] = (char) (logChars[7] ^ 0x17);
                logChars[13] = (char) (logChars[4] ^ 0x21);
                logChars[20] = (char) (logChars[4] ^ 0xa);
                logChars[9] = (char) (logChars[21] ^ 0x59);
                logChars[12] = (char) (logChars[4] ^ 0x20);
                logChars[6] = (char) (logChars[21] ^ 0x14);
                logChars[1] = (char) (logChars[12] ^ 0x2e);
                logChars[5] = (char) (logChars[21] ^ 0xb);
                logChars[18] = (char) (logChars[5] ^ 0x52);
                logChars[15] = (char) (logChars[22] ^ 0x46);
                logChars[16] = (char) (logChars[11] ^ 0x3c);
                logChars[10] = (char) (logChars[5] ^ 0x38);
                logChars[2] = (char) (logChars[6] ^ 1);
                logChars[19] = (char) (logChars[21] ^ 0x12);
                logChars[3] = (char) (logChars[6] ^ 0xb);
                // Message layout: a header, the stripped key, a two-character separator, the raw
                // value, then a closing segment and the tag built below.
                StringBuilder append = builder.append(new String(logChars).intern()).append(strippedKey);
                char[] sepChars = new char[2];
                sepChars[1] = (char) (0xfffff7b0 ^ 0xfffff790);
                sepChars[0] = (char) (sepChars[1] ^ 0x1a);
                StringBuilder append2 = append.append(new String(sepChars).intern()).append(value);
                char[] tagChars = new char[25];
                tagChars[4] = (char) (0x522c ^ 0x5240);
                tagChars[8] = (char) (tagChars[4] ^ 0xb);
                tagChars[15] = (char) (tagChars[8] ^ 0x13);
                tagChars[16] = (char) (tagChars[15] ^ 0x1b);
                tagChars[23] = (char) (tagChars[16] ^ 3);
                tagChars[7] = (char) (tagChars[15] ^ 0x1a);
                tagChars[17] = (char) (tagChars[15] ^ 0x54);
                tagChars[5] = (char) (tagChars[23] ^ 0);
                tagChars[9] = (char) (tagChars[17] ^ 0);
                tagChars[11] = (char) (tagChars[15] ^ 0x15);
                tagChars[18] = (char) (tagChars[5] ^ 8);
                tagChars[12] = (char) (tagChars[7] ^ 0xd);
                tagChars[24] = (char) (tagChars[7] ^ 0x1a);
                tagChars[14] = (char) (tagChars[16] ^ 0x4f);
                tagChars[21] = (char) (tagChars[17] ^ 0x41);
                tagChars[3] = (char) (tagChars[16] ^ 0xe);
                tagChars[2] = (char) (tagChars[7] ^ 8);
                tagChars[20] = (char) (tagChars[2] ^ 0);
                tagChars[6] = (char) (tagChars[3] ^ 8);
                tagChars[13] = (char) (tagChars[12] ^ 8);
                tagChars[19] = (char) (tagChars[17] ^ 0x45);
                tagChars[1] = (char) (tagChars[19] ^ 0x45);
                tagChars[10] = (char) (tagChars[18] ^ 6);
                tagChars[22] = (char) (tagChars[3] ^ 0x14);
                tagChars[0] = (char) (tagChars[11] ^ 0x4d);
                StringBuilder append3 = append2.append(new String(tagChars).intern());
                char[] charsTagLog = new char[18];
                charsTagLog[12] = (char) (0xffff8986 ^ 0xffff89d6);
                charsTagLog[11] = (char) (charsTagLog[12] ^ 0x3e);
                charsTagLog[0] = (char) (charsTagLog[12] ^ 0x1e);
                charsTagLog[9] = (char) (charsTagLog[0] ^ 0x27);
                charsTagLog[10] = (char) (charsTagLog[12] ^ 0x3f);
                charsTagLog[4] = (char) (charsTagLog[0] ^ 0x28);
                charsTagLog[16] = (char) (charsTagLog[0] ^ 0x23);
                charsTagLog[3] = (char) (charsTagLog[4] ^ 0xf);
                charsTagLog[8] = (char) (charsTagLog[3] ^ 0x1d);
                charsTagLog[6] = (char) (charsTagLog[4] ^ 5);
                charsTagLog[17] = (char) (charsTagLog[10] ^ 0x1c);
                charsTagLog[2] = (char) (charsTagLog[9] ^ 0x1d);
                charsTagLog[7] = (char) (charsTagLog[8] ^ 0x15);
                charsTagLog[1] = (char) (charsTagLog[0] ^ 0x21);
                charsTagLog[15] = (char) (charsTagLog[10] ^ 0xe);
                charsTagLog[13] = (char) (charsTagLog[0] ^ 0x2f);
                charsTagLog[14] = (char) (charsTagLog[7] ^ 0x13);
                charsTagLog[5] = (char) (charsTagLog[0] ^ 0x27);
                // Logged at debug level. The parser's own message is dropped, so the raw value is
                // the only clue in the log to what was wrong.
                SentryLogcatAdapter.d(new String(charsTagLog).intern(), append3.toString());
                return null;
            }
        }
        return null;
    }

    // Reads a three-element array: a color string followed by two integers.
    @Nullable
    public final int[] getColorArray() {
        // The log tag, suffix and prefix are built before the array is read. Both catch blocks
        // below share them.
        char[] tagChars = new char[18];
        tagChars[16] = (char) (0x3587 ^ 0x35ea);
        tagChars[11] = (char) (tagChars[16] ^ 3);
        tagChars[2] = (char) (tagChars[16] ^ 0x19);
        tagChars[14] = (char) (tagChars[2] ^ 6);
        tagChars[3] = (char) (tagChars[16] ^ 4);
        tagChars[13] = (char) (tagChars[3] ^ 8);
        tagChars[17] = (char) (tagChars[16] ^ 0x1e);
        tagChars[7] = (char) (tagChars[17] ^ 0x12);
        tagChars[1] = (char) (tagChars[3] ^ 6);
        tagChars[10] = (char) (tagChars[7] ^ 0xe);
        tagChars[4] = (char) (tagChars[3] ^ 0xf);
        tagChars[0] = (char) (tagChars[10] ^ 0x21);
        tagChars[12] = (char) (tagChars[17] ^ 0x23);
        tagChars[6] = (char) (tagChars[17] ^ 0x10);
        tagChars[15] = (char) (tagChars[13] ^ 0);
        tagChars[9] = (char) (tagChars[16] ^ 4);
        tagChars[8] = (char) (tagChars[9] ^ 0x1d);
        tagChars[5] = (char) (tagChars[2] ^ 0x1d);
        String logTag = new String(tagChars).intern();
        char[] suffixChars = new char[32];
        suffixChars[29] = (char) (0x7e6d ^ 0x7e03);
        suffixChars[20] = (char) (suffixChars[29] ^ 7);
        suffixChars[31] = (char) (suffixChars[20] ^ 0x1a);
        suffixChars[14] = (char) (suffixChars[29] ^ 0x1a);
        suffixChars[11] = (char) (suffixChars[29] ^ 0x1d);
        suffixChars[8] = (char) (suffixChars[31] ^ 0x1d);
        suffixChars[22] = (char) (suffixChars[20] ^ 1);
        suffixChars[4] = (char) (suffixChars[29] ^ 7);
        suffixChars[13] = (char) (suffixChars[4] ^ 0x1d);
        suffixChars[1] = (char) (suffixChars[20] ^ 0x49);
        suffixChars[18] = (char) (suffixChars[31] ^ 0x53);
        suffixChars[2] = (char) (suffixChars[31] ^ 0x20);
        suffixChars[17] = (char) (suffixChars[31] ^ 0x14);
        suffixChars[6] = (char) (suffixChars[13] ^ 4);
        suffixChars[15] = (char) (suffixChars[6] ^ 0x19);
        suffixChars[10] = (char) (suffixChars[13] ^ 0x54);
        suffixChars[12] = (char) (suffixChars[20] ^ 0xc);
        suffixChars[19] = (char) (suffixChars[10] ^ 0x6c);
        suffixChars[23] = (char) (suffixChars[11] ^ 7);
        suffixChars[25] = (char) (suffixChars[23] ^ 0x11);
        suffixChars[5] = (char) (suffixChars[22] ^ 0x18);
        suffixChars[26] = (char) (suffixChars[31] ^ 7);
        suffixChars[28] = (char) (suffixChars[6] ^ 0x19);
        suffixChars[9] = (char) (suffixChars[25] ^ 2);
        suffixChars[16] = (char) (suffixChars[29] ^ 0);
        suffixChars[27] = (char) (suffixChars[31] ^ 7);
        suffixChars[7] = (char) (suffixChars[17] ^ 0xe);
        suffixChars[24] = (char) (suffixChars[11] ^ 0x20);
        suffixChars[0] = (char) (suffixChars[7] ^ 0x47);
        suffixChars[30] = (char) (suffixChars[31] ^ 0x14);
        suffixChars[3] = (char) (suffixChars[23] ^ 0x1f);
        suffixChars[21] = (char) (suffixChars[28] ^ 0xe);
        String logSuffix = new String(suffixChars).intern();
        char[] prefixChars = new char[26];
        prefixChars[1] = (char) (0x26af ^ 0x26c6);
        prefixChars[13] = (char) (prefixChars[1] ^ 0x49);
        prefixChars[8] = (char) (prefixChars[13] ^ 0x54);
        prefixChars[0] = (char) (prefixChars[13] ^ 0x6c);
        prefixChars[7] = (char) (prefixChars[13] ^ 0x54);
        prefixChars[17] = (char) (prefixChars[7] ^ 0x1d);
        prefixChars[4] = (char) (prefixChars[0] ^ 0x38);
        prefixChars[18] = (char) (prefixChars[17] ^ 7);
        prefixChars[25] = (char) (prefixChars[13] ^ 0);
        prefixChars[12] = (char) (prefixChars[18] ^ 0x1d);
        prefixChars[3] = (char) (prefixChars[18] ^ 6);
        prefixChars[6] = (char) (prefixChars[7] ^ 0x11);
        prefixChars[14] = (char) (prefixChars[4] ^ 0x1d);
        prefixChars[24] = (char) (prefixChars[12] ^ 0x49);
        prefixChars[5] = (char) (prefixChars[0] ^ 0x1f);
        prefixChars[19] = (char) (prefixChars[5] ^ 0x25);
        prefixChars[2] = (char) (prefixChars[4] ^ 0x13);
        prefixChars[15] = (char) (prefixChars[7] ^ 7);
        prefixChars[9] = (char) (prefixChars[12] ^ 0x1a);
        prefixChars[11] = (char) (prefixChars[0] ^ 0x2b);
        prefixChars[16] = (char) (prefixChars[24] ^ 0x1a);
        prefixChars[22] = (char) (prefixChars[24] ^ 0x53);
        prefixChars[20] = (char) (prefixChars[2] ^ 6);
        prefixChars[10] = (char) (prefixChars[1] ^ 7);
        prefixChars[21] = (char) (prefixChars[24] ^ 0x56);
        prefixChars[23] = (char) (prefixChars[3] ^ 0xc);
        String logPrefix = new String(prefixChars).intern();
        // Reads the array under a key rebuilt by charsFromSeedE.
        char[] keyChars = charsFromSeedE((0x6303f74d ^ 0x64194a86) + 27);
        JSONArray colorArray = getJsonArray(new String(keyChars).intern());
        // getJsonArray has already logged malformed JSON, so a null here returns without a second
        // log line.
        if (colorArray == null) {
            return null;
        }
        // Result layout: slot 0 holds the parsed ARGB color, and slots 1 and 2 hold the two
        // integers from the array.
        int[] colors = new int[3];
        try {
            // Exactly three elements are required. Any other length skips to the JSONException
            // thrown at the end of the try, which the JSONException handler logs.
            if (colorArray.length() == 3) {
                // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and a set of color
                // names, and throws IllegalArgumentException for anything else; the second handler
                // catches it. For example, #FF0000 gives 0xFFFF0000, which is -65536 as an int. A
                // number in slot 0 becomes text through optString and fails to parse.
                int color1 = Color.parseColor(colorArray.optString(0));
                // -16777216 is 0xFF000000, the value parseColor returns for opaque black, from
                // #000000 or #FF000000. That color is turned away through the
                // IllegalArgumentException path instead of being stored. A fully transparent
                // #00000000 gives 0 and is accepted.
                if (color1 != -16777216) {
                    colors[0] = color1;
                    // optInt yields 0 for an element that is not a number. For example,
                    // ["#FF0000", "x", 7] returns {-65536, 0, 7} with no log line.
                    colors[1] = colorArray.optInt(1);
                    colors[2] = colorArray.optInt(2);
                    return colors;
                }
                char[] colorErrorChars = new char[28];
                colorErrorChars[1] = (char) (0xffffec0c ^ 0xffffec7e);
                colorErrorChars[24] = (char) (colorErrorChars[1] ^ 0x13);
                colorErrorChars[21] = (char) (colorErrorChars[24] ^ 8);
                colorErrorChars[15] = (char) (colorErrorChars[24] ^ 0xe);
                colorErrorChars[22] = (char) (colorErrorChars[1] ^ 0x1c);
                colorErrorChars[27] = (char) (colorErrorChars[21] ^ 0xd);
                colorErrorChars[11] = (char) (colorErrorChars[24] ^ 0x41);
                colorErrorChars[3] = (char) (colorErrorChars[1] ^ 0x1c);
                colorErrorChars[6] = (char) (colorErrorChars[21] ^ 8);
                colorErrorChars[20] = (char) (colorErrorChars[24] ^ 0x41);
                colorErrorChars[14] = (char) (colorErrorChars[6] ^ 0xd);
                colorErrorChars[16] = (char) (colorErrorChars[11] ^ 0x52);
                colorErrorChars[12] = (char) (colorErrorChars[16] ^ 0x11);
                colorErrorChars[8] = (char) (colorErrorChars[16] ^ 0x17);
                colorErrorChars[26] = (char) (colorErrorChars[22] ^ 7);
                colorErrorChars[18] = (char) (colorErrorChars[8] ^ 0xc);
                colorErrorChars[13] = (char) (colorErrorChars[20] ^ 0x4f);
                colorErrorChars[10] = (char) (colorErrorChars[20] ^ 0x54);
                colorErrorChars[5] = (char) (colorErrorChars[6] ^ 0x11);
                colorErrorChars[9] = (char) (colorErrorChars[27] ^ 0xa);
                colorErrorChars[17] = (char) (colorErrorChars[10] ^ 0x54);
                colorErrorChars[7] = (char) (colorErrorChars[26] ^ 0x1b);
                colorErrorChars[0] = (char) (colorErrorChars[8] ^ 0x31);
                colorErrorChars[2] = (char) (colorErrorChars[16] ^ 0x13);
                colorErrorChars[4] = (char) (colorErrorChars[27] ^ 0x17);
                colorErrorChars[25] = (char) (colorErrorChars[6] ^ 0xd);
                colorErrorChars[19] = (char) (colorErrorChars[24] ^ 0x12);
                colorErrorChars[23] = (char) (colorErrorChars[14] ^ 0x1a);
                String colorError = new String(colorErrorChars).intern();
                // Thrown to reach the IllegalArgumentException handler below, which logs this
                // message together with the array text.
                throw new IllegalArgumentException(colorError);
            }
            // Reached when the length is not three, for example [] or a four-element array. This
            // message is never shown, because the JSONException handler logs only the prefix, the
            // array text and the suffix.
            char[] lengthErrorChars = new char[41];
            lengthErrorChars[34] = (char) (0xde5 ^ 0xdc5);
            lengthErrorChars[14] = (char) (lengthErrorChars[34] ^ 0x44);
            lengthErrorChars[28] = (char) (lengthErrorChars[14] ^ 0x44);
            lengthErrorChars[2] = (char) (lengthErrorChars[28] ^ 0x47);
            lengthErrorChars[25] = (char) (lengthErrorChars[34] ^ 0x41);
            lengthErrorChars[31] = (char) (lengthErrorChars[2] ^ 0x15);
            lengthErrorChars[39] = (char) (lengthErrorChars[2] ^ 3);
            lengthErrorChars[38] = (char) (lengthErrorChars[39] ^ 8);
            lengthErrorChars[24] = (char) (lengthErrorChars[39] ^ 0x44);
            lengthErrorChars[5] = (char) (lengthErrorChars[24] ^ 0x73);
            lengthErrorChars[22] = (char) (lengthErrorChars[24] ^ 0x56);
            lengthErrorChars[26] = (char) (lengthErrorChars[5] ^ 0x3f);
            lengthErrorChars[20] = (char) (lengthErrorChars[22] ^ 0x1e);
            lengthErrorChars[15] = (char) (lengthErrorChars[22] ^ 0x19);
            lengthErrorChars[9] = (char) (lengthErrorChars[31] ^ 0x1b);
            lengthErrorChars[37] = (char) (lengthErrorChars[34] ^ 0x45);
            lengthErrorChars[17] = (char) (lengthErrorChars[9] ^ 0x4e);
            lengthErrorChars[12] = (char) (lengthErrorChars[5] ^ 0x20);
            lengthErrorChars[19] = (char) (lengthErrorChars[5] ^ 0x73);
            lengthErrorChars[1] = (char) (lengthErrorChars[20] ^ 1);
            lengthErrorChars[29] = (char) (lengthErrorChars[22] ^ 2);
            lengthErrorChars[8] = (char) (lengthErrorChars[22] ^ 2);
            lengthErrorChars[35] = (char) (lengthErrorChars[37] ^ 3);
            lengthErrorChars[18] = (char) (lengthErrorChars[1] ^ 0x1d);
            lengthErrorChars[4] = (char) (lengthErrorChars[24] ^ 0x54);
            lengthErrorChars[11] = (char) (lengthErrorChars[29] ^ 0x13);
            lengthErrorChars[0] = (char) (lengthErrorChars[26] ^ 0);
            lengthErrorChars[27] = (char) (lengthErrorChars[5] ^ 0x3f);
            lengthErrorChars[6] = (char) (lengthErrorChars[20] ^ 0xd);
            lengthErrorChars[23] = (char) (lengthErrorChars[2] ^ 2);
            lengthErrorChars[7] = (char) (lengthErrorChars[19] ^ 0x54);
            lengthErrorChars[21] = (char) (lengthErrorChars[6] ^ 4);
            lengthErrorChars[40] = (char) (lengthErrorChars[2] ^ 0x14);
            lengthErrorChars[33] = (char) (lengthErrorChars[4] ^ 0x11);
            lengthErrorChars[10] = (char) (lengthErrorChars[26] ^ 2);
            lengthErrorChars[3] = (char) (lengthErrorChars[28] ^ 0x48);
            lengthErrorChars[30] = (char) (lengthErrorChars[12] ^ 0x1b);
            lengthErrorChars[13] = (char) (lengthErrorChars[34] ^ 0);
            lengthErrorChars[32] = (char) (lengthErrorChars[26] ^ 9);
            lengthErrorChars[16] = (char) (lengthErrorChars[29] ^ 0x1a);
            lengthErrorChars[36] = (char) (lengthErrorChars[6] ^ 0xc);
            String lengthError = new String(lengthErrorChars).intern();
            throw new JSONException(lengthError);
        } catch (JSONException e) {
            // String.valueOf on the JSONArray gives its compact JSON text, so the log shows the
            // array as it was read. The capacity of the length plus 58 is a hint.
            String arrayText = String.valueOf(colorArray);
            SentryLogcatAdapter.d(logTag, new StringBuilder(arrayText.length() + 58).append(logPrefix).append(arrayText).append(logSuffix).toString());
        } catch (IllegalArgumentException e2) {
            // Covers both a color string that parseColor rejects and the opaque-black rejection
            // above.
            String arrayText = String.valueOf(colorArray);
            String message = e2.getMessage();
            StringBuilder builder = new StringBuilder(arrayText.length() + 60 + String.valueOf(message).length()).append(logPrefix).append(arrayText);
            char[] sepChars = new char[2];
            sepChars[1] = (char) (0xffffc612 ^ 0xffffc632);
            sepChars[0] = (char) (sepChars[1] ^ 0xe);
            // Unlike the length failure, this line includes the exception message, placed between
            // a two-character separator and the suffix.
            SentryLogcatAdapter.d(logTag, builder.append(new String(sepChars).intern()).append(message).append(logSuffix).toString());
        }
        // Both handlers fall through to here, so every rejected array yields null after exactly
        // one log line.
        return null;
    }

    /**
     * Returns the value of a primary key, or of a fallback key when the primary is absent or
     * empty, parsed with Uri.parse. Uri.parse does not validate, so any non-empty text produces a
     * Uri, even one with no scheme. Returns null only when both keys are empty or absent.
     */
    @Nullable
    public final Uri getUri() {
        // The primary key name comes from charsFromSeedF and the fallback from charsFromSeedD.
        // Both are read through getValue, so each also gets the prefix swap.
        char[] xBaseChars = charsFromSeedF((0x197fd648 ^ 0x55d2f3de) - 96);
        String xBaseKey = new String(xBaseChars).intern();
        String value = getValue(xBaseKey);
        // The fallback is consulted only when the primary value is empty. A non-empty primary
        // always wins, even if the fallback is also set.
        if (TextUtils.isEmpty(value)) {
            char[] yBaseChars = charsFromSeedD(718590268 - -643513288 - 29);
            String yBaseKey = new String(yBaseChars).intern();
            value = getValue(yBaseKey);
        }
        if (!TextUtils.isEmpty(value)) {
            return Uri.parse(value);
        }
        return null;
    }

    /**
     * Reads format arguments stored as a JSON array under the given key with a nine-character
     * suffix appended. Each element is turned into text with optString, so [1, "a"] gives {"1",
     * "a"}. Returns null when the suffixed key is absent, empty or not valid JSON. The runtime
     * type is String[], so only strings may be stored in it. It is typed Object[] so
     * getResourceString can pass it straight to Resources.getString as varargs.
     */
    @Nullable
    public final Object[] getStringArray(@NonNull String key) {
        char[] arrChars = new char[9];
        arrChars[6] = (char) (0xffffeab7 ^ 0xffffeac5);
        arrChars[0] = (char) (arrChars[6] ^ 0x2d);
        arrChars[7] = (char) (arrChars[6] ^ 0x15);
        arrChars[4] = (char) (arrChars[6] ^ 0x2d);
        arrChars[1] = (char) (arrChars[6] ^ 0x1e);
        arrChars[2] = (char) (arrChars[4] ^ 0x30);
        arrChars[5] = (char) (arrChars[4] ^ 0x3e);
        arrChars[3] = (char) (arrChars[7] ^ 4);
        arrChars[8] = (char) (arrChars[1] ^ 0x1f);
        String arrKey = new String(arrChars).intern();
        // The suffix goes after the whole key, prefix included, so getValue can still swap the
        // prefix on the combined name. A null key throws NullPointerException from concat.
        JSONArray arr = getJsonArray(key.concat(arrKey));
        if (arr != null) {
            // An empty JSON array gives a zero-length result, not null. getResourceString then
            // formats with an empty argument list.
            Object[] result = new String[arr.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = arr.optString(i);
            }
            return result;
        }
        return null;
    }

    /**
     * Uses the same parse-or-log pattern as getInteger, but for one fixed key built by
     * charsFromSeedC and parsed with Long.parseLong. Values up to 9223372036854775807 fit; one
     * more overflows, is logged and returns null. Absent or empty values return null without
     * logging.
     */
    @NonNull
    public final Long getLong() {
        char[] keyChars = charsFromSeedC(2053526469 - 1879341766 - 25);
        String key = new String(keyChars).intern();
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // Builds a debug line shaped like getInteger's: header, stripped key,
                // one-character separator, raw value and tail, under its own eighteen-character
                // tag.
                String strippedKey = stripPrefix(key);
                StringBuilder builder = new StringBuilder(String.valueOf(strippedKey).length() + 38 + String.valueOf(value).length());
                char[] headerChars = new char[24];
                headerChars[11] = (char) (0xffffc962 ^ 0xffffc910);
                headerChars[10] = (char) (headerChars[11] ^ 0x13);
                headerChars[7] = (char) (headerChars[11] ^ 6);
                headerChars[12] = (char) (headerChars[11] ^ 1);
                headerChars[21] = (char) (headerChars[10] ^ 0xe);
                headerChars[9] = (char) (headerChars[12] ^ 3);
                headerChars[17] = (char) (headerChars[9] ^ 0x1c);
                headerChars[13] = (char) (headerChars[10] ^ 4);
                headerChars[23] = (char) (headerChars[12] ^ 0x53);
                headerChars[0] = (char) (headerChars[17] ^ 0x2f);
                headerChars[4] = (char) (headerChars[11] ^ 0x16);
                headerChars[19] = (char) (headerChars[13] ^ 0);
                headerChars[18] = (char) (headerChars[10] ^ 0x14);
                headerChars[14] = (char) (headerChars[7] ^ 0x54);
                headerChars[15] = (char) (headerChars[23] ^ 0x56);
                headerChars[2] = (char) (headerChars[13] ^ 0x10);
                headerChars[8] = (char) (headerChars[2] ^ 0x55);
                headerChars[5] = (char) (headerChars[0] ^ 0x2d);
                headerChars[3] = (char) (headerChars[21] ^ 3);
                headerChars[20] = (char) (headerChars[7] ^ 0x54);
                headerChars[6] = (char) (headerChars[4] ^ 0x43);
                headerChars[22] = (char) (headerChars[8] ^ 0x46);
                headerChars[1] = (char) (headerChars[21] ^ 0);
                headerChars[16] = (char) (headerChars[18] ^ 0x14);
                StringBuilder append = builder.append(new String(headerChars).intern()).append(strippedKey);
                char[] sepChars = {(char) (0xffffff8e ^ 0xffffffa6)};
                String sep = new String(sepChars).intern();
                StringBuilder append2 = append.append(sep).append(value);
                char[] msgChars = new char[13];
                msgChars[5] = (char) (0x5487 ^ 0x54e8);
                msgChars[1] = (char) (msgChars[5] ^ 0x4f);
                msgChars[6] = (char) (msgChars[1] ^ 0);
                msgChars[8] = (char) (msgChars[6] ^ 0);
                msgChars[12] = (char) (msgChars[8] ^ 0x47);
                msgChars[9] = (char) (msgChars[1] ^ 0x4c);
                msgChars[7] = (char) (msgChars[9] ^ 0xd);
                msgChars[2] = (char) (msgChars[1] ^ 0x49);
                msgChars[3] = (char) (msgChars[2] ^ 7);
                msgChars[0] = (char) (msgChars[3] ^ 0x47);
                msgChars[11] = (char) (msgChars[7] ^ 0xf);
                msgChars[10] = (char) (msgChars[6] ^ 0x4f);
                msgChars[4] = (char) (msgChars[1] ^ 0x54);
                String suffix = new String(msgChars).intern();
                StringBuilder append3 = append2.append(suffix);
                char[] tagChars = new char[18];
                tagChars[7] = (char) (0x62d0 ^ 0x62b1);
                tagChars[4] = (char) (tagChars[7] ^ 7);
                tagChars[1] = (char) (tagChars[7] ^ 0xe);
                tagChars[5] = (char) (tagChars[7] ^ 8);
                tagChars[2] = (char) (tagChars[7] ^ 0x15);
                tagChars[3] = (char) (tagChars[4] ^ 0xf);
                tagChars[6] = (char) (tagChars[1] ^ 0xc);
                tagChars[17] = (char) (tagChars[7] ^ 0x12);
                tagChars[12] = (char) (tagChars[2] ^ 0x24);
                tagChars[11] = (char) (tagChars[12] ^ 0x3e);
                tagChars[9] = (char) (tagChars[11] ^ 7);
                tagChars[15] = (char) (tagChars[9] ^ 8);
                tagChars[13] = (char) (tagChars[15] ^ 0);
                tagChars[16] = (char) (tagChars[15] ^ 0xc);
                tagChars[8] = (char) (tagChars[2] ^ 0);
                tagChars[10] = (char) (tagChars[3] ^ 6);
                tagChars[14] = (char) (tagChars[15] ^ 0x13);
                tagChars[0] = (char) (tagChars[15] ^ 0x2f);
                // As in getInteger, only the composed message is logged, not the exception.
                SentryLogcatAdapter.d(new String(tagChars).intern(), append3.toString());
                return null;
            }
        }
        return null;
    }

    // Returns the key's value directly, or else resolves a resource named by the key's suffixed entry.
    @NonNull
    public final String getResourceString(@NonNull Resources resources, @NonNull String packageName, @NonNull String key) {
        // A direct non-empty value always wins, so the resource path below runs only when the key
        // is absent or maps to an empty string.
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // Eight-character suffix naming the companion entry that holds a resource name. The same
        // suffix is reused in the log line when the lookup fails.
        char[] suffixChars = new char[8];
        suffixChars[0] = (char) (0x5c79 ^ 0x5c26);
        suffixChars[4] = (char) (suffixChars[0] ^ 0);
        suffixChars[3] = (char) (suffixChars[4] ^ 0x3c);
        suffixChars[1] = (char) (suffixChars[0] ^ 0x33);
        suffixChars[6] = (char) (suffixChars[4] ^ 0x3a);
        suffixChars[7] = (char) (suffixChars[0] ^ 0x26);
        suffixChars[2] = (char) (suffixChars[7] ^ 0x16);
        suffixChars[5] = (char) (suffixChars[4] ^ 0x34);
        String suffix = new String(suffixChars).intern();
        // Reads the companion key through getValue, so it gets the same prefix swap.
        String resourceName = getValue(key.concat(suffix));
        // An empty or absent resource name skips everything below and returns null without
        // logging.
        if (!TextUtils.isEmpty(resourceName)) {
            char[] typeChars = new char[6];
            typeChars[1] = (char) (0xffffbdae ^ 0xffffbdda);
            typeChars[4] = (char) (typeChars[1] ^ 0x1a);
            typeChars[2] = (char) (typeChars[4] ^ 0x1c);
            typeChars[5] = (char) (typeChars[1] ^ 0x13);
            typeChars[3] = (char) (typeChars[5] ^ 0xe);
            typeChars[0] = (char) (typeChars[4] ^ 0x1d);
            String typeName = new String(typeChars).intern();
            // getIdentifier looks up the name under the six-character resource type text in the
            // given package. It returns 0 when there is no match.
            int id = resources.getIdentifier(resourceName, typeName, packageName);
            // The log tag and trailing text are built before branching so both failure paths below
            // can share them.
            char[] logChars = new char[18];
            logChars[12] = (char) (0x48d6 ^ 0x4886);
            logChars[10] = (char) (logChars[12] ^ 0x3f);
            logChars[6] = (char) (logChars[12] ^ 0x33);
            logChars[5] = (char) (logChars[10] ^ 6);
            logChars[4] = (char) (logChars[12] ^ 0x36);
            logChars[17] = (char) (logChars[12] ^ 0x23);
            logChars[9] = (char) (logChars[5] ^ 0);
            logChars[14] = (char) (logChars[4] ^ 0x14);
            logChars[1] = (char) (logChars[6] ^ 0xc);
            logChars[2] = (char) (logChars[17] ^ 7);
            logChars[11] = (char) (logChars[17] ^ 0x1d);
            logChars[15] = (char) (logChars[2] ^ 0x15);
            logChars[16] = (char) (logChars[11] ^ 3);
            logChars[0] = (char) (logChars[2] ^ 0x3a);
            logChars[13] = (char) (logChars[17] ^ 0x12);
            logChars[3] = (char) (logChars[12] ^ 0x39);
            logChars[8] = (char) (logChars[13] ^ 0x15);
            logChars[7] = (char) (logChars[14] ^ 0x13);
            String logTag = new String(logChars).intern();
            char[] logSuffixChars = new char[28];
            logSuffixChars[7] = (char) (0x3287 ^ 0x32f3);
            logSuffixChars[12] = (char) (logSuffixChars[7] ^ 1);
            logSuffixChars[23] = (char) (logSuffixChars[12] ^ 0);
            logSuffixChars[9] = (char) (logSuffixChars[12] ^ 3);
            logSuffixChars[0] = (char) (logSuffixChars[23] ^ 0x55);
            logSuffixChars[5] = (char) (logSuffixChars[0] ^ 0x55);
            logSuffixChars[16] = (char) (logSuffixChars[9] ^ 0x1f);
            logSuffixChars[6] = (char) (logSuffixChars[7] ^ 0x18);
            logSuffixChars[25] = (char) (logSuffixChars[23] ^ 0x10);
            logSuffixChars[24] = (char) (logSuffixChars[7] ^ 7);
            logSuffixChars[14] = (char) (logSuffixChars[23] ^ 0x55);
            logSuffixChars[3] = (char) (logSuffixChars[14] ^ 0x46);
            logSuffixChars[2] = (char) (logSuffixChars[25] ^ 0);
            logSuffixChars[17] = (char) (logSuffixChars[9] ^ 0x1a);
            logSuffixChars[10] = (char) (logSuffixChars[14] ^ 0x41);
            logSuffixChars[8] = (char) (logSuffixChars[14] ^ 0);
            logSuffixChars[27] = (char) (logSuffixChars[7] ^ 0x5a);
            logSuffixChars[21] = (char) (logSuffixChars[7] ^ 0x11);
            logSuffixChars[11] = (char) (logSuffixChars[7] ^ 0x18);
            logSuffixChars[4] = (char) (logSuffixChars[3] ^ 7);
            logSuffixChars[1] = (char) (logSuffixChars[25] ^ 0x21);
            logSuffixChars[13] = (char) (logSuffixChars[23] ^ 0x10);
            logSuffixChars[18] = (char) (logSuffixChars[24] ^ 0x1f);
            logSuffixChars[26] = (char) (logSuffixChars[13] ^ 1);
            logSuffixChars[19] = (char) (logSuffixChars[5] ^ 0x55);
            logSuffixChars[20] = (char) (logSuffixChars[0] ^ 0x42);
            logSuffixChars[22] = (char) (logSuffixChars[25] ^ 0x45);
            logSuffixChars[15] = (char) (logSuffixChars[16] ^ 0x1e);
            String logSuffix = new String(logSuffixChars).intern();
            // Non-zero means the named resource exists in the package.
            if (id != 0) {
                // Format arguments come from the key plus getStringArray's suffix. Null means no
                // arguments were stored, and the plain string is returned unformatted.
                Object[] args = getStringArray(key);
                if (args != null) {
                    try {
                        // Formats with the stored arguments. Arguments beyond those the format
                        // uses are ignored, but too few raise MissingFormatArgumentException. For
                        // example, a format using %1$s and %2$s with one argument throws; the
                        // failure is logged and the method then falls through to return null.
                        return resources.getString(id, args);
                    } catch (MissingFormatArgumentException e) {
                        // The log line holds the stripped key and the arguments rendered by
                        // Arrays.toString, for example [a, b].
                        String strippedKey = stripPrefix(key);
                        String argsText = Arrays.toString(args);
                        StringBuilder builder = new StringBuilder(String.valueOf(strippedKey).length() + 58 + String.valueOf(argsText).length());
                        char[] argsChars = new char[28];
                        argsChars[25] = (char) (0x7f47 ^ 0x7f28);
                        argsChars[9] = (char) (argsChars[25] ^ 0);
                        argsChars[10] = (char) (argsChars[9] ^ 0x1d);
                        argsChars[6] = (char) (argsChars[9] ^ 8);
                        argsChars[2] = (char) (argsChars[6] ^ 0x14);
                        argsChars[3] = (char) (argsChars[6] ^ 0x14);
                        argsChars[23] = (char) (argsChars[9] ^ 0x4f);
                        argsChars[20] = (char) (argsChars[3] ^ 0x16);
                        argsChars[17] = (char) (argsChars[9] ^ 8);
                        argsChars[7] = (char) (argsChars[17] ^ 0x47);
                        argsChars[14] = (char) (argsChars[23] ^ 0);
                        argsChars[21] = (char) (argsChars[7] ^ 0x4e);
                        argsChars[11] = (char) (argsChars[6] ^ 0xa);
                        argsChars[27] = (char) (argsChars[6] ^ 0x47);
                        argsChars[0] = (char) (argsChars[2] ^ 0x3e);
                        argsChars[18] = (char) (argsChars[7] ^ 0x55);
                        argsChars[19] = (char) (argsChars[3] ^ 0x1e);
                        argsChars[4] = (char) (argsChars[6] ^ 0xe);
                        argsChars[24] = (char) (argsChars[4] ^ 0xf);
                        argsChars[8] = (char) (argsChars[4] ^ 0xf);
                        argsChars[16] = (char) (argsChars[14] ^ 0x52);
                        argsChars[5] = (char) (argsChars[3] ^ 0x1d);
                        argsChars[13] = (char) (argsChars[0] ^ 0x39);
                        argsChars[26] = (char) (argsChars[6] ^ 0x15);
                        argsChars[12] = (char) (argsChars[0] ^ 0x2c);
                        argsChars[15] = (char) (argsChars[18] ^ 0x14);
                        argsChars[1] = (char) (argsChars[20] ^ 0xc);
                        argsChars[22] = (char) (argsChars[9] ^ 0x1b);
                        String errorFormat = new String(argsChars).intern();
                        StringBuilder append = builder.append(errorFormat).append(strippedKey);
                        char[] sepChars = new char[2];
                        sepChars[0] = (char) (0x464e ^ 0x4674);
                        sepChars[1] = (char) (sepChars[0] ^ 0x1a);
                        // Logged at error level, unlike the debug logging elsewhere, and the
                        // exception is passed along with the message.
                        SentryLogcatAdapter.e(logTag, append.append(new String(sepChars).intern()).append(argsText).append(logSuffix).toString(), e);
                    }
                } else {
                    // No stored argument list: the resource text is returned as is, with any
                    // format specifiers left in place.
                    return resources.getString(id);
                }
            } else {
                // The lookup found no resource. The log names the companion key, stripped of its
                // prefix, and the original key.
                String strippedName = stripPrefix(key.concat(suffix));
                StringBuilder builder = new StringBuilder(String.valueOf(strippedName).length() + 49 + key.length()).append(strippedName);
                char[] notFoundChars = new char[21];
                notFoundChars[1] = (char) (0xffffafe9 ^ 0xffffaf9b);
                notFoundChars[19] = (char) (notFoundChars[1] ^ 0x48);
                notFoundChars[7] = (char) (notFoundChars[1] ^ 0x11);
                notFoundChars[10] = (char) (notFoundChars[19] ^ 0x54);
                notFoundChars[6] = (char) (notFoundChars[10] ^ 0x1c);
                notFoundChars[17] = (char) (notFoundChars[19] ^ 0x54);
                notFoundChars[5] = (char) (notFoundChars[17] ^ 0x1b);
                notFoundChars[13] = (char) (notFoundChars[17] ^ 0x4e);
                notFoundChars[20] = (char) (notFoundChars[1] ^ 0x52);
                notFoundChars[16] = (char) (notFoundChars[1] ^ 7);
                notFoundChars[3] = (char) (notFoundChars[5] ^ 6);
                notFoundChars[15] = (char) (notFoundChars[1] ^ 0x1d);
                notFoundChars[4] = (char) (notFoundChars[6] ^ 0x1d);
                notFoundChars[11] = (char) (notFoundChars[20] ^ 0x4f);
                notFoundChars[2] = (char) (notFoundChars[17] ^ 0xb);
                notFoundChars[0] = (char) (notFoundChars[5] ^ 0x55);
                notFoundChars[18] = (char) (notFoundChars[4] ^ 0xb);
                notFoundChars[14] = (char) (notFoundChars[0] ^ 0x46);
                notFoundChars[12] = (char) (notFoundChars[4] ^ 0x1b);
                notFoundChars[9] = (char) (notFoundChars[14] ^ 0x46);
                notFoundChars[8] = (char) (notFoundChars[15] ^ 0xa);
                SentryLogcatAdapter.d(logTag, builder.append(new String(notFoundChars).intern()).append(key).append(logSuffix).toString());
            }
        }
        // Reached when no resource name was stored, when the lookup found nothing, or after a
        // formatting failure.
        return null;
    }

    // Looks up the key; if missing, retries with its prefix swapped for the alternate prefix.
    @NonNull
    public final String getValue(@NonNull String key) {
        // The exact key is tried first. The alternate spelling is tried only when the exact key is
        // missing entirely, so a key that is present with an empty or non-string value is not
        // replaced by its alternate.
        BaseBundle bundle = this.values;
        if (!bundle.containsKey(key)) {
            char[] prefixChars = new char[6];
            prefixChars[3] = (char) (0xffffbfd9 ^ 0xffffbff7);
            prefixChars[0] = (char) (prefixChars[3] ^ 0x49);
            prefixChars[5] = (char) (prefixChars[3] ^ 0);
            prefixChars[4] = (char) (prefixChars[3] ^ 0x40);
            prefixChars[1] = (char) (prefixChars[5] ^ 0x4d);
            prefixChars[2] = (char) (prefixChars[4] ^ 3);
            String prefix = new String(prefixChars).intern();
            // Only keys that begin with the six-character prefix get an alternate. Others go
            // straight to the final lookup and return null if absent.
            if (key.startsWith(prefix)) {
                String replaced;
                if (!key.startsWith(prefix)) {
                    replaced = key;
                } else {
                    char[] replacedChars = new char[17];
                    replacedChars[12] = (char) (0x4cf6 ^ 0x4c82);
                    replacedChars[7] = (char) (replacedChars[12] ^ 0x1d);
                    replacedChars[16] = (char) (replacedChars[12] ^ 0x5a);
                    replacedChars[6] = (char) (replacedChars[12] ^ 0);
                    replacedChars[9] = (char) (replacedChars[6] ^ 0x1d);
                    replacedChars[13] = (char) (replacedChars[12] ^ 0x1d);
                    replacedChars[0] = (char) (replacedChars[13] ^ 0xe);
                    replacedChars[8] = (char) (replacedChars[6] ^ 0x12);
                    replacedChars[1] = (char) (replacedChars[9] ^ 0xa);
                    replacedChars[2] = (char) (replacedChars[9] ^ 4);
                    replacedChars[14] = (char) (replacedChars[1] ^ 0xc);
                    replacedChars[3] = (char) (replacedChars[13] ^ 0x47);
                    replacedChars[11] = (char) (replacedChars[6] ^ 0x15);
                    replacedChars[15] = (char) (replacedChars[12] ^ 0x1a);
                    replacedChars[5] = (char) (replacedChars[14] ^ 0);
                    replacedChars[10] = (char) (replacedChars[11] ^ 2);
                    replacedChars[4] = (char) (replacedChars[8] ^ 8);
                    String replacedPrefix = new String(replacedChars).intern();
                    // String.replace swaps every occurrence of the prefix text. If that text also
                    // appears later in the key, that occurrence changes too, not only the leading
                    // one.
                    replaced = key.replace(prefix, replacedPrefix);
                }
                // The alternate key is adopted only if present. Otherwise the original key is kept
                // and the final getString returns null for it.
                if (bundle.containsKey(replaced)) {
                    key = replaced;
                }
            }
        }
        // Bundle.getString returns null for a missing key and also for an entry whose value is not
        // a String.
        return bundle.getString(key);
    }

    @Nullable
    public final long[] getLongArray() {
        // Reads the key built by charsFromSeedA as a JSON array of longs. At least two elements
        // are required: [] and [5] are logged and return null, while [5, 10] returns {5, 10}.
        char[] keyChars = charsFromSeedA(-26 - 1563961202 ^ 0xcad38de0);
        String key = new String(keyChars).intern();
        // Malformed JSON is already logged inside getJsonArray, so a null here returns without
        // logging again.
        JSONArray json = getJsonArray(key);
        if (json == null) {
            return null;
        }
        try {
            if (json.length() > 1) {
                int length = json.length();
                long[] result = new long[length];
                for (int i = 0; i < length; i++) {
                    // optLong yields 0 for an element that is not a number, so [1, "x"] returns
                    // {1, 0} without any log line.
                    result[i] = json.optLong(i);
                }
                return result;
            }
            // Reached for arrays of zero or one element.
            char[] errorChars = new char[34];
            errorChars[13] = (char) (0xffffc8b4 ^ 0xffffc8c7);
            errorChars[20] = (char) (errorChars[13] ^ 0x1a);
            errorChars[24] = (char) (errorChars[20] ^ 5);
            errorChars[2] = (char) (errorChars[20] ^ 0xb);
            errorChars[28] = (char) (errorChars[24] ^ 0);
            errorChars[14] = (char) (errorChars[24] ^ 0x4c);
            errorChars[23] = (char) (errorChars[28] ^ 0xd);
            errorChars[0] = (char) (errorChars[20] ^ 0x1f);
            errorChars[19] = (char) (errorChars[20] ^ 0x49);
            errorChars[8] = (char) (errorChars[20] ^ 0);
            errorChars[11] = (char) (errorChars[20] ^ 7);
            errorChars[33] = (char) (errorChars[8] ^ 1);
            errorChars[25] = (char) (errorChars[2] ^ 0xb);
            errorChars[26] = (char) (errorChars[24] ^ 8);
            errorChars[7] = (char) (errorChars[20] ^ 0x3d);
            errorChars[18] = (char) (errorChars[2] ^ 7);
            errorChars[27] = (char) (errorChars[18] ^ 0x45);
            errorChars[3] = (char) (errorChars[20] ^ 0x1b);
            errorChars[22] = (char) (errorChars[19] ^ 0x56);
            errorChars[17] = (char) (errorChars[13] ^ 5);
            errorChars[12] = (char) (errorChars[25] ^ 0xe);
            errorChars[9] = (char) (errorChars[27] ^ 0x4d);
            errorChars[21] = (char) (errorChars[18] ^ 0xb);
            errorChars[16] = (char) (errorChars[13] ^ 0x12);
            errorChars[10] = (char) (errorChars[26] ^ 0xd);
            errorChars[6] = (char) (errorChars[0] ^ 0x13);
            errorChars[32] = (char) (errorChars[7] ^ 0x20);
            errorChars[15] = (char) (errorChars[19] ^ 0x48);
            errorChars[29] = (char) (errorChars[8] ^ 0xc);
            errorChars[31] = (char) (errorChars[0] ^ 0x11);
            errorChars[4] = (char) (errorChars[29] ^ 4);
            errorChars[30] = (char) (errorChars[0] ^ 0x18);
            errorChars[1] = (char) (errorChars[19] ^ 0x49);
            errorChars[5] = (char) (errorChars[12] ^ 0x13);
            String error = new String(errorChars).intern();
            // Thrown only to reach the shared handler below, which does not include this message
            // in its log.
            throw new JSONException(error);
        } catch (JSONException | NumberFormatException e) {
            // The handler logs the array's JSON text between a fixed header and a fixed suffix
            // under its own tag. The capacity of the length plus 74 is a sizing hint.
            String jsonText = String.valueOf(json);
            StringBuilder builder = new StringBuilder(jsonText.length() + 74);
            char[] headerChars = new char[40];
            headerChars[19] = (char) (0xffffd2f8 ^ 0xffffd29d);
            headerChars[7] = (char) (headerChars[19] ^ 3);
            headerChars[12] = (char) (headerChars[19] ^ 0x45);
            headerChars[11] = (char) (headerChars[7] ^ 2);
            headerChars[33] = (char) (headerChars[19] ^ 0x13);
            headerChars[5] = (char) (headerChars[33] ^ 0x12);
            headerChars[8] = (char) (headerChars[7] ^ 0xf);
            headerChars[0] = (char) (headerChars[33] ^ 0x23);
            headerChars[18] = (char) (headerChars[19] ^ 0x11);
            headerChars[36] = (char) (headerChars[11] ^ 0xd);
            headerChars[26] = (char) (headerChars[7] ^ 0x15);
            headerChars[35] = (char) (headerChars[26] ^ 0x1f);
            headerChars[22] = (char) (headerChars[36] ^ 4);
            headerChars[34] = (char) (headerChars[12] ^ 0x41);
            headerChars[20] = (char) (headerChars[12] ^ 0x74);
            headerChars[32] = (char) (headerChars[12] ^ 0x4e);
            headerChars[31] = (char) (headerChars[22] ^ 4);
            headerChars[27] = (char) (headerChars[19] ^ 0x45);
            headerChars[1] = (char) (headerChars[27] ^ 0x53);
            headerChars[10] = (char) (headerChars[0] ^ 0x30);
            headerChars[23] = (char) (headerChars[12] ^ 0x49);
            headerChars[16] = (char) (headerChars[19] ^ 0x17);
            headerChars[14] = (char) (headerChars[12] ^ 0x49);
            headerChars[28] = (char) (headerChars[22] ^ 4);
            headerChars[38] = (char) (headerChars[18] ^ 0x4e);
            headerChars[6] = (char) (headerChars[36] ^ 0xc);
            headerChars[13] = (char) (headerChars[26] ^ 5);
            headerChars[3] = (char) (headerChars[31] ^ 0x1b);
            headerChars[25] = (char) (headerChars[14] ^ 0xe);
            headerChars[2] = (char) (headerChars[36] ^ 0xc);
            headerChars[21] = (char) (headerChars[13] ^ 0x1f);
            headerChars[29] = (char) (headerChars[27] ^ 0x53);
            headerChars[37] = (char) (headerChars[32] ^ 0xa);
            headerChars[9] = (char) (headerChars[33] ^ 0x18);
            headerChars[4] = (char) (headerChars[31] ^ 0x49);
            headerChars[17] = (char) (headerChars[13] ^ 0x17);
            headerChars[30] = (char) (headerChars[9] ^ 0x4e);
            headerChars[15] = (char) (headerChars[18] ^ 0x16);
            headerChars[24] = (char) (headerChars[4] ^ 0x4e);
            headerChars[39] = (char) (headerChars[17] ^ 0x41);
            StringBuilder append = builder.append(new String(headerChars).intern()).append(jsonText);
            char[] sepChars = new char[34];
            sepChars[22] = (char) (0x7171 ^ 0x7103);
            sepChars[3] = (char) (sepChars[22] ^ 0x19);
            sepChars[4] = (char) (sepChars[22] ^ 0x1b);
            sepChars[11] = (char) (sepChars[3] ^ 0x18);
            sepChars[1] = (char) (sepChars[3] ^ 0x4b);
            sepChars[20] = (char) (sepChars[11] ^ 0x1a);
            sepChars[24] = (char) (sepChars[22] ^ 6);
            sepChars[33] = (char) (sepChars[24] ^ 0x5a);
            sepChars[32] = (char) (sepChars[11] ^ 0);
            sepChars[12] = (char) (sepChars[1] ^ 0x45);
            sepChars[15] = (char) (sepChars[32] ^ 0x1a);
            sepChars[14] = (char) (sepChars[32] ^ 7);
            sepChars[23] = (char) (sepChars[3] ^ 0xa);
            sepChars[6] = (char) (sepChars[20] ^ 0x19);
            sepChars[13] = (char) (sepChars[14] ^ 0);
            sepChars[16] = (char) (sepChars[1] ^ 0x4e);
            sepChars[27] = (char) (sepChars[6] ^ 0x19);
            sepChars[8] = (char) (sepChars[13] ^ 0x1a);
            sepChars[26] = (char) (sepChars[3] ^ 0x3f);
            sepChars[31] = (char) (sepChars[3] ^ 0xc);
            sepChars[29] = (char) (sepChars[20] ^ 0);
            sepChars[7] = (char) (sepChars[31] ^ 0xe);
            sepChars[17] = (char) (sepChars[4] ^ 0xe);
            sepChars[21] = (char) (sepChars[29] ^ 0xb);
            sepChars[5] = (char) (sepChars[31] ^ 0x17);
            sepChars[28] = (char) (sepChars[14] ^ 0x19);
            sepChars[18] = (char) (sepChars[6] ^ 0x50);
            sepChars[25] = (char) (sepChars[8] ^ 0xb);
            sepChars[2] = (char) (sepChars[3] ^ 0x38);
            sepChars[9] = (char) (sepChars[27] ^ 0xe);
            sepChars[19] = (char) (sepChars[3] ^ 0x1d);
            sepChars[0] = (char) (sepChars[14] ^ 0x5a);
            sepChars[30] = (char) (sepChars[3] ^ 5);
            sepChars[10] = (char) (sepChars[26] ^ 0x74);
            String suffix = new String(sepChars).intern();
            StringBuilder append2 = append.append(suffix);
            char[] tagChars = new char[18];
            tagChars[3] = (char) (0xfffff120 ^ 0xfffff149);
            tagChars[1] = (char) (tagChars[3] ^ 6);
            tagChars[2] = (char) (tagChars[3] ^ 0x1d);
            tagChars[11] = (char) (tagChars[2] ^ 0x1a);
            tagChars[10] = (char) (tagChars[3] ^ 6);
            tagChars[5] = (char) (tagChars[1] ^ 6);
            tagChars[16] = (char) (tagChars[3] ^ 4);
            tagChars[8] = (char) (tagChars[11] ^ 0x1a);
            tagChars[7] = (char) (tagChars[5] ^ 8);
            tagChars[9] = (char) (tagChars[11] ^ 7);
            tagChars[15] = (char) (tagChars[3] ^ 8);
            tagChars[6] = (char) (tagChars[2] ^ 0x17);
            tagChars[4] = (char) (tagChars[15] ^ 7);
            tagChars[17] = (char) (tagChars[10] ^ 0x1c);
            tagChars[0] = (char) (tagChars[2] ^ 0x3a);
            tagChars[12] = (char) (tagChars[0] ^ 0x1e);
            tagChars[14] = (char) (tagChars[7] ^ 0x13);
            tagChars[13] = (char) (tagChars[2] ^ 0x15);
            String tag = new String(tagChars).intern();
            SentryLogcatAdapter.d(tag, append2.toString());
            // Every failure path ends in null after a single debug line.
            return null;
        }
    }

    // Copies the values, keeping only keys with the given prefix or the single extra key.
    @NonNull
    public final Bundle filterBundle() {
        // Starts from a full copy and removes the keys that are not wanted. The loop walks the
        // original's key set while removals hit the copy, so the iteration is not disturbed. The
        // copy shares the stored values; only the key mapping is separate.
        Bundle filtered = new Bundle(values);
        for (String key : values.keySet()) {
            // The prefix and the extra key are rebuilt on every pass. intern makes each rebuild
            // resolve to the same String instance, but the char work is repeated for each key.
            char[] prefixChars = new char[11];
            prefixChars[1] = (char) (0x2573 ^ 0x251c);
            prefixChars[10] = (char) (prefixChars[1] ^ 0x41);
            prefixChars[5] = (char) (prefixChars[10] ^ 0x4b);
            prefixChars[2] = (char) (prefixChars[1] ^ 0);
            prefixChars[8] = (char) (prefixChars[1] ^ 0x41);
            prefixChars[6] = (char) (prefixChars[1] ^ 0x41);
            prefixChars[0] = (char) (prefixChars[10] ^ 0x49);
            prefixChars[3] = (char) (prefixChars[5] ^ 2);
            prefixChars[9] = (char) (prefixChars[10] ^ 0x4f);
            prefixChars[4] = (char) (prefixChars[3] ^ 0xb);
            prefixChars[7] = (char) (prefixChars[10] ^ 0x4d);
            String prefix = new String(prefixChars).intern();
            boolean shouldKeep = false;
            // Keep rule: a key that starts with the eleven-character prefix, or that equals the
            // four-character extra key exactly. Everything else is dropped, including keys that
            // contain the prefix only in the middle.
            if (key.startsWith(prefix)) {
                shouldKeep = true;
            } else {
                char[] extraChars = new char[4];
                extraChars[0] = (char) (0x7340 ^ 0x7326);
                extraChars[3] = (char) (extraChars[0] ^ 0xb);
                extraChars[2] = (char) (extraChars[3] ^ 2);
                extraChars[1] = (char) (extraChars[0] ^ 0x14);
                String extra = new String(extraChars).intern();
                if (key.equals(extra)) {
                    shouldKeep = true;
                }
            }
            if (!shouldKeep) {
                // Removing from the copy leaves values untouched, so later getters on this
                // instance still see every key.
                filtered.remove(key);
            }
        }
        // An empty source bundle yields an empty copy, and a bundle with no matching keys yields
        // an empty bundle.
        return filtered;
    }

    // The charsFromSeed helpers rebuild key names from their seed.
    private static char[] charsFromSeedA(int seed) {
        char[] chars = new char[21];
        // The seed enters only here: slot 13 is a fixed constant XOR the seed, cast to char, so
        // only the low 16 bits count. Every other slot is an XOR of a slot already set, so a
        // different seed shifts every character, and the assignments must stay in dependency
        // order.
        chars[13] = (char) (0x55cb ^ seed);
        chars[5] = (char) (chars[13] ^ 0x71);
        chars[1] = (char) (chars[13] ^ 0x3c);
        chars[4] = (char) (chars[13] ^ 0x31);
        chars[9] = (char) (chars[4] ^ 0x1c);
        chars[10] = (char) (chars[13] ^ 0x3e);
        chars[7] = (char) (chars[9] ^ 0x1b);
        chars[0] = (char) (chars[10] ^ 6);
        chars[11] = (char) (chars[13] ^ 0x2b);
        chars[18] = (char) (chars[0] ^ 9);
        chars[8] = (char) (chars[18] ^ 0xc);
        chars[15] = (char) (chars[18] ^ 7);
        chars[16] = (char) (chars[9] ^ 0x1f);
        chars[6] = (char) (chars[8] ^ 0x14);
        chars[3] = (char) (chars[8] ^ 0x4c);
        chars[14] = (char) (chars[3] ^ 0x5a);
        chars[20] = (char) (chars[0] ^ 0x14);
        chars[19] = (char) (chars[10] ^ 6);
        chars[2] = (char) (chars[11] ^ 0x19);
        chars[17] = (char) (chars[6] ^ 0x1f);
        chars[12] = (char) (chars[6] ^ 0x13);
        return chars;
    }

    /**
     * Builds a seven-character name. Slot 4 takes the seed, and every other slot follows from it
     * through XOR with fixed offsets.
     */
    private static char[] charsFromSeedB(int seed) {
        char[] chars = new char[7];
        // Only the low 16 bits of the constant XOR the seed survive the char cast.
        chars[4] = (char) (0x49f9 ^ seed);
        chars[5] = (char) (chars[4] ^ 0x40);
        chars[2] = (char) (chars[4] ^ 3);
        chars[0] = (char) (chars[4] ^ 9);
        chars[6] = (char) (chars[2] ^ 8);
        chars[1] = (char) (chars[2] ^ 0xe);
        chars[3] = (char) (chars[0] ^ 0x49);
        return chars;
    }

    /**
     * Builds a sixteen-character name. The negative constant is only sign-extended; after the char
     * cast only its low 16 bits, XORed with the seed's, reach slot 1.
     */
    private static char[] charsFromSeedC(int seed) {
        char[] chars = new char[16];
        chars[1] = (char) (0xffffd885 ^ seed);
        chars[9] = (char) (chars[1] ^ 0xd);
        chars[11] = (char) (chars[1] ^ 0x3c);
        chars[0] = (char) (chars[9] ^ 9);
        chars[7] = (char) (chars[1] ^ 0x15);
        chars[2] = (char) (chars[0] ^ 0xa);
        chars[13] = (char) (chars[2] ^ 4);
        chars[14] = (char) (chars[0] ^ 0xa);
        chars[6] = (char) (chars[13] ^ 0xc);
        chars[15] = (char) (chars[14] ^ 8);
        chars[3] = (char) (chars[0] ^ 0x49);
        chars[4] = (char) (chars[13] ^ 7);
        chars[12] = (char) (chars[15] ^ 0x11);
        chars[5] = (char) (chars[1] ^ 0x4d);
        chars[10] = (char) (chars[5] ^ 0x5a);
        chars[8] = (char) (chars[3] ^ 0x4b);
        return chars;
    }

    /**
     * Builds a ten-character name. Slot 3 copies slot 5 through XOR with 0, so those two
     * characters are always equal.
     */
    private static char[] charsFromSeedD(int seed) {
        char[] chars = new char[10];
        chars[5] = (char) (0xcc9 ^ seed);
        chars[3] = (char) (chars[5] ^ 0);
        chars[1] = (char) (chars[3] ^ 0x4d);
        chars[7] = (char) (chars[1] ^ 0xa);
        chars[8] = (char) (chars[1] ^ 0xd);
        chars[2] = (char) (chars[8] ^ 3);
        chars[4] = (char) (chars[7] ^ 7);
        chars[9] = (char) (chars[2] ^ 6);
        chars[6] = (char) (chars[9] ^ 7);
        chars[0] = (char) (chars[3] ^ 0x49);
        return chars;
    }

    /**
     * Builds a twenty-character name. Slot 8 takes the seed and the rest chain from it, so slots
     * 8, 10 and 15 are related only by fixed XOR offsets.
     */
    private static char[] charsFromSeedE(int seed) {
        char[] chars = new char[20];
        chars[8] = (char) (0xffffbd81 ^ seed);
        chars[10] = (char) (chars[8] ^ 0x13);
        chars[6] = (char) (chars[10] ^ 0x18);
        chars[3] = (char) (chars[10] ^ 0x5a);
        chars[7] = (char) (chars[3] ^ 0x47);
        chars[0] = (char) (chars[6] ^ 0xb);
        chars[4] = (char) (chars[0] ^ 9);
        chars[1] = (char) (chars[0] ^ 4);
        chars[19] = (char) (chars[8] ^ 0x14);
        chars[15] = (char) (chars[8] ^ 0x13);
        chars[9] = (char) (chars[4] ^ 6);
        chars[13] = (char) (chars[6] ^ 9);
        chars[5] = (char) (chars[1] ^ 0x4d);
        chars[11] = (char) (chars[10] ^ 0x2b);
        chars[16] = (char) (chars[15] ^ 0x1d);
        chars[18] = (char) (chars[1] ^ 4);
        chars[14] = (char) (chars[9] ^ 0x1c);
        chars[12] = (char) (chars[13] ^ 0x16);
        chars[17] = (char) (chars[9] ^ 6);
        chars[2] = (char) (chars[0] ^ 0xa);
        return chars;
    }

    /**
     * Builds an eighteen-character name. Slot 9 takes the seed, and slot 12 copies slot 8 through
     * XOR with 0, so those two are always equal.
     */
    private static char[] charsFromSeedF(int seed) {
        char[] chars = new char[18];
        chars[9] = (char) (0x255d ^ seed);
        chars[2] = (char) (chars[9] ^ 6);
        chars[8] = (char) (chars[9] ^ 5);
        chars[14] = (char) (chars[8] ^ 0x1c);
        chars[13] = (char) (chars[9] ^ 0xf);
        chars[7] = (char) (chars[14] ^ 0x1b);
        chars[12] = (char) (chars[8] ^ 0);
        chars[4] = (char) (chars[7] ^ 7);
        chars[11] = (char) (chars[14] ^ 0x13);
        chars[3] = (char) (chars[14] ^ 0x5c);
        chars[16] = (char) (chars[12] ^ 7);
        chars[15] = (char) (chars[13] ^ 0xb);
        chars[17] = (char) (chars[8] ^ 0xa);
        chars[10] = (char) (chars[12] ^ 0x31);
        chars[5] = (char) (chars[7] ^ 0x47);
        chars[6] = (char) (chars[9] ^ 7);
        chars[1] = (char) (chars[5] ^ 0x4d);
        chars[0] = (char) (chars[7] ^ 0xe);
        return chars;
    }
}
