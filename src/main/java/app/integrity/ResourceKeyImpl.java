/*
 * Immutable ResourceKey holding a name and a possibly null version. Both take part in equality
 * against any ResourceKey, in the hash and in toString.
 */
package app.integrity;

import androidx.annotation.Nullable;

public final class ResourceKeyImpl extends ResourceKey {
    public final String name;
    public final Long version;

    /**
     * The version may be null, while the name must not be, since equals and hashCode dereference
     * it.
     */
    public ResourceKeyImpl(String str, Long l) {
        this.name = str;
        this.version = l;
    }

    @Override
    @Nullable
    public final Long getVersion() {
        return this.version;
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
        // Any ResourceKey subtype is accepted, so equality depends only on getName and getVersion.
        if (obj instanceof ResourceKey) {
            ResourceKey resourceKey = (ResourceKey) obj;
            if (this.name.equals(resourceKey.getName())) {
                Long l = this.version;
                // A null version equals only another null version. A non-null one uses
                // Long.equals, so 5L matches only 5L.
                if (l == null) {
                    if (resourceKey.getVersion() == null) {
                        return true;
                    }
                } else if (l.equals(resourceKey.getVersion())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The multiplier spreads the name part before the version is mixed in, and the int product
        // may overflow and wrap. A null version adds 0, while 5L XORs in Long.hashCode(5), which
        // is 5.
        int hashCode = (this.name.hashCode() ^ 0xf4243) * 1000003;
        Long l = this.version;
        return hashCode ^ (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        // Builds the leading label char by char, each one XORed from a char set earlier, so the
        // order of assignments matters.
        char[] cs = new char[28];
        cs[18] = (char) (0xffffaf5f ^ 0xffffaf3a);
        cs[25] = (char) (cs[18] ^ 6);
        cs[12] = (char) (cs[18] ^ 0);
        cs[14] = (char) (cs[12] ^ 0x37);
        cs[15] = (char) (cs[18] ^ 0);
        cs[26] = (char) (cs[25] ^ 6);
        cs[0] = (char) (cs[18] ^ 0x2c);
        cs[1] = (char) (cs[18] ^ 0xb);
        cs[8] = (char) (cs[1] ^ 0x17);
        cs[20] = (char) (cs[26] ^ 0x11);
        cs[23] = (char) (cs[12] ^ 0xa);
        cs[7] = (char) (cs[25] ^ 0x17);
        cs[11] = (char) (cs[8] ^ 0x12);
        cs[2] = (char) (cs[0] ^ 0x3d);
        cs[17] = (char) (cs[2] ^ 1);
        cs[3] = (char) (cs[26] ^ 0);
        cs[27] = (char) (cs[8] ^ 0x44);
        cs[24] = (char) (cs[0] ^ 0x27);
        cs[16] = (char) (cs[3] ^ 0x14);
        cs[9] = (char) (cs[14] ^ 6);
        cs[4] = (char) (cs[27] ^ 0x5a);
        cs[5] = (char) (cs[26] ^ 0x17);
        cs[10] = (char) (cs[8] ^ 0x16);
        cs[6] = (char) (cs[2] ^ 0x1d);
        cs[22] = (char) (cs[7] ^ 0x1a);
        cs[21] = (char) (cs[10] ^ 0x14);
        cs[13] = (char) (cs[15] ^ 0xb);
        cs[19] = (char) (cs[23] ^ 0x1c);
        // Builds a second fixed separator the same way, placed between the name and the version.
        char[] cs1 = new char[21];
        cs1[20] = (char) (0x4a97 ^ 0x4aaa);
        cs1[3] = (char) (cs1[20] ^ 0x51);
        cs1[11] = (char) (cs1[3] ^ 9);
        cs1[12] = (char) (cs1[11] ^ 6);
        cs1[9] = (char) (cs1[20] ^ 0x52);
        cs1[5] = (char) (cs1[12] ^ 0x16);
        cs1[4] = (char) (cs1[11] ^ 0xa);
        cs1[10] = (char) (cs1[5] ^ 0x1f);
        cs1[0] = (char) (cs1[4] ^ 0x43);
        cs1[8] = (char) (cs1[4] ^ 0x1d);
        cs1[17] = (char) (cs1[5] ^ 0x17);
        cs1[6] = (char) (cs1[11] ^ 1);
        cs1[16] = (char) (cs1[8] ^ 0x1f);
        cs1[7] = (char) (cs1[16] ^ 0x3d);
        cs1[18] = (char) (cs1[0] ^ 0x49);
        cs1[14] = (char) (cs1[16] ^ 0x23);
        cs1[1] = (char) (cs1[4] ^ 0x4f);
        cs1[15] = (char) (cs1[4] ^ 0x1a);
        cs1[13] = (char) (cs1[7] ^ 0x24);
        cs1[19] = (char) (cs1[8] ^ 0);
        cs1[2] = (char) (cs1[10] ^ 9);
        // Joins label, name, separator and version, then one closing char. StringBuilder writes a
        // null version as the text "null".
        return new StringBuilder(new String(cs).intern()).append(this.name).append(new String(cs1).intern()).append(this.version).append(new String(new char[]{(char) (0x46fd ^ 0x4680)}).intern()).toString();
    }
}
