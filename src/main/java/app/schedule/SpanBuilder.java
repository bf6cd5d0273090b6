/*
 * Collects the three values of an interval through public mutable fields and turns them into a
 * BasicInterval. build checks start, end and tags in that order and gathers a text fragment for
 * each one left null. If any were gathered, it throws IllegalStateException with those fragments
 * after a fixed message prefix. build does not clear the fields, so one builder can produce
 * several intervals, each from the values set at that moment.
 */
package app.schedule;

import java.util.Set;
import text.Joiner;

/**
 * A mutable builder for {@code BasicInterval} instances.
 * <p>
 * Building throws {@code IllegalStateException} while any of the
 * values is unset.
 */
public final class SpanBuilder
{

    /**
     * Boxed so that null can mean unset; build unboxes them only after the null checks.
     */
    public Long start;
    public Long end;
    /**
     * Passed to the built interval by reference, so the builder and every interval built from it
     * share one set.
     */
    public Set<Tag> tags;

    /**
     * Returns a new {@code BasicInterval} built from the values
     * previously set in this builder.
     */
    public final BasicInterval build()
    {
        // Accumulates fragments for unset fields; it starts as a 6-char fragment when start is
        // null and as a zero-length string otherwise, so it is never null.
        String missing;
        if (start == null) {
            char[] chars = new char[6];
            chars[4] = (char) (0x4e27 ^ 0x4e53);
            chars[5] = (char) (chars[4] ^ 0x15);
            chars[3] = (char) (chars[5] ^ 0xd);
            chars[0] = (char) (chars[3] ^ 0x4c);
            chars[1] = (char) (chars[5] ^ 5);
            chars[2] = (char) (chars[1] ^ 1);
            missing = new String(chars).intern();
        } else {
            missing = new String(new char[0]).intern();
        }
        if (end == null) {
            char[] chars = new char[16];
            chars[0] = (char) (0xffff8b5f ^ 0xffff8b7f);
            chars[3] = (char) (chars[0] ^ 0x58);
            chars[15] = (char) (chars[3] ^ 1);
            chars[12] = (char) (chars[15] ^ 0x1c);
            chars[4] = (char) (chars[3] ^ 0x39);
            chars[10] = (char) (chars[12] ^ 1);
            chars[9] = (char) (chars[3] ^ 0x1d);
            chars[11] = (char) (chars[15] ^ 0x3d);
            chars[7] = (char) (chars[15] ^ 0x16);
            chars[13] = (char) (chars[10] ^ 8);
            chars[6] = (char) (chars[3] ^ 0x14);
            chars[8] = (char) (chars[13] ^ 0x1b);
            chars[5] = (char) (chars[6] ^ 0);
            chars[2] = (char) (chars[9] ^ 4);
            chars[14] = (char) (chars[8] ^ 0x16);
            chars[1] = (char) (chars[0] ^ 0x4d);
            // The 16-char fragment for end is appended with plain concat, so with start and end
            // both unset, missing is 22 chars long.
            missing = missing.concat(new String(chars).intern());
        }
        if (tags == null) {
            char[] chars = new char[6];
            chars[4] = (char) (0x1266 ^ 0x1201);
            chars[1] = (char) (chars[4] ^ 1);
            chars[5] = (char) (chars[4] ^ 0x14);
            chars[3] = (char) (chars[1] ^ 7);
            chars[2] = (char) (chars[5] ^ 0x1f);
            chars[0] = (char) (chars[4] ^ 0x47);
            // The tags fragment is combined through Joiner.join with the text gathered so far,
            // rather than with concat.
            missing = Joiner.join(missing, new String(chars).intern());
        }
        // An unset start or an unset end always leaves a non-empty fragment here, so those cases
        // throw before the constructor call below unboxes the values.
        if (!missing.isEmpty()) {
            // A fixed 28-char message prefix, filled in order from one constant and from earlier
            // elements; missing is appended after it.
            char[] chars = new char[28];
            chars[14] = (char) (0xffffbaf8 ^ 0xffffba9d);
            chars[5] = (char) (chars[14] ^ 0xb);
            chars[9] = (char) (chars[5] ^ 0xb);
            chars[13] = (char) (chars[5] ^ 0x1c);
            chars[15] = (char) (chars[9] ^ 1);
            chars[8] = (char) (chars[9] ^ 0x17);
            chars[16] = (char) (chars[14] ^ 0x45);
            chars[11] = (char) (chars[15] ^ 0x11);
            chars[4] = (char) (chars[8] ^ 0x1b);
            chars[18] = (char) (chars[13] ^ 0);
            chars[1] = (char) (chars[11] ^ 0x1c);
            chars[21] = (char) (chars[16] ^ 0x45);
            chars[27] = (char) (chars[4] ^ 0x53);
            chars[12] = (char) (chars[14] ^ 0xc);
            chars[6] = (char) (chars[1] ^ 0xe);
            chars[19] = (char) (chars[16] ^ 0x4f);
            chars[17] = (char) (chars[9] ^ 0x15);
            chars[0] = (char) (chars[8] ^ 0x3f);
            chars[22] = (char) (chars[8] ^ 0);
            chars[25] = (char) (chars[6] ^ 2);
            chars[24] = (char) (chars[27] ^ 0x53);
            chars[7] = (char) (chars[9] ^ 0x45);
            chars[2] = (char) (chars[16] ^ 0x53);
            chars[26] = (char) (chars[13] ^ 1);
            chars[3] = (char) (chars[6] ^ 0x14);
            chars[10] = (char) (chars[9] ^ 0x14);
            chars[20] = (char) (chars[13] ^ 2);
            chars[23] = (char) (chars[6] ^ 0x13);
            throw new IllegalStateException(new String(chars).intern().concat(missing));
        }
        // Reached only when start and end are non-null, so unboxing them into the long parameters
        // cannot fail.
        return new BasicInterval(start, end, tags);
    }

}
