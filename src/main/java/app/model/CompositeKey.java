/*
 * Groups two GridPosition values and a ScanLine so the triple can serve as a key in hash-based
 * collections. equals compares each field null-safely, and hashCode XORs the three hashes with
 * null counting as 0, so equal keys always hash alike.
 */
package app.model;

import scan.pattern.GridPosition;
import scan.pattern.ScanLine;

public final class CompositeKey {

    public final GridPosition first;

    public final GridPosition second;

    public final ScanLine flags;

    public CompositeKey(GridPosition first, GridPosition second, ScanLine flags) {
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        // All three comparisons must pass; any mismatch falls through to false.
        if (this.first == null ? other.first == null : this.first.equals(other.first)) {
            if (this.second == null ? other.second == null : this.second.equals(other.second)) {
                if (this.flags == null ? other.flags == null : this.flags.equals(other.flags)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        if (this.second == null) {
            i = 0;
        } else {
            i = this.second.hashCode();
        }
        // XOR ignores order, so keys with first and second swapped hash the same while staying
        // unequal. When first equals second their hashes cancel: hashes 7 and 7 give 0, leaving
        // only the flags hash.
        int i2 = i ^ hashCode;
        i = this.flags == null ? 0 : this.flags.hashCode();
        return i ^ i2;
    }

    /**
     * Prints first and second through their own toString. For flags it prints only the index
     * field, with fixed text substituted when flags is null.
     */
    @Override
    public final String toString() {
        char[] openChars = new char[2];
        openChars[1] = (char) (0x6b6c ^ 0x6b4c);
        openChars[0] = (char) (openChars[1] ^ 0x7b);
        String open = new String(openChars).intern();
        StringBuilder withFirst = new StringBuilder(open).append(this.first);
        char[] secondChars = new char[3];
        secondChars[0] = (char) (0xffff8546 ^ 0xffff8566);
        secondChars[2] = (char) (secondChars[0] ^ 0);
        secondChars[1] = (char) (secondChars[0] ^ 0xc);
        StringBuilder withSecond = withFirst.append(new String(secondChars).intern()).append(this.second);
        char[] flagsChars = new char[3];
        flagsChars[1] = (char) (0xffffc9c1 ^ 0xffffc9fb);
        flagsChars[2] = (char) (flagsChars[1] ^ 0x1a);
        flagsChars[0] = (char) (flagsChars[2] ^ 0);
        StringBuilder withFlagsLabel = withSecond.append(new String(flagsChars).intern());
        Object flagsValue;
        if (this.flags == null) {
            char[] nullChars = new char[4];
            nullChars[1] = (char) (0x32a1 ^ 0x32d4);
            nullChars[2] = (char) (nullChars[1] ^ 0x19);
            nullChars[3] = (char) (nullChars[2] ^ 0);
            nullChars[0] = (char) (nullChars[3] ^ 2);
            flagsValue = new String(nullChars).intern();
        } else {
            flagsValue = this.flags.index;
        }
        StringBuilder withFlags = withFlagsLabel.append(flagsValue);
        char[] closeChars = new char[2];
        closeChars[0] = (char) (0xffffaebc ^ 0xffffae9c);
        closeChars[1] = (char) (closeChars[0] ^ 0x7d);
        return withFlags.append(new String(closeChars).intern()).toString();
    }
}
