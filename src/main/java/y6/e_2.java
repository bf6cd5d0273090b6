package y6;

import app.qr.Version;

/**
 * A Data Matrix symbol version under the names the symbol parser reads: b and c are the symbol's
 * rows and columns, d and e a data region's rows and columns. h holds every version, taken from the
 * table in app.qr.Version.
 */
public final class e_2 {
    public static final e_2[] h;

    static {
        h = new e_2[Version.versions.length];
        for (int i = 0; i < h.length; i++) {
            h[i] = new e_2(Version.versions[i]);
        }
    }

    public final Version version;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public e_2(Version version) {
        this.version = version;
        this.b = version.width;
        this.c = version.height;
        this.d = version.dataWidth;
        this.e = version.dataHeight;
    }
}
