package playservices;

import java.util.Arrays;

/**
 * A signing certificate given by its full encoded bytes; its first 25 bytes key the hash.
 */
public final class CachedBitmap extends ByteArrayWrapper {
    private final byte[] bytes;

    public CachedBitmap(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
