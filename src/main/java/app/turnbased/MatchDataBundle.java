/*
 * Wraps up to four data holders carried in an Android Bundle into typed buffers. The constructor
 * asks getHolder for indices 0 through 3 in turn, and each index maps to its own bundle key. A
 * missing key yields a null holder and leaves the matching field null, so callers must null-check
 * every buffer. Index 0 becomes a ParticipantBuffer, while indices 1, 2 and 3 become
 * TurnBasedMatchBuffer instances. getHolder is static and keeps no state of its own; it reads the
 * shared LogHelper logger only when given an index outside 0 to 3.
 */
package app.turnbased;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.m_2;

import app.games.LogHelper;
import app.games.participants.ParticipantBuffer;

import io.sentry.android.core.SentryLogcatAdapter;

public final class MatchDataBundle {
    /**
     * All four fields are final and set exactly once in the constructor, and any of them may be
     * null when the bundle lacks the matching key.
     */
    public final ParticipantBuffer infoBuffer;
    public final TurnBasedMatchBuffer matchBuffer;
    public final TurnBasedMatchBuffer participantsBuffer;
    public final TurnBasedMatchBuffer resultsBuffer;

    public MatchDataBundle(Bundle bundle) {
        // Each final field is assigned on both branches, which Java requires for a final field;
        // index 0 fills infoBuffer.
        DataHolder dataHolder = getHolder(0, bundle);
        if (dataHolder != null) {
            this.infoBuffer = new ParticipantBuffer(dataHolder);
        } else {
            this.infoBuffer = null;
        }
        // Index 1 fills participantsBuffer, not matchBuffer. This index-to-field mapping is the
        // only link between bundle keys and fields, so changing either side alone misroutes data.
        DataHolder dataHolder2 = getHolder(1, bundle);
        if (dataHolder2 != null) {
            this.participantsBuffer = new TurnBasedMatchBuffer(dataHolder2);
        } else {
            this.participantsBuffer = null;
        }
        DataHolder dataHolder3 = getHolder(2, bundle);
        if (dataHolder3 != null) {
            this.resultsBuffer = new TurnBasedMatchBuffer(dataHolder3);
        } else {
            this.resultsBuffer = null;
        }
        // Index 3 maps to matchBuffer, the last field to be set.
        DataHolder dataHolder4 = getHolder(3, bundle);
        if (dataHolder4 != null) {
            this.matchBuffer = new TurnBasedMatchBuffer(dataHolder4);
        } else {
            this.matchBuffer = null;
        }
    }

