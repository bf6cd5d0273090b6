/*
 * A Version that holds a fixed long. check() does nothing, and getValue() returns the stored
 * number. equals accepts any Version whose getValue matches after its check() has run.
 */
package app.binding;

public final class LongVersion extends Version {

    public final long value;

    public LongVersion(long value) {
        this.value = value;
    }

    /**
     * This does nothing for this type, so a check() call on a LongVersion never throws.
     */
    @Override
    public final void check() {
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The test is against Version, not LongVersion, so LongVersion(5) equals any other Version
        // subclass whose getValue() returns 5.
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        // The other side's check() runs first, and any exception it throws propagates out of
        // equals.
        version.check();
        return this.value == version.getValue();
    }

    @Override
    public final int hashCode() {
        // Folds the high and low 32 bits together. For example, 0x100000001 gives (int)(1 ^
        // 0x100000001) = 0, so the hash is the constant 0xd4d2d6c0.
        int i = (int) (this.value >>> 32 ^ this.value);
        return i ^ 0xd4d2d6c0;
    }

    @Override
    public final String toString() {
        char[] cs = new char[40];
        cs[6] = (char) (0x772c ^ 0x7749);
        cs[8] = (char) (cs[6] ^ 0xa);
        cs[32] = (char) (cs[8] ^ 2);
        cs[36] = (char) (cs[8] ^ 0xe);
        cs[9] = (char) (cs[36] ^ 0x13);
        cs[28] = (char) (cs[9] ^ 0x1c);
        cs[4] = (char) (cs[28] ^ 0x1a);
        cs[16] = (char) (cs[6] ^ 0x11);
        cs[1] = (char) (cs[36] ^ 0x17);
        cs[20] = (char) (cs[1] ^ 0x13);
        cs[11] = (char) (cs[1] ^ 0xd);
        cs[3] = (char) (cs[20] ^ 0xb);
        cs[38] = (char) (cs[32] ^ 0x1d);
        cs[13] = (char) (cs[3] ^ 0x18);
        cs[5] = (char) (cs[36] ^ 0x33);
        cs[24] = (char) (cs[16] ^ 0x54);
        cs[2] = (char) (cs[1] ^ 0x13);
        cs[26] = (char) (cs[32] ^ 0x1b);
        cs[17] = (char) (cs[16] ^ 0x20);
        cs[39] = (char) (cs[36] ^ 0x5c);
        cs[22] = (char) (cs[20] ^ 0x56);
        cs[37] = (char) (cs[28] ^ 3);
        cs[27] = (char) (cs[32] ^ 8);
        cs[29] = (char) (cs[5] ^ 0x26);
        cs[12] = (char) (cs[2] ^ 0);
        cs[34] = (char) (cs[32] ^ 0x1e);
        cs[30] = (char) (cs[39] ^ 0x69);
        cs[7] = (char) (cs[5] ^ 0x31);
        cs[15] = (char) (cs[32] ^ 3);
        cs[14] = (char) (cs[15] ^ 0xb);
        cs[19] = (char) (cs[11] ^ 0xb);
        cs[33] = (char) (cs[17] ^ 0x31);
        cs[18] = (char) (cs[22] ^ 0x4a);
        cs[25] = (char) (cs[36] ^ 4);
        cs[35] = (char) (cs[4] ^ 0);
        cs[21] = (char) (cs[5] ^ 0x6f);
        cs[23] = (char) (cs[27] ^ 0x49);
        cs[10] = (char) (cs[24] ^ 0x44);
        cs[31] = (char) (cs[10] ^ 0xd);
        cs[0] = (char) (cs[4] ^ 0x31);
        // The result is a fixed leading text, then the decimal value, then one closing character.
        StringBuilder sb = new StringBuilder(new String(cs).intern()).append(this.value);
        char[] cs1 = {(char) (0xffffbc1e ^ 0xffffbc63)};
        return sb.append(new String(cs1).intern()).toString();
    }
}
