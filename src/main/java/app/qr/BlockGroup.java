package app.qr;

/**
 * A run of error-correction blocks of one size: count blocks of dataCodewords data codewords each.
 */
public final class BlockGroup {
    public final int count;
    public final int dataCodewords;

    public BlockGroup(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
