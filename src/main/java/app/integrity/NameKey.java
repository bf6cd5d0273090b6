/*
 * Wraps one name as a Key whose identity is only that name. Equality compares names against any
 * Key implementation, and the hash mixes the name's hash with a fixed constant. toString puts a
 * fixed label in front of the name.
 */
package app.integrity;

public final class NameKey extends Key {
    public final String name;

    /**
     * The name must be non-null, because equals, hashCode and toString all call methods on it or
     * append it.
     */
    public NameKey(String str) {
        this.name = str;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Key subtype qualifies, not only NameKey, so two keys are equal whenever getName
        // returns equal strings.
        if (obj instanceof Key) {
            return this.name.equals(((Key) obj).getName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps equal names producing equal hashes, which matches equals for
        // two NameKeys.
        return this.name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        // Builds a 29-char label one index at a time. Each char is derived by XOR from one set
        // earlier, so the assignments only work in this order.
        char[] cs = new char[29];
        cs[0] = (char) (0xffffe136 ^ 0xffffe17f);
        cs[9] = (char) (cs[0] ^ 0x1d);
        cs[25] = (char) (cs[0] ^ 0x22);
        cs[21] = (char) (cs[25] ^ 0xe);
        cs[4] = (char) (cs[21] ^ 2);
        cs[8] = (char) (cs[25] ^ 0x12);
        cs[17] = (char) (cs[4] ^ 0x17);
        cs[1] = (char) (cs[9] ^ 0x3a);
        cs[3] = (char) (cs[0] ^ 0x2c);
        cs[15] = (char) (cs[25] ^ 0xe);
        cs[28] = (char) (cs[21] ^ 0x58);
        cs[11] = (char) (cs[28] ^ 0x56);
        cs[7] = (char) (cs[0] ^ 0x3d);
        cs[10] = (char) (cs[9] ^ 0x3b);
        cs[14] = (char) (cs[9] ^ 6);
        cs[16] = (char) (cs[28] ^ 0x4e);
        cs[5] = (char) (cs[10] ^ 0x1d);
        cs[20] = (char) (cs[14] ^ 0x21);
        cs[12] = (char) (cs[1] ^ 0xb);
        cs[13] = (char) (cs[1] ^ 0);
        cs[2] = (char) (cs[20] ^ 7);
        cs[26] = (char) (cs[11] ^ 0xe);
        cs[27] = (char) (cs[11] ^ 5);
        cs[19] = (char) (cs[20] ^ 0x1d);
        cs[18] = (char) (cs[11] ^ 4);
        cs[6] = (char) (cs[11] ^ 2);
        cs[22] = (char) (cs[4] ^ 0x1c);
        cs[24] = (char) (cs[2] ^ 0x1b);
        cs[23] = (char) (cs[27] ^ 0x1a);
        // The label is interned, then the name and an empty interned string are appended.
        return new StringBuilder(new String(cs).intern()).append(this.name).append(new String(new char[0]).intern()).toString();
    }
}
