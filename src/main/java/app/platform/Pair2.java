/*
 * Holds two final values; the constructor casts a String and an Object unchecked to F and S.
 */
package app.platform;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(String string, Object object) {
        this.first = (F) string;
        this.second = (S) object;
    }
}
