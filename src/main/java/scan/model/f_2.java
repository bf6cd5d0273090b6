package scan.model;

/**
 * The format failure under the name the symbol parsers throw; a() gives the shared instance.
 */
public final class f_2 extends FormatException {
    private static final f_2 INSTANCE = new f_2();

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }
}
