/*
 * Holds the values of one logging request, including the list of events it carries, and exposes
 * them through the LogRequest accessors it overrides. The constructor stores seven values and each
 * getter returns its field unchanged. equals compares against any LogRequest through its getters,
 * and hashCode folds the same seven values in the same order. toString joins runtime-built text
 * segments with each value, and the event list renders through each element's own toString.
 */
package app.logging;

import androidx.annotation.Nullable;

import java.util.List;

public final class AutoLogRequest extends LogRequest {

    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo2 clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    /**
     * The list is held by reference, not copied, so later changes to the caller's list show up in
     * the getter, equals, hashCode and toString.
     */
    public final List<LogEvent> logEvents;
    public final QosInfo qosTier;

    /**
     * logEvents is a raw List, so its elements are not checked to be LogEvent instances when
     * assigned to the typed field. Any Nullable argument may be null.
     */
    public AutoLogRequest(long requestTimeMs, long requestUptimeMs, @Nullable ClientInfo2 clientInfo,
                   @Nullable Integer logSource, @Nullable String logSourceName, @Nullable List logEvents,
                   @Nullable QosInfo qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    @Nullable
    public final ClientInfo2 getClientInfo() {
        return clientInfo;
    }

    @Override
    @Nullable
    public final List<LogEvent> getLogEvents() {
        // Returns the stored list itself; adding or removing elements through it changes this
        // request's equality and hash.
        return logEvents;
    }

    @Override
    @Nullable
    public final Integer getLogSource() {
        return logSource;
    }

    @Override
    @Nullable
    public final String getLogSourceName() {
        return logSourceName;
    }

    @Override
    public final long getRequestTimeMs() {
        return requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return requestUptimeMs;
    }

    @Override
    @Nullable
    public final QosInfo getQosTier() {
        return qosTier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LogRequest) {
            LogRequest that = (LogRequest)o;
            return this.requestTimeMs == that.getRequestTimeMs()
                    && this.requestUptimeMs == that.getRequestUptimeMs()
                    && (this.clientInfo == null ? that.getClientInfo() == null : this.clientInfo.equals(that.getClientInfo()))
                    && (this.logSource == null ? that.getLogSource() == null : this.logSource.equals(that.getLogSource()))
                    && (this.logSourceName == null ? that.getLogSourceName() == null : this.logSourceName.equals(that.getLogSourceName()))
                    && (this.logEvents == null ? that.getLogEvents() == null : this.logEvents.equals(that.getLogEvents()))
                    && (this.qosTier == null ? that.getQosTier() == null : this.qosTier.equals(that.getQosTier()));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as the event hash. For example
        // requestTimeMs = 5 folds to 5, giving 1000003 ^ 5 = 1000006 before requestUptimeMs is
        // mixed in.
        long value = this.requestTimeMs;
        int hash = 1;
        hash *= 1000003;
        hash ^= (int)(value ^ value >>> 32);
        // value is reused for the second long; it must be reassigned before the fold or
        // requestTimeMs would be hashed twice.
        value = this.requestUptimeMs;
        hash *= 1000003;
        hash ^= (int)(value ^ value >>> 32);
        hash *= 1000003;
        hash ^= this.clientInfo == null ? 0 : this.clientInfo.hashCode();
        hash *= 1000003;
        hash ^= this.logSource == null ? 0 : this.logSource.hashCode();
        hash *= 1000003;
        hash ^= this.logSourceName == null ? 0 : this.logSourceName.hashCode();
        hash *= 1000003;
        // List hashCode depends on element order and on each element's hashCode, so it matches the
        // ordered comparison in equals.
        hash ^= this.logEvents == null ? 0 : this.logEvents.hashCode();
        hash *= 1000003;
        hash ^= this.qosTier == null ? 0 : this.qosTier.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        char[] cs = new char[25];
        cs[10] = (char) (0xffff9c6e ^ 0xffff9c15);
        cs[9] = (char) (cs[10] ^ 0xf);
        cs[18] = (char) (cs[9] ^ 0x20);
        cs[3] = (char) (cs[10] ^ 0x29);
        cs[11] = (char) (cs[3] ^ 0x20);
        cs[14] = (char) (cs[18] ^ 0x21);
        cs[0] = (char) (cs[11] ^ 0x3e);
        cs[7] = (char) (cs[11] ^ 0x17);
        cs[12] = (char) (cs[14] ^ 0x10);
        cs[19] = (char) (cs[0] ^ 0x25);
        cs[21] = (char) (cs[12] ^ 0);
        cs[2] = (char) (cs[10] ^ 0x1c);
        cs[1] = (char) (cs[9] ^ 0x1b);
        cs[23] = (char) (cs[0] ^ 0x3f);
        cs[24] = (char) (cs[10] ^ 0x46);
        cs[5] = (char) (cs[1] ^ 0x1e);
        cs[17] = (char) (cs[24] ^ 0x49);
        cs[13] = (char) (cs[19] ^ 0x18);
        cs[20] = (char) (cs[7] ^ 8);
        cs[6] = (char) (cs[23] ^ 6);
        cs[8] = (char) (cs[20] ^ 0x1e);
        cs[15] = (char) (cs[17] ^ 0x11);
        cs[4] = (char) (cs[14] ^ 0x10);
        cs[22] = (char) (cs[18] ^ 0x19);
        cs[16] = (char) (cs[19] ^ 0x1a);
        String s = new String(cs).intern();
        StringBuilder builder = new StringBuilder(s).append(requestTimeMs);
        char[] cs1 = new char[18];
        cs1[13] = (char) (0xffffb0fe ^ 0xffffb093);
        cs1[14] = (char) (cs1[13] ^ 8);
        cs1[17] = (char) (cs1[14] ^ 0x58);
        cs1[11] = (char) (cs1[13] ^ 0x19);
        cs1[2] = (char) (cs1[17] ^ 0x4f);
        cs1[8] = (char) (cs1[14] ^ 0x11);
        cs1[12] = (char) (cs1[14] ^ 0xc);
        cs1[0] = (char) (cs1[17] ^ 0x11);
        cs1[16] = (char) (cs1[13] ^ 0x1e);
        cs1[15] = (char) (cs1[12] ^ 0x24);
        cs1[1] = (char) (cs1[13] ^ 0x4d);
        cs1[7] = (char) (cs1[8] ^ 7);
        cs1[4] = (char) (cs1[0] ^ 0x5d);
        cs1[6] = (char) (cs1[11] ^ 0x11);
        cs1[5] = (char) (cs1[15] ^ 0x38);
        cs1[9] = (char) (cs1[1] ^ 0x75);
        cs1[3] = (char) (cs1[16] ^ 0x16);
        cs1[10] = (char) (cs1[4] ^ 1);
        StringBuilder builder1 = builder.append(new String(cs1).intern()).append(requestUptimeMs);
        char[] cs2 = new char[13];
        cs2[7] = (char) (0xffffe651 ^ 0xffffe625);
        cs2[2] = (char) (cs2[7] ^ 0x17);
        cs2[6] = (char) (cs2[2] ^ 0xd);
        cs2[10] = (char) (cs2[6] ^ 8);
        cs2[5] = (char) (cs2[7] ^ 0x11);
        cs2[11] = (char) (cs2[5] ^ 0xa);
        cs2[9] = (char) (cs2[2] ^ 0xd);
        cs2[3] = (char) (cs2[6] ^ 2);
        cs2[12] = (char) (cs2[3] ^ 0x51);
        cs2[1] = (char) (cs2[3] ^ 0x4c);
        cs2[0] = (char) (cs2[6] ^ 0x42);
        cs2[8] = (char) (cs2[3] ^ 0x25);
        cs2[4] = (char) (cs2[10] ^ 0xf);
        StringBuilder builder2 = builder1.append(new String(cs2).intern()).append(clientInfo);
        char[] cs3 = new char[12];
        cs3[9] = (char) (0xffff8273 ^ 0xffff8210);
        cs3[0] = (char) (cs3[9] ^ 0x4f);
        cs3[10] = (char) (cs3[9] ^ 6);
        cs3[7] = (char) (cs3[10] ^ 0x10);
        cs3[8] = (char) (cs3[0] ^ 0x5e);
        cs3[4] = (char) (cs3[10] ^ 2);
        cs3[1] = (char) (cs3[8] ^ 0x52);
        cs3[3] = (char) (cs3[8] ^ 0x1d);
        cs3[2] = (char) (cs3[7] ^ 0x19);
        cs3[11] = (char) (cs3[1] ^ 0x1d);
        cs3[6] = (char) (cs3[4] ^ 8);
        cs3[5] = (char) (cs3[7] ^ 0x26);
        StringBuilder builder3 = builder2.append(new String(cs3).intern()).append(logSource);
        char[] cs4 = new char[16];
        cs4[10] = (char) (0xffffb121 ^ 0xffffb144);
        cs4[9] = (char) (cs4[10] ^ 6);
        cs4[8] = (char) (cs4[10] ^ 0x17);
        cs4[15] = (char) (cs4[10] ^ 0x58);
        cs4[11] = (char) (cs4[15] ^ 0x73);
        cs4[1] = (char) (cs4[8] ^ 0x52);
        cs4[4] = (char) (cs4[8] ^ 0x15);
        cs4[13] = (char) (cs4[9] ^ 0xe);
        cs4[7] = (char) (cs4[10] ^ 0x10);
        cs4[5] = (char) (cs4[13] ^ 0x3e);
        cs4[14] = (char) (cs4[7] ^ 0x10);
        cs4[3] = (char) (cs4[1] ^ 0x4f);
        cs4[6] = (char) (cs4[10] ^ 0xa);
        cs4[12] = (char) (cs4[6] ^ 0xe);
        cs4[2] = (char) (cs4[11] ^ 0x22);
        cs4[0] = (char) (cs4[3] ^ 0x43);
        StringBuilder builder4 = builder3.append(new String(cs4).intern()).append(logSourceName);
        char[] cs5 = new char[12];
        cs5[10] = (char) (0xffffd701 ^ 0xffffd772);
        cs5[0] = (char) (cs5[10] ^ 0x5f);
        cs5[6] = (char) (cs5[10] ^ 5);
        cs5[11] = (char) (cs5[6] ^ 0x4b);
        cs5[5] = (char) (cs5[6] ^ 0x33);
        cs5[7] = (char) (cs5[11] ^ 0x58);
        cs5[3] = (char) (cs5[10] ^ 0x1c);
        cs5[4] = (char) (cs5[7] ^ 2);
        cs5[8] = (char) (cs5[5] ^ 0x2b);
        cs5[1] = (char) (cs5[10] ^ 0x53);
        cs5[2] = (char) (cs5[3] ^ 3);
        cs5[9] = (char) (cs5[3] ^ 0x1b);
        // The list is appended through its own toString, which calls toString on every element, so
        // AutoLogEvent entries appear in full inside this output.
        StringBuilder builder5 = builder4.append(new String(cs5).intern()).append(logEvents);
        char[] cs6 = new char[10];
        cs6[6] = (char) (0xffffe6bb ^ 0xffffe6d2);
        cs6[7] = (char) (cs6[6] ^ 0xc);
        cs6[9] = (char) (cs6[7] ^ 0x58);
        cs6[0] = (char) (cs6[7] ^ 0x49);
        cs6[3] = (char) (cs6[0] ^ 0x43);
        cs6[8] = (char) (cs6[9] ^ 0x4f);
        cs6[5] = (char) (cs6[3] ^ 0x3b);
        cs6[4] = (char) (cs6[8] ^ 1);
        cs6[2] = (char) (cs6[5] ^ 0x25);
        cs6[1] = (char) (cs6[3] ^ 0x4f);
        StringBuilder builder6 = builder5.append(new String(cs6).intern()).append(qosTier);
        // A single character built the same way ends the string.
        char[] cs7 = {(char) (0xffff89f2 ^ 0xffff898f)};
        return builder6.append(new String(cs7).intern()).toString();
    }

    // Not usable: always throws.
    public AutoLogRequest() {
        // throw null raises a NullPointerException when the constructor is called.
        throw null;
    }
}