    // Looks up the data holder stored in the bundle under the key for the given index; an unknown index is logged.
    public static DataHolder getHolder(int i, Bundle bundle) {
        // key is definitely assigned on every branch. Indices 0 to 3 each pick a fixed key, and
        // any other value logs and then falls back to one more fixed key, so the lookup at the end
        // runs for every input.
        String key;
        if (i == 0) {
            // Each character is XORed from a character set earlier in this block, starting from
            // the one seeded by two constants. The lines must keep this order: moving one above
            // its source would read a still-zero char and change the key.
            char[] cArr = new char[19];
            cArr[12] = (char) (0xffffeda1 ^ 0xffffede8);
            cArr[6] = (char) (cArr[12] ^ 0x1d);
            cArr[11] = (char) (cArr[12] ^ 0x16);
            cArr[17] = (char) (cArr[6] ^ 0x11);
            cArr[2] = (char) (cArr[6] ^ 6);
            cArr[15] = (char) (cArr[12] ^ 0);
            cArr[8] = (char) (cArr[12] ^ 0x1d);
            cArr[0] = (char) (cArr[11] ^ 0xb);
            cArr[16] = (char) (cArr[17] ^ 0x11);
            cArr[18] = (char) (cArr[17] ^ 1);
            cArr[7] = (char) (cArr[18] ^ 5);
            cArr[3] = (char) (cArr[0] ^ 0x1a);
            cArr[5] = (char) (cArr[2] ^ 1);
            cArr[9] = (char) (cArr[6] ^ 1);
            cArr[4] = (char) (cArr[15] ^ 0x16);
            cArr[1] = (char) (cArr[15] ^ 0x1c);
            cArr[13] = (char) (cArr[1] ^ 0x1b);
            cArr[14] = (char) (cArr[15] ^ 0x1f);
            cArr[10] = (char) (cArr[8] ^ 7);
            // intern returns the pooled instance for equal strings, but the array is still rebuilt
            // on every call.
            key = new String(cArr).intern();
        } else if (i == 1) {
            // Index 1 builds its 19-character key with the same chained construction, seeded at
            // cArr2[9].
            char[] cArr2 = new char[19];
            cArr2[9] = (char) (0x414b ^ 0x411e);
            cArr2[11] = (char) (cArr2[9] ^ 0xa);
            cArr2[10] = (char) (cArr2[11] ^ 0xc);
            cArr2[18] = (char) (cArr2[9] ^ 0x1b);
            cArr2[5] = (char) (cArr2[10] ^ 0);
            cArr2[1] = (char) (cArr2[11] ^ 0xa);
            cArr2[3] = (char) (cArr2[1] ^ 0x1b);
            cArr2[15] = (char) (cArr2[5] ^ 7);
            cArr2[12] = (char) (cArr2[9] ^ 0x18);
            cArr2[16] = (char) (cArr2[15] ^ 1);
            cArr2[2] = (char) (cArr2[9] ^ 7);
            cArr2[4] = (char) (cArr2[12] ^ 0x12);
            cArr2[17] = (char) (cArr2[1] ^ 7);
            cArr2[6] = (char) (cArr2[9] ^ 1);
            cArr2[7] = (char) (cArr2[3] ^ 0xf);
            cArr2[0] = (char) (cArr2[6] ^ 0);
            cArr2[14] = (char) (cArr2[16] ^ 0xa);
            cArr2[13] = (char) (cArr2[16] ^ 0xc);
            cArr2[8] = (char) (cArr2[18] ^ 0x1a);
            key = new String(cArr2).intern();
        } else if (i == 2) {
            // Index 2 builds a 22-character key the same way, seeded at cArr3[0].
            char[] cArr3 = new char[22];
            cArr3[0] = (char) (0xffffc9d8 ^ 0xffffc98c);
            cArr3[4] = (char) (cArr3[0] ^ 0xb);
            cArr3[2] = (char) (cArr3[4] ^ 0xd);
            cArr3[15] = (char) (cArr3[4] ^ 0x16);
            cArr3[7] = (char) (cArr3[0] ^ 0x15);
            cArr3[3] = (char) (cArr3[15] ^ 7);
            cArr3[9] = (char) (cArr3[4] ^ 0xa);
            cArr3[10] = (char) (cArr3[2] ^ 1);
            cArr3[21] = (char) (cArr3[0] ^ 0x1a);
            cArr3[11] = (char) (cArr3[15] ^ 0x16);
            cArr3[1] = (char) (cArr3[11] ^ 0xa);
            cArr3[16] = (char) (cArr3[9] ^ 7);
            cArr3[5] = (char) (cArr3[15] ^ 0x1a);
            cArr3[8] = (char) (cArr3[1] ^ 1);
            cArr3[13] = (char) (cArr3[7] ^ 9);
            cArr3[20] = (char) (cArr3[3] ^ 0x1c);
            cArr3[14] = (char) (cArr3[13] ^ 0xd);
            cArr3[12] = (char) (cArr3[14] ^ 0x11);
            cArr3[6] = (char) (cArr3[5] ^ 7);
            cArr3[19] = (char) (cArr3[21] ^ 0x1b);
            cArr3[18] = (char) (cArr3[0] ^ 0);
            cArr3[17] = (char) (cArr3[7] ^ 0x1e);
            key = new String(cArr3).intern();
        } else if (i == 3) {
            // Index 3 builds a 20-character key the same way, seeded at cArr4[4].
            char[] cArr4 = new char[20];
            cArr4[4] = (char) (2 ^ 0x5d);
            cArr4[12] = (char) (cArr4[4] ^ 0x1c);
            cArr4[10] = (char) (cArr4[12] ^ 0x10);
            cArr4[9] = (char) (cArr4[4] ^ 0xa);
            cArr4[19] = (char) (cArr4[9] ^ 0x10);
            cArr4[14] = (char) (cArr4[10] ^ 0x1e);
            cArr4[3] = (char) (cArr4[12] ^ 0xd);
            cArr4[17] = (char) (cArr4[4] ^ 0x1a);
            cArr4[16] = (char) (cArr4[19] ^ 9);
            cArr4[13] = (char) (cArr4[17] ^ 0xa);
            cArr4[1] = (char) (cArr4[16] ^ 0x19);
            cArr4[15] = (char) (cArr4[10] ^ 3);
            cArr4[8] = (char) (cArr4[15] ^ 4);
            cArr4[0] = (char) (cArr4[19] ^ 0x11);
            cArr4[5] = (char) (cArr4[19] ^ 0x16);
            cArr4[7] = (char) (cArr4[8] ^ 0x15);
            cArr4[18] = (char) (cArr4[5] ^ 7);
            cArr4[11] = (char) (cArr4[3] ^ 0x11);
            cArr4[2] = (char) (cArr4[1] ^ 7);
            cArr4[6] = (char) (cArr4[3] ^ 0x1a);
            key = new String(cArr4).intern();
        } else {
            // For an unknown index, the message is a fixed text followed by the index; for
            // example, i = 7 appends "7". The 38 is only the starting capacity, and the builder
            // grows if the text is longer.
            StringBuilder builder = new StringBuilder(38);
            char[] cArr5 = new char[27];
            cArr5[3] = (char) (0xffffddef ^ 0xffffdd81);
            cArr5[2] = (char) (cArr5[3] ^ 5);
            cArr5[8] = (char) (cArr5[3] ^ 3);
            cArr5[13] = (char) (cArr5[8] ^ 0x4d);
            cArr5[15] = (char) (cArr5[13] ^ 0x55);
            cArr5[9] = (char) (cArr5[8] ^ 0xc);
            cArr5[24] = (char) (cArr5[2] ^ 0x18);
            cArr5[19] = (char) (cArr5[2] ^ 0x18);
            cArr5[17] = (char) (cArr5[2] ^ 5);
            cArr5[20] = (char) (cArr5[15] ^ 1);
            cArr5[23] = (char) (cArr5[20] ^ 1);
            cArr5[25] = (char) (cArr5[9] ^ 0x5b);
            cArr5[7] = (char) (cArr5[3] ^ 0x4e);
            cArr5[12] = (char) (cArr5[24] ^ 0x1b);
            cArr5[16] = (char) (cArr5[20] ^ 6);
            cArr5[18] = (char) (cArr5[16] ^ 0x52);
            cArr5[6] = (char) (cArr5[25] ^ 0x54);
            cArr5[10] = (char) (cArr5[20] ^ 0);
            cArr5[14] = (char) (cArr5[12] ^ 0x1c);
            cArr5[22] = (char) (cArr5[16] ^ 6);
            cArr5[26] = (char) (cArr5[23] ^ 0x55);
            cArr5[4] = (char) (cArr5[20] ^ 0x1b);
            cArr5[0] = (char) (cArr5[14] ^ 0x21);
            cArr5[11] = (char) (cArr5[6] ^ 0xd);
            cArr5[5] = (char) (cArr5[23] ^ 2);
            cArr5[1] = (char) (cArr5[20] ^ 0x1a);
            cArr5[21] = (char) (cArr5[17] ^ 0xf);
            String message = builder.append(new String(cArr5).intern()).append(i).toString();
            // The log tag is assembled with the same chained XORs and then passed through
            // LogHelper.makeTag before use.
            char[] tagChars = new char[15];
            tagChars[11] = (char) (0xffffa365 ^ 0xffffa304);
            tagChars[0] = (char) (tagChars[11] ^ 0x2c);
            tagChars[7] = (char) (tagChars[0] ^ 0x3f);
            tagChars[4] = (char) (tagChars[11] ^ 9);
            tagChars[14] = (char) (tagChars[4] ^ 0x1b);
            tagChars[8] = (char) (tagChars[4] ^ 6);
            tagChars[3] = (char) (tagChars[14] ^ 0x10);
            tagChars[2] = (char) (tagChars[8] ^ 0x1a);
            tagChars[10] = (char) (tagChars[8] ^ 0x1a);
            tagChars[6] = (char) (tagChars[10] ^ 1);
            tagChars[1] = (char) (tagChars[6] ^ 0x14);
            tagChars[5] = (char) (tagChars[10] ^ 0x20);
            tagChars[13] = (char) (tagChars[1] ^ 0x14);
            tagChars[12] = (char) (tagChars[13] ^ 1);
            tagChars[9] = (char) (tagChars[13] ^ 0x26);
            String tag = LogHelper.makeTag(new String(tagChars).intern());
            m_2 logger = LogHelper.logger;
            // 6 is the error log level
            if (logger.a(6)) {
                // A non-null prefix read from the logger is prepended to the message; otherwise
                // the message is sent unchanged.
                String prefix = logger.b;
                SentryLogcatAdapter.d(tag, prefix != null ? prefix.concat(message) : message);
            }
            // Logging does not end the method. A fallback key is built and looked up like the
            // others, so an unknown index can still return a holder.
            char[] fallbackChars = new char[19];
            fallbackChars[8] = (char) (0xffffe106 ^ 0xffffe152);
            fallbackChars[7] = (char) (fallbackChars[8] ^ 0x15);
            fallbackChars[11] = (char) (fallbackChars[8] ^ 0xb);
            fallbackChars[16] = (char) (fallbackChars[7] ^ 0xe);
            fallbackChars[12] = (char) (fallbackChars[7] ^ 0x14);
            fallbackChars[18] = (char) (fallbackChars[8] ^ 0x1a);
            fallbackChars[10] = (char) (fallbackChars[18] ^ 0x1d);
            fallbackChars[15] = (char) (fallbackChars[16] ^ 1);
            fallbackChars[4] = (char) (fallbackChars[12] ^ 0xa);
            fallbackChars[17] = (char) (fallbackChars[18] ^ 0x19);
            fallbackChars[2] = (char) (fallbackChars[8] ^ 6);
            fallbackChars[0] = (char) (fallbackChars[18] ^ 0x1a);
            fallbackChars[9] = (char) (fallbackChars[16] ^ 0x1a);
            fallbackChars[5] = (char) (fallbackChars[2] ^ 1);
            fallbackChars[1] = (char) (fallbackChars[2] ^ 7);
            fallbackChars[6] = (char) (fallbackChars[1] ^ 1);
            fallbackChars[14] = (char) (fallbackChars[18] ^ 5);
            fallbackChars[3] = (char) (fallbackChars[16] ^ 1);
            fallbackChars[13] = (char) (fallbackChars[3] ^ 0);
            key = new String(fallbackChars).intern();
        }
        // A missing key returns null before getParcelable is called, and the constructor treats
        // that null as an absent buffer.
        if (!bundle.containsKey(key)) {
            return null;
        }
        // The stored value is cast to DataHolder, so a value of another type under this key would
        // throw ClassCastException here.
        return (DataHolder) bundle.getParcelable(key);
    }
}
