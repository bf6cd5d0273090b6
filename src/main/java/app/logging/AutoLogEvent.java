/*
 * Holds the values of one logged event and exposes them through the LogEvent accessors it
 * overrides. The constructor stores seven values, and each getter returns its field as is. equals
 * reads the other side through LogEvent getters, so it can match any LogEvent that reports the
 * same seven values. hashCode folds the same seven values in the same order. toString joins
 * runtime-built text segments with each value in declaration order.
 */
package app.logging;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Instances cannot be reassigned field by field because every field is final, but the byte array
 * and networkInfo are referenced objects whose contents are not frozen here.
 */
public final class AutoLogEvent extends LogEvent {

    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * Kept by reference, so changing the array after construction changes what equals, hashCode
     * and toString see for this event.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkInfo2 networkInfo;

    /**
     * Assigns each argument unchanged with no validation or copying; any argument marked Nullable
     * may be null, and equals and hashCode below handle that case.
     */
    public AutoLogEvent(long eventTimeMs, @Nullable Integer eventCode, long eventUptimeMs,
                 @Nullable byte[] sourceExtension, @Nullable String sourceExtensionJsonProto3,
                 long timezoneOffsetSeconds, @Nullable NetworkInfo2 networkInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkInfo = networkInfo;
    }

    @Override
    @Nullable
    public final Integer getEventCode() {
        return eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    @Nullable
    public final NetworkInfo2 getNetworkInfo() {
        return networkInfo;
    }

    @Override
    @Nullable
    public final byte[] getSourceExtension() {
        // Returns the stored array itself rather than a copy, so a caller writing into it alters
        // this event's equality and hash.
        return sourceExtension;
    }

    @Override
    @Nullable
    public final String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof LogEvent) {
            LogEvent that = (LogEvent)o;
            // Longs are compared with ==, and each nullable object field is treated as equal to
            // the other side only when both are null or equals holds, which avoids a
            // NullPointerException on null fields.
            return this.eventTimeMs == that.getEventTimeMs()
                    && (this.eventCode == null ? that.getEventCode() == null : this.eventCode.equals(that.getEventCode()))
                    && this.eventUptimeMs == that.getEventUptimeMs()
                    && Arrays.equals(this.sourceExtension, o instanceof AutoLogEvent ? ((AutoLogEvent)o).sourceExtension : that.getSourceExtension())
                    && (this.sourceExtensionJsonProto3 == null
                    ? that.getSourceExtensionJsonProto3() == null : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
                    && this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds()
                    && (this.networkInfo == null ? that.getNetworkInfo() == null : this.networkInfo.equals(that.getNetworkInfo()));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int as (int)(value ^ value >>> 32), mixing the high and low
        // halves. For example eventTimeMs = 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003,
        // which casts to 3; then hash = 1 * 1000003 = 1000003, and 1000003 ^ 3 = 1000000.
        long value = this.eventTimeMs;
        int hash = 1;
        // Every field step first multiplies by 1000003 and then XORs in that field's hash, so the
        // result depends on field order; int overflow simply wraps.
        hash *= 1000003;
        hash ^= (int)(value ^ value >>> 32);
        hash *= 1000003;
        // A null eventCode contributes 0, matching equals, which treats two nulls as equal.
        hash ^= this.eventCode == null ? 0 : this.eventCode.hashCode();
        hash *= 1000003;
        value = this.eventUptimeMs;
        hash ^= (int)(value ^ value >>> 32);
        hash *= 1000003;
        // Arrays.hashCode hashes the byte contents and returns 0 for a null array, consistent with
        // the content comparison in equals.
        hash ^= Arrays.hashCode(this.sourceExtension);
        hash *= 1000003;
        hash ^= this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode();
        hash *= 1000003;
        value = this.timezoneOffsetSeconds;
        hash ^= (int)(value ^ value >>> 32);
        hash *= 1000003;
        hash ^= this.networkInfo == null ? 0 : this.networkInfo.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // The result is built as a fixed text segment followed by eventTimeMs, then a segment and
        // value for each remaining field in declaration order, and finally a one-character
        // segment. Every segment is rebuilt from its char array on every call.
        char[] cs = new char[21];
        cs[3] = (char) (0xfffffeab ^ 0xfffffeee);
        cs[18] = (char) (cs[3] ^ 8);
        cs[1] = (char) (cs[18] ^ 0x22);
        cs[10] = (char) (cs[3] ^ 0x33);
        cs[6] = (char) (cs[1] ^ 1);
        cs[11] = (char) (cs[18] ^ 0x28);
        cs[19] = (char) (cs[10] ^ 5);
        cs[2] = (char) (cs[1] ^ 8);
        cs[17] = (char) (cs[11] ^ 0);
        cs[14] = (char) (cs[6] ^ 0x3a);
        cs[13] = (char) (cs[17] ^ 0x11);
        cs[7] = (char) (cs[13] ^ 0);
        cs[8] = (char) (cs[17] ^ 0x1e);
        cs[0] = (char) (cs[8] ^ 0x37);
        cs[9] = (char) (cs[18] ^ 0x28);
        cs[5] = (char) (cs[18] ^ 0x28);
        cs[4] = (char) (cs[10] ^ 0);
        cs[15] = (char) (cs[2] ^ 0xe);
        cs[20] = (char) (cs[3] ^ 0x78);
        cs[12] = (char) (cs[9] ^ 0xb);
        cs[16] = (char) (cs[2] ^ 0xa);
        // intern returns the pooled String instance, so repeated calls reuse one shared copy of
        // each segment.
        String s = new String(cs).intern();
        StringBuilder builder = new StringBuilder(s).append(eventTimeMs);
        char[] cs1 = new char[12];
        cs1[7] = (char) (0x471c ^ 0x475f);
        cs1[11] = (char) (cs1[7] ^ 0x7e);
        cs1[9] = (char) (cs1[11] ^ 0x59);
        cs1[5] = (char) (cs1[11] ^ 0x53);
        cs1[6] = (char) (cs1[11] ^ 0x49);
        cs1[10] = (char) (cs1[5] ^ 0xb);
        cs1[8] = (char) (cs1[11] ^ 0x52);
        cs1[0] = (char) (cs1[9] ^ 0x48);
        cs1[3] = (char) (cs1[10] ^ 0x13);
        cs1[4] = (char) (cs1[6] ^ 0x11);
        cs1[2] = (char) (cs1[10] ^ 0);
        cs1[1] = (char) (cs1[11] ^ 0x1d);
        // StringBuilder.append writes the text null when eventCode is null, so toString never
        // throws on null fields.
        StringBuilder builder1 = builder.append(new String(cs1).intern()).append(eventCode);
        char[] cs2 = new char[16];
        cs2[0] = (char) (0xffffc864 ^ 0xffffc848);
        cs2[2] = (char) (cs2[0] ^ 0x49);
        cs2[5] = (char) (cs2[0] ^ 0x42);
        cs2[13] = (char) (cs2[0] ^ 0x61);
        cs2[6] = (char) (cs2[2] ^ 0x11);
        cs2[4] = (char) (cs2[13] ^ 0x28);
        cs2[10] = (char) (cs2[2] ^ 0xc);
        cs2[9] = (char) (cs2[6] ^ 0);
        cs2[8] = (char) (cs2[5] ^ 0x1e);
        cs2[1] = (char) (cs2[6] ^ 0x54);
        cs2[11] = (char) (cs2[13] ^ 0x20);
        cs2[14] = (char) (cs2[10] ^ 0x1a);
        cs2[7] = (char) (cs2[5] ^ 0x3b);
        cs2[15] = (char) (cs2[13] ^ 0x70);
        cs2[3] = (char) (cs2[1] ^ 0x56);
        cs2[12] = (char) (cs2[2] ^ 0);
        StringBuilder builder2 = builder1.append(new String(cs2).intern()).append(eventUptimeMs);
        char[] cs3 = new char[18];
        cs3[7] = (char) (0xffffbfc6 ^ 0xffffbfa3);
        cs3[13] = (char) (cs3[7] ^ 0x16);
        cs3[11] = (char) (cs3[13] ^ 0x16);
        cs3[14] = (char) (cs3[13] ^ 0x1a);
        cs3[1] = (char) (cs3[7] ^ 0x45);
        cs3[0] = (char) (cs3[13] ^ 0x5f);
        cs3[17] = (char) (cs3[1] ^ 0x1d);
        cs3[2] = (char) (cs3[7] ^ 0x16);
        cs3[15] = (char) (cs3[2] ^ 0x1c);
        cs3[16] = (char) (cs3[7] ^ 0xb);
        cs3[9] = (char) (cs3[7] ^ 0x1d);
        cs3[6] = (char) (cs3[17] ^ 0x5e);
        cs3[5] = (char) (cs3[2] ^ 1);
        cs3[10] = (char) (cs3[9] ^ 0xc);
        cs3[3] = (char) (cs3[17] ^ 0x52);
        cs3[8] = (char) (cs3[1] ^ 0x65);
        cs3[12] = (char) (cs3[3] ^ 1);
        cs3[4] = (char) (cs3[0] ^ 0x59);
        // Arrays.toString renders the bytes as signed decimals in brackets, or the text null for a
        // null array.
        StringBuilder builder3 = builder2.append(new String(cs3).intern()).append(Arrays.toString(sourceExtension));
        char[] cs4 = new char[28];
        cs4[27] = (char) (0x7a57 ^ 0x7a6a);
        cs4[0] = (char) (cs4[27] ^ 0x11);
        cs4[7] = (char) (cs4[0] ^ 0x49);
        cs4[10] = (char) (cs4[27] ^ 0x49);
        cs4[12] = (char) (cs4[7] ^ 0xb);
        cs4[9] = (char) (cs4[12] ^ 0x16);
        cs4[25] = (char) (cs4[7] ^ 0xa);
        cs4[24] = (char) (cs4[9] ^ 0xc);
        cs4[13] = (char) (cs4[24] ^ 7);
        cs4[19] = (char) (cs4[10] ^ 0x1b);
        cs4[6] = (char) (cs4[27] ^ 0x5e);
        cs4[18] = (char) (cs4[10] ^ 7);
        cs4[20] = (char) (cs4[12] ^ 0);
        cs4[17] = (char) (cs4[6] ^ 0x29);
        cs4[26] = (char) (cs4[20] ^ 0x5d);
        cs4[2] = (char) (cs4[27] ^ 0x4e);
        cs4[23] = (char) (cs4[0] ^ 0x43);
        cs4[4] = (char) (cs4[27] ^ 0x48);
        cs4[1] = (char) (cs4[20] ^ 0x4e);
        cs4[8] = (char) (cs4[1] ^ 0x65);
        cs4[5] = (char) (cs4[12] ^ 0x1c);
        cs4[11] = (char) (cs4[6] ^ 6);
        cs4[3] = (char) (cs4[0] ^ 0x43);
        cs4[15] = (char) (cs4[13] ^ 0x1c);
        cs4[16] = (char) (cs4[1] ^ 0x4e);
        cs4[21] = (char) (cs4[27] ^ 0x6d);
        cs4[14] = (char) (cs4[16] ^ 7);
        cs4[22] = (char) (cs4[25] ^ 0x1d);
        StringBuilder builder4 = builder3.append(new String(cs4).intern()).append(sourceExtensionJsonProto3);
        char[] cs5 = new char[24];
        cs5[2] = (char) (0xffffd919 ^ 0xffffd96d);
        cs5[21] = (char) (cs5[2] ^ 0x10);
        cs5[8] = (char) (cs5[2] ^ 0x1a);
        cs5[1] = (char) (cs5[2] ^ 0x54);
        cs5[13] = (char) (cs5[1] ^ 0x53);
        cs5[5] = (char) (cs5[1] ^ 0x45);
        cs5[17] = (char) (cs5[1] ^ 0x45);
        cs5[0] = (char) (cs5[13] ^ 0x5f);
        cs5[7] = (char) (cs5[2] ^ 0x1b);
        cs5[4] = (char) (cs5[8] ^ 3);
        cs5[12] = (char) (cs5[1] ^ 0x46);
        cs5[10] = (char) (cs5[0] ^ 0x63);
        cs5[14] = (char) (cs5[1] ^ 0x45);
        cs5[23] = (char) (cs5[7] ^ 0x52);
        cs5[3] = (char) (cs5[17] ^ 0xc);
        cs5[18] = (char) (cs5[1] ^ 0x43);
        cs5[9] = (char) (cs5[13] ^ 0x16);
        cs5[6] = (char) (cs5[10] ^ 0x35);
        cs5[19] = (char) (cs5[9] ^ 0xa);
        cs5[16] = (char) (cs5[9] ^ 0x36);
        cs5[15] = (char) (cs5[16] ^ 0x27);
        cs5[11] = (char) (cs5[19] ^ 9);
        cs5[22] = (char) (cs5[0] ^ 0x5f);
        cs5[20] = (char) (cs5[19] ^ 1);
        StringBuilder builder5 = builder4.append(new String(cs5).intern()).append(timezoneOffsetSeconds);
        char[] cs6 = new char[24];
        cs6[1] = (char) (0x47a8 ^ 0x4788);
        cs6[11] = (char) (cs6[1] ^ 0x4e);
        cs6[4] = (char) (cs6[11] ^ 0x1a);
        cs6[14] = (char) (cs6[1] ^ 0x43);
        cs6[15] = (char) (cs6[14] ^ 0x17);
        cs6[12] = (char) (cs6[11] ^ 0);
        cs6[7] = (char) (cs6[14] ^ 0x11);
        cs6[18] = (char) (cs6[11] ^ 0);
        cs6[13] = (char) (cs6[4] ^ 0x11);
        cs6[10] = (char) (cs6[18] ^ 1);
        cs6[19] = (char) (cs6[1] ^ 0x69);
        cs6[17] = (char) (cs6[11] ^ 1);
        cs6[16] = (char) (cs6[18] ^ 7);
        cs6[21] = (char) (cs6[19] ^ 0x2f);
        cs6[20] = (char) (cs6[17] ^ 1);
        cs6[23] = (char) (cs6[1] ^ 0x1d);
        cs6[5] = (char) (cs6[16] ^ 0x1e);
        cs6[8] = (char) (cs6[11] ^ 5);
        cs6[22] = (char) (cs6[10] ^ 0);
        cs6[2] = (char) (cs6[7] ^ 0x1c);
        cs6[3] = (char) (cs6[7] ^ 0x17);
        cs6[9] = (char) (cs6[3] ^ 0x26);
        cs6[0] = (char) (cs6[22] ^ 0x43);
        cs6[6] = (char) (cs6[16] ^ 6);
        // networkInfo is appended through its own toString, or as null when absent.
        StringBuilder builder6 = builder5.append(new String(cs6).intern()).append(networkInfo);
        // A single character built the same way ends the string.
        char[] cs7 = {(char) (0xfffffcd1 ^ 0xfffffcac)};
        return builder6.append(new String(cs7).intern()).toString();
    }
}
