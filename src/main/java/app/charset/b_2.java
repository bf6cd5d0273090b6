package app.charset;

/**
 * BitMatrix under the names the Data Matrix parser uses: c is the width, d the height, b(x, y)
 * reads a bit and f(x, y) sets it.
 */
public final class b_2 extends BitMatrix {
    public final int c;
    public final int d;

    public b_2(int width, int height) {
        super(width, height);
        this.c = width;
        this.d = height;
    }

    public boolean b(int x, int y) {
        return get(x, y);
    }

    public void f(int x, int y) {
        set(x, y);
    }
}
