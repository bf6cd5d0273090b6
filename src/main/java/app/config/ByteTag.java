package app.config;

/**
 * A named marker value, as kotlinx.coroutines' Symbol is (that class is internal to the library):
 * states are told apart by identity, and the name only shows in toString. kind tells which table
 * made it (1 for all the coroutine markers).
 */
public final class ByteTag {
    public final String symbol;
    public final int kind;

    public ByteTag(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
