/*
 * Holds a list of items with a version number and compares states by content. The constructor
 * copies the given list, so later changes to the caller's list are not seen, and expanded is
 * always false. equals and hashCode ignore version, so states built with versions 1 and 2 from
 * equal lists are equal and hash alike. toString shows only the items.
 */
package app.model;

import java.util.ArrayList;

public final class ListState {
    public final ArrayList items;
    public final boolean expanded;
    public final int version;

    public ListState(int version, ArrayList items) {
        this.items = new ArrayList(items);
        this.version = version;
        this.expanded = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ListState)) {
            return false;
        }
        ListState other = (ListState) obj;
        return this.items.equals(other.items) && this.expanded == other.expanded;
    }

    @Override
    public final int hashCode() {
        int itemsHash = this.items.hashCode();
        return Boolean.valueOf(this.expanded).hashCode() ^ itemsHash;
    }

    @Override
    public final String toString() {
        char[] openChars = new char[2];
        openChars[0] = (char) (0x461 ^ 0x41a);
        openChars[1] = (char) (openChars[0] ^ 0x5b);
        String open = new String(openChars).intern();
        StringBuilder builder = new StringBuilder(open).append(this.items);
        char[] closeChars = new char[2];
        closeChars[1] = (char) (0xffffff07 ^ 0xffffff7a);
        closeChars[0] = (char) (closeChars[1] ^ 0x5d);
        return builder.append(new String(closeChars).intern()).toString();
    }
}
