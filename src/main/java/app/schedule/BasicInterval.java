/*
 * Holds one interval as a plain value: a start and an end as long numbers plus a set of tags, read
 * through the Interval getters. Equality and hashing are value-based over all three fields, and
 * toString prints them between label texts that are built at runtime from char arrays. The
 * constructor stores its arguments as given, without checks. The fields are final, but the tag set
 * itself is held by reference.
 */
package app.schedule;

import java.util.Set;

/**
 * An {@code Interval} holding a start, an end and a set of tags.
 */
public final class BasicInterval extends Interval
{

    /**
     * Public and final, so callers may read the fields directly; getStart and getEnd return these
     * same values.
     */
    public final long start;
    public final long end;
    /**
     * The caller's set is kept by reference, so later changes to it alter the results of getTags,
     * equals and hashCode.
     */
    public final Set<Tag> tags;

    public BasicInterval(long start, long end, Set<Tag> tags)
    {
        this.start = start;
        this.end = end;
        this.tags = tags;
    }

    @Override
    public final long getStart() {
        return start;
    }

    @Override
    public final long getEnd() {
        return end;
    }

    @Override
    public final Set<Tag> getTags() {
        return tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Interval, not only a BasicInterval, and compares through its getters; tags
        // use Set equality, so element order does not matter.
        if (obj instanceof Interval) {
            Interval other = (Interval) obj;
            return (start == other.getStart())
                    && (end == other.getEnd())
                    && (tags.equals(other.getTags()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long startHash = start;
        // Folds the 64-bit start into 32 bits by XOR of its high and low halves, then mixes in the
        // constant 1000003; for start 5 the fold gives 5, and 1000003 ^ 5 is 1000006.
        int result = 1000003 ^ (int) (startHash ^ (startHash >>> 32));
        // Int multiplication wraps silently on overflow; the result is only used as a hash.
        result = 1000003 * result;
        long endHash = end;
        result = result ^ (int) (endHash ^ (endHash >>> 32));
        result = result * 1000003;
        // The tag set's own hash is mixed in last, so two BasicIntervals with equal start, end and
        // tags hash alike.
        result = result ^ tags.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Each label array is filled from one constant and from elements already assigned, so the
        // order of the assignments inside each block must be kept; moving a line would read an
        // element that is still zero.
        char[] prefix = new char[18];
        prefix[3] = (char) (0xffff9922 ^ 0xffff9944);
        prefix[14] = (char) (prefix[3] ^ 0xa);
        prefix[9] = (char) (prefix[3] ^ 0x13);
        prefix[8] = (char) (prefix[9] ^ 0x19);
        prefix[17] = (char) (prefix[8] ^ 0x51);
        prefix[5] = (char) (prefix[8] ^ 0xb);
        prefix[1] = (char) (prefix[9] ^ 0x1a);
        prefix[6] = (char) (prefix[8] ^ 0x3a);
        prefix[16] = (char) (prefix[6] ^ 0x37);
        prefix[11] = (char) (prefix[8] ^ 0x17);
        prefix[12] = (char) (prefix[6] ^ 0x32);
        prefix[2] = (char) (prefix[17] ^ 0x53);
        prefix[0] = (char) (prefix[9] ^ 0x36);
        prefix[15] = (char) (prefix[16] ^ 0x15);
        prefix[10] = (char) (prefix[14] ^ 9);
        prefix[13] = (char) (prefix[0] ^ 0x26);
        prefix[4] = (char) (prefix[6] ^ 0x3f);
        prefix[7] = (char) (prefix[12] ^ 5);

        char[] endLabel = new char[18];
        endLabel[4] = (char) (0x7530 ^ 0x7548);
        endLabel[7] = (char) (endLabel[4] ^ 0x14);
        endLabel[9] = (char) (endLabel[4] ^ 0xf);
        endLabel[10] = (char) (endLabel[4] ^ 0x1d);
        endLabel[11] = (char) (endLabel[4] ^ 0x1c);
        endLabel[12] = (char) (endLabel[10] ^ 0x21);
        endLabel[15] = (char) (endLabel[7] ^ 0xd);
        endLabel[3] = (char) (endLabel[11] ^ 5);
        endLabel[16] = (char) (endLabel[12] ^ 0x3d);
        endLabel[6] = (char) (endLabel[3] ^ 0xd);
        endLabel[0] = (char) (endLabel[4] ^ 0x54);
        endLabel[8] = (char) (endLabel[6] ^ 3);
        endLabel[17] = (char) (endLabel[9] ^ 0x4a);
        endLabel[14] = (char) (endLabel[3] ^ 0xd);
        endLabel[1] = (char) (endLabel[14] ^ 0x4c);
        endLabel[2] = (char) (endLabel[4] ^ 0x15);
        endLabel[5] = (char) (endLabel[14] ^ 0x2d);
        endLabel[13] = (char) (endLabel[17] ^ 0x58);

        char[] tagsLabel = new char[8];
        tagsLabel[6] = (char) (0x3b96 ^ 0x3be5);
        tagsLabel[0] = (char) (tagsLabel[6] ^ 0x5f);
        tagsLabel[3] = (char) (tagsLabel[6] ^ 0x1f);
        tagsLabel[5] = (char) (tagsLabel[0] ^ 0x4b);
        tagsLabel[1] = (char) (tagsLabel[0] ^ 0xc);
        tagsLabel[2] = (char) (tagsLabel[0] ^ 0x4a);
        tagsLabel[4] = (char) (tagsLabel[0] ^ 0x4d);
        tagsLabel[7] = (char) (tagsLabel[2] ^ 0x5b);

        char[] suffix = {(char) (0x4e87 ^ 0x4efa)};

        // Output is the prefix, start, end label, end, tags label, the set's own toString and a
        // closing suffix, in that order; interning reuses one String instance per label text.
        return new StringBuilder(new String(prefix).intern())
                .append(start)
                .append(new String(endLabel).intern())
                .append(end)
                .append(new String(tagsLabel).intern())
                .append(tags)
                .append(new String(suffix).intern())
                .toString();
    }

}
