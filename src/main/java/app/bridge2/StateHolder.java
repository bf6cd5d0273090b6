/*
 * Mutable holder of a count and five strings. The constructor sets every string field to the same
 * interned empty string and leaves count at 0.
 */
package app.bridge2;

public final class StateHolder {
    public int count;
    public String name;
    public String path;
    public String token;
    public String domain;
    public String value;

    public StateHolder() {
        final char[] empty = new char[0];
        this.name = new String(empty).intern();
        this.value = this.name;
        this.path = this.name;
        this.domain = this.name;
        this.token = this.name;
    }
}
