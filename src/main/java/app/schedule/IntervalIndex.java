/*
 * Pairs a Timeline with a map from SlotKey to Interval as an IndexView value with final fields.
 * The constructor rejects a null timeline or a null map with NullPointerException and checks the
 * timeline first, so both fields are non-null in every constructed instance. Equality and hashing
 * combine both fields. toString prints them between label texts built at runtime from char arrays.
 */
package app.schedule;

import java.util.Map;
import slot.SlotKey;
import timeline.Timeline;

/**
 * An {@code IndexView} holding a {@code Timeline} and a map of
 * {@code Interval}s keyed by {@code SlotKey}.
 *
 * @see IndexView
 */
public final class IntervalIndex extends IndexView
{

    /**
     * Named timeline here, but it arrives as the constructor's source argument and is returned by
     * getSource.
     */
    public final Timeline timeline;
    /**
     * The caller's map is stored by reference, not copied, so later edits to it show through
     * getEntries, equals and hashCode.
     */
    public final Map<SlotKey, Interval> entries;

    public IntervalIndex(Timeline source, Map<SlotKey, Interval> entries)
    {
        // Checked before any field is assigned, so a null source fails without reaching the
        // entries check; when both are null, the exception comes from this branch.
        if (source == null) {
            // Message characters come from one XOR constant and from earlier elements, so these
            // assignments must stay in this order.
            char[] chars = new char[10];
            chars[4] = (char) (0x74a9 ^ 0x7489);
            chars[2] = (char) (chars[4] ^ 0x4c);
            chars[7] = (char) (chars[4] ^ 0x4f);
            chars[9] = (char) (chars[4] ^ 0x4b);
            chars[5] = (char) (chars[2] ^ 0xf);
            chars[8] = (char) (chars[9] ^ 8);
            chars[0] = (char) (chars[2] ^ 0x22);
            chars[3] = (char) (chars[9] ^ 7);
            chars[6] = (char) (chars[5] ^ 0xf);
            chars[1] = (char) (chars[0] ^ 0x3b);
            throw new NullPointerException(new String(chars).intern());
        }
        this.timeline = source;
        // Runs only after timeline is set; a null map still aborts construction, so no instance is
        // created with a null field.
        if (entries == null) {
            char[] chars = new char[11];
            chars[5] = (char) (0xffffe693 ^ 0xffffe6e5);
            chars[10] = (char) (chars[5] ^ 5);
            chars[4] = (char) (chars[5] ^ 0x56);
            chars[6] = (char) (chars[4] ^ 0x41);
            chars[2] = (char) (chars[6] ^ 0xd);
            chars[7] = (char) (chars[2] ^ 0);
            chars[9] = (char) (chars[7] ^ 9);
            chars[1] = (char) (chars[4] ^ 0x55);
            chars[0] = (char) (chars[1] ^ 0x3b);
            chars[8] = (char) (chars[1] ^ 0);
            chars[3] = (char) (chars[4] ^ 0x4c);
            throw new NullPointerException(new String(chars).intern());
        }
        this.entries = entries;
    }

    @Override
    public final Timeline getSource() {
        return timeline;
    }

    @Override
    public final Map<SlotKey, Interval> getEntries() {
        return entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any IndexView counts and is compared through getSource and getEntries; map equality is
        // entry-wise, so two different map classes holding the same mappings compare equal.
        if (obj instanceof IndexView) {
            IndexView other = (IndexView) obj;
            return (timeline.equals(other.getSource())) && (entries.equals(other.getEntries()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int timelineHash = timeline.hashCode();
        // Mixes the timeline hash with 1000003 before the multiply; with a timeline hash of 0 and
        // an empty map, whose hash is 0, the result is 1000003 * 1000003 wrapped to an int, which
        // is -721379959.
        int result = 1000003 * (timelineHash ^ 1000003);
        // The map's hash is XORed in last, so instances with equal timelines and equal maps hash
        // alike.
        result = result ^ entries.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The prefix, separator and suffix are each filled from a constant and from earlier
        // elements, so the order of assignments in each block matters.
        char[] prefix = new char[22];
        prefix[8] = (char) (0x23a9 ^ 0x23db);
        prefix[0] = (char) (prefix[8] ^ 0x21);
        prefix[18] = (char) (prefix[8] ^ 0x1d);
        prefix[15] = (char) (prefix[8] ^ 9);
        prefix[11] = (char) (prefix[0] ^ 0x3d);
        prefix[4] = (char) (prefix[8] ^ 0x16);
        prefix[20] = (char) (prefix[0] ^ 0x38);
        prefix[3] = (char) (prefix[20] ^ 0xe);
        prefix[10] = (char) (prefix[15] ^ 0x14);
        prefix[19] = (char) (prefix[8] ^ 0x11);
        prefix[14] = (char) (prefix[3] ^ 2);
        prefix[6] = (char) (prefix[20] ^ 7);
        prefix[1] = (char) (prefix[0] ^ 0x30);
        prefix[2] = (char) (prefix[0] ^ 0x3b);
        prefix[16] = (char) (prefix[10] ^ 0xc);
        prefix[9] = (char) (prefix[11] ^ 0x2d);
        prefix[13] = (char) (prefix[4] ^ 0xd);
        prefix[7] = (char) (prefix[3] ^ 0);
        prefix[17] = (char) (prefix[16] ^ 0xf);
        prefix[21] = (char) (prefix[13] ^ 0x54);
        prefix[12] = (char) (prefix[6] ^ 0xa);
        prefix[5] = (char) (prefix[10] ^ 0x1a);

        char[] separator = new char[9];
        separator[0] = (char) (0xffffc37b ^ 0xffffc357);
        separator[2] = (char) (separator[0] ^ 0x5a);
        separator[7] = (char) (separator[0] ^ 0x5f);
        separator[3] = (char) (separator[0] ^ 0x4d);
        separator[8] = (char) (separator[3] ^ 0x5c);
        separator[6] = (char) (separator[0] ^ 0x49);
        separator[4] = (char) (separator[6] ^ 9);
        separator[1] = (char) (separator[2] ^ 0x56);
        separator[5] = (char) (separator[4] ^ 0x19);

        char[] suffix = {(char) (0xffffd3de ^ 0xffffd3a3)};

        // Prints the prefix, the timeline's toString, the separator, the map's toString and the
        // suffix, in that order.
        return new StringBuilder(new String(prefix).intern())
                .append(timeline)
                .append(new String(separator).intern())
                .append(entries)
                .append(new String(suffix).intern())
                .toString();
    }

}
