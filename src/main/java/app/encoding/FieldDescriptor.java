/*
 * Names a field and carries a map of extra properties keyed by class, with value semantics: equals
 * and hashCode both use the name and the whole map, and toString shows the name and the map's
 * values. ObjectEncoderContext takes these descriptors to say which field each value belongs to.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor
{
    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * Keeps the given map reference without copying it, so later changes to that map change equals
     * and hashCode. A null map makes equals, hashCode and toString throw, and a null name makes
     * equals and hashCode throw.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties)
    {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name)
    {
        // Collections.emptyMap is immutable, so two descriptors made by of with the same name are
        // equal and hash alike.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public final int hashCode()
    {
        // Uses the same two parts as equals, so equal descriptors always hash alike. The empty map
        // hashes to 0, so a descriptor from of(name) hashes to 31 times the name's hash.
        return properties.hashCode() + name.hashCode() * 31;
    }

    @Override
    @NonNull
    public final String toString()
    {
        char[] prefix = new char[21];
        prefix[12] = (char) (0xffffe03b ^ 0xffffe04f);
        prefix[0] = (char) (prefix[12] ^ 0x32);
        prefix[1] = (char) (prefix[0] ^ 0x2f);
        prefix[7] = (char) (prefix[1] ^ 0x1a);
        prefix[16] = (char) (prefix[7] ^ 0x1d);
        prefix[11] = (char) (prefix[1] ^ 0x19);
        prefix[15] = (char) (prefix[16] ^ 0x15);
        prefix[8] = (char) (prefix[1] ^ 0xa);
        prefix[10] = (char) (prefix[11] ^ 0x19);
        prefix[2] = (char) (prefix[0] ^ 0x23);
        prefix[14] = (char) (prefix[12] ^ 6);
        prefix[4] = (char) (prefix[2] ^ 1);
        prefix[9] = (char) (prefix[0] ^ 0x34);
        prefix[18] = (char) (prefix[1] ^ 4);
        prefix[19] = (char) (prefix[2] ^ 0);
        prefix[17] = (char) (prefix[16] ^ 0xf);
        prefix[13] = (char) (prefix[9] ^ 0x1d);
        prefix[3] = (char) (prefix[2] ^ 9);
        prefix[5] = (char) (prefix[18] ^ 0x29);
        prefix[20] = (char) (prefix[3] ^ 0x51);
        prefix[6] = (char) (prefix[20] ^ 0x58);

        char[] separator = new char[13];
        separator[8] = (char) (0xffffce26 ^ 0xffffce52);
        separator[10] = (char) (separator[8] ^ 0x11);
        separator[7] = (char) (separator[8] ^ 6);
        separator[2] = (char) (separator[10] ^ 0x15);
        separator[0] = (char) (separator[7] ^ 0x5e);
        separator[11] = (char) (separator[2] ^ 3);
        separator[6] = (char) (separator[2] ^ 0x15);
        separator[3] = (char) (separator[0] ^ 0x5e);
        separator[12] = (char) (separator[7] ^ 0x4f);
        separator[4] = (char) (separator[6] ^ 0xa);
        separator[5] = (char) (separator[12] ^ 0x4d);
        separator[1] = (char) (separator[5] ^ 0x50);
        separator[9] = (char) (separator[6] ^ 0xc);

        char[] suffix = {(char) (0xfffff40f ^ 0xfffff472)};

        // Joins the prefix, the name, the separator, the map's values in the collection's own
        // bracketed format, and the suffix.
        return new StringBuilder(new String(prefix).intern()).append(name)
                .append(new String(separator).intern()).append(properties.values())
                .append(new String(suffix).intern()).toString();
    }
}
