/*
 * Creates one RemoteLogger when the class is initialized and exposes it through a static final
 * field.
 */
package app.binding;

/**
 * Holds a shared instance created once when the class is loaded.
 */
public final class SharedInstances
{
    /**
     * Assigned exactly once in the static block below, and final, so callers cannot replace it.
     */
    public static final RemoteLogger INSTANCE;

    /**
     * The JVM runs class initialization once and serializes it across threads, so every reader
     * sees the same INSTANCE.
     */
    static
    {
        // The constructor argument is assembled character by character
        char[] chars = new char[25];
        // Each character comes from a constant or an earlier entry by XOR, so the entries must be
        // set in this order.
        chars[23] = (char) (0x413b ^ 0x4157);
        chars[15] = (char) (chars[23] ^ 0xd);
        chars[12] = (char) (chars[23] ^ 0xa);
        chars[2] = (char) (chars[15] ^ 0xe);
        chars[1] = (char) (chars[15] ^ 9);
        chars[24] = (char) (chars[15] ^ 0x12);
        chars[8] = (char) (chars[12] ^ 0x30);
        chars[19] = (char) (chars[15] ^ 0xf);
        chars[16] = (char) (chars[19] ^ 0x1a);
        chars[14] = (char) (chars[19] ^ 0xd);
        chars[22] = (char) (chars[15] ^ 8);
        chars[0] = (char) (chars[19] ^ 0x3e);
        chars[3] = (char) (chars[19] ^ 0);
        chars[17] = (char) (chars[2] ^ 6);
        chars[5] = (char) (chars[17] ^ 0x1a);
        chars[11] = (char) (chars[14] ^ 0xa);
        chars[9] = (char) (chars[11] ^ 0xc);
        chars[21] = (char) (chars[14] ^ 0x17);
        chars[13] = (char) (chars[12] ^ 0xf);
        chars[6] = (char) (chars[9] ^ 0xe);
        chars[7] = (char) (chars[16] ^ 0xd);
        chars[4] = (char) (chars[14] ^ 6);
        chars[18] = (char) (chars[4] ^ 0xa);
        chars[20] = (char) (chars[24] ^ 0x26);
        chars[10] = (char) (chars[3] ^ 0x1c);
        String text = new String(chars).intern();
        INSTANCE = new RemoteLogger(text);
    }
}
