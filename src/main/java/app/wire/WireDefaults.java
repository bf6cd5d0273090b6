/*
 * Holds shared constants and small adapters. Five ByteTag constants are created once in the static
 * block, each from a string built at run time and paired with the value 1, and PENDING aliases the
 * second of them. Two BooleanState objects give one shared false value and one shared true value.
 * The instance also serves as a protobuf enum map for NullValue and as a FieldReader. The unwrap
 * helper swaps a StateWrapper for its inner state.
 */
package app.wire;

import com.google.protobuf.Internal;
import com.google.protobuf.NullValue;

import app.config.ByteTag;

import app.concurrency.BooleanState;
import app.concurrency.InnerState;
import app.concurrency.StateWrapper;

import app.locale.LocaleLazyInitializer;

import app.access.FieldReader;

public final class WireDefaults
        implements Internal.EnumLiteMap<NullValue>, FieldReader {

    public static WireDefaults instance;

    public static final ByteTag tagA;
    public static final ByteTag tagB;
    public static final ByteTag tagC;
    public static final ByteTag tagD;
    public static final ByteTag tagE;

    public static final BooleanState falseValue;
    public static final BooleanState trueValue;

    // Returns the wrapped state when the value is a non-empty wrapper, otherwise the value itself.
    public static final Object unwrap(Object value)
    {
        StateWrapper wrapper = null;
        if (value instanceof StateWrapper) {
            wrapper = (StateWrapper) value;
        }
        if (wrapper != null) {
            InnerState inner = wrapper.inner;
            if (inner != null) {
                value = inner;
            }
        }
        return value;
    }

    static {
        // Each tag string is built by an XOR chain in which every entry depends on one set before
        // it. The strings are interned before being wrapped.
        char[] tagAChars = new char[18];
        tagAChars[6] = (char) (0x3074 ^ 0x3020);
        tagAChars[5] = (char) (tagAChars[6] ^ 0x11);
        tagAChars[2] = (char) (tagAChars[5] ^ 8);
        tagAChars[1] = (char) (tagAChars[6] ^ 0x1b);
        tagAChars[3] = (char) (tagAChars[2] ^ 0x1d);
        tagAChars[11] = (char) (tagAChars[2] ^ 0xc);
        tagAChars[12] = (char) (tagAChars[5] ^ 9);
        tagAChars[15] = (char) (tagAChars[12] ^ 0xd);
        tagAChars[14] = (char) (tagAChars[2] ^ 8);
        tagAChars[8] = (char) (tagAChars[11] ^ 0xf);
        tagAChars[9] = (char) (tagAChars[1] ^ 8);
        tagAChars[4] = (char) (tagAChars[8] ^ 2);
        tagAChars[13] = (char) (tagAChars[14] ^ 0x17);
        tagAChars[10] = (char) (tagAChars[3] ^ 0xf);
        tagAChars[7] = (char) (tagAChars[8] ^ 7);
        tagAChars[17] = (char) (tagAChars[13] ^ 0xb);
        tagAChars[16] = (char) (tagAChars[15] ^ 5);
        tagAChars[0] = (char) (tagAChars[15] ^ 2);
        String tag = new String(tagAChars).intern();
        // All five tags are created with the same second argument, 1, and differ only in their
        // strings.
        tagA = new ByteTag(tag, 1);

        // The second tag's string is 27 characters long. PENDING below ends up referring to this
        // ByteTag.
        char[] tagBChars = new char[27];
        tagBChars[4] = (char) (0xffffd669 ^ 0xffffd625);
        tagBChars[1] = (char) (tagBChars[4] ^ 3);
        tagBChars[24] = (char) (tagBChars[4] ^ 0x1e);
        tagBChars[14] = (char) (tagBChars[24] ^ 6);
        tagBChars[8] = (char) (tagBChars[24] ^ 0x1c);
        tagBChars[7] = (char) (tagBChars[14] ^ 0x1d);
        tagBChars[3] = (char) (tagBChars[8] ^ 0x1e);
        tagBChars[21] = (char) (tagBChars[8] ^ 7);
        tagBChars[12] = (char) (tagBChars[8] ^ 0xf);
        tagBChars[13] = (char) (tagBChars[4] ^ 5);
        tagBChars[23] = (char) (tagBChars[21] ^ 0xd);
        tagBChars[0] = (char) (tagBChars[21] ^ 0xa);
        tagBChars[9] = (char) (tagBChars[13] ^ 0xe);
        tagBChars[26] = (char) (tagBChars[3] ^ 0x1e);
        tagBChars[17] = (char) (tagBChars[26] ^ 9);
        tagBChars[20] = (char) (tagBChars[17] ^ 0xf);
        tagBChars[2] = (char) (tagBChars[3] ^ 0x1d);
        tagBChars[10] = (char) (tagBChars[3] ^ 0xf);
        tagBChars[15] = (char) (tagBChars[13] ^ 0);
        tagBChars[18] = (char) (tagBChars[20] ^ 0x17);
        tagBChars[22] = (char) (tagBChars[2] ^ 1);
        tagBChars[16] = (char) (tagBChars[15] ^ 7);
        tagBChars[19] = (char) (tagBChars[8] ^ 0xd);
        tagBChars[25] = (char) (tagBChars[7] ^ 0xc);
        tagBChars[6] = (char) (tagBChars[12] ^ 0x15);
        tagBChars[11] = (char) (tagBChars[10] ^ 8);
        tagBChars[5] = (char) (tagBChars[20] ^ 0xd);
        String tag2 = new String(tagBChars).intern();
        tagB = new ByteTag(tag2, 1);

        // The third tag uses the same ordered construction with 16 characters.
        char[] tagCChars = new char[16];
        tagCChars[15] = (char) (0xffffaf9f ^ 0xffffafc6);
        tagCChars[3] = (char) (tagCChars[15] ^ 9);
        tagCChars[6] = (char) (tagCChars[3] ^ 4);
        tagCChars[13] = (char) (tagCChars[6] ^ 0);
        tagCChars[8] = (char) (tagCChars[3] ^ 0x1e);
        tagCChars[0] = (char) (tagCChars[6] ^ 0x17);
        tagCChars[2] = (char) (tagCChars[0] ^ 0xe);
        tagCChars[10] = (char) (tagCChars[8] ^ 0x11);
        tagCChars[5] = (char) (tagCChars[13] ^ 0x11);
        tagCChars[1] = (char) (tagCChars[6] ^ 0x1b);
        tagCChars[4] = (char) (tagCChars[13] ^ 0x18);
        tagCChars[7] = (char) (tagCChars[4] ^ 5);
        tagCChars[9] = (char) (tagCChars[7] ^ 0xe);
        tagCChars[12] = (char) (tagCChars[10] ^ 0x1a);
        tagCChars[11] = (char) (tagCChars[1] ^ 0x1d);
        tagCChars[14] = (char) (tagCChars[15] ^ 0xb);
        String tag3 = new String(tagCChars).intern();
        tagC = new ByteTag(tag3, 1);

        // The fourth tag uses the same ordered construction with 18 characters.
        char[] tagDChars = new char[18];
        tagDChars[15] = (char) (0xffffa09d ^ 0xffffa0de);
        tagDChars[14] = (char) (tagDChars[15] ^ 0xd);
        tagDChars[17] = (char) (tagDChars[15] ^ 0xf);
        tagDChars[10] = (char) (tagDChars[15] ^ 0xc);
        tagDChars[2] = (char) (tagDChars[14] ^ 1);
        tagDChars[4] = (char) (tagDChars[14] ^ 2);
        tagDChars[8] = (char) (tagDChars[2] ^ 0x10);
        tagDChars[11] = (char) (tagDChars[15] ^ 0x1c);
        tagDChars[7] = (char) (tagDChars[14] ^ 0xb);
        tagDChars[5] = (char) (tagDChars[10] ^ 0xe);
        tagDChars[6] = (char) (tagDChars[10] ^ 0x1b);
        tagDChars[12] = (char) (tagDChars[17] ^ 0xf);
        tagDChars[0] = (char) (tagDChars[5] ^ 0x15);
        tagDChars[3] = (char) (tagDChars[8] ^ 0);
        tagDChars[13] = (char) (tagDChars[17] ^ 0xd);
        tagDChars[16] = (char) (tagDChars[5] ^ 4);
        tagDChars[1] = (char) (tagDChars[7] ^ 0xa);
        tagDChars[9] = (char) (tagDChars[17] ^ 0x18);
        String tag4 = new String(tagDChars).intern();
        tagD = new ByteTag(tag4, 1);

        // The fifth and shortest tag has 6 characters. Several of them are XORed from entry 4, so
        // entry 4 must be set first.
        char[] tagEChars = new char[6];
        tagEChars[4] = (char) (0x293f ^ 0x297a);
        tagEChars[2] = (char) (tagEChars[4] ^ 4);
        tagEChars[1] = (char) (tagEChars[4] ^ 0);
        tagEChars[3] = (char) (tagEChars[4] ^ 9);
        tagEChars[5] = (char) (tagEChars[4] ^ 1);
        tagEChars[0] = (char) (tagEChars[3] ^ 0x1f);
        String tag5 = new String(tagEChars).intern();
        tagE = new ByteTag(tag5, 1);

        // The two BooleanState objects are created once here, so callers can compare against these
        // shared instances.
        falseValue = new BooleanState(false);
        trueValue = new BooleanState(true);
    }

    /**
     * The answer of makeCompletingOnce while the job still waits for its children: the second of
     * the five markers, in the order kotlinx.coroutines' JobSupport declares them.
     */
    public static final ByteTag PENDING = tagB;

    /**
     * Passes the number through to NullValue.forNumber unchanged.
     */
    @Override public NullValue findValueByNumber(int number) { return NullValue.forNumber(number); }

    /**
     * Returns the source's value field exactly as it stands, without calling anything on source.
     */
    @Override public Object read(LocaleLazyInitializer source) {
        return source.value;
    }
}
