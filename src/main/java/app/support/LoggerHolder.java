/*
 * Holds one shared TaggedLogger, created once when the class is first loaded. Its tag string is
 * assembled from a char array, and TaggedLogger then adds its own uid and pid prefix to that
 * string.
 */
package app.support;

public final class LoggerHolder {
  public static final TaggedLogger logger;

  static {
    // Each entry is computed by XOR, either from a constant or from an entry set on an earlier
    // line. The assignments therefore have to keep this order, because an entry read before it is
    // written is still zero.
    char[] chars = new char[25];
    chars[5] = (char) (0x1816 ^ 0x1865);
    chars[2] = (char) (chars[5] ^ 0x1c);
    chars[12] = (char) (chars[2] ^ 9);
    chars[16] = (char) (chars[12] ^ 0x12);
    chars[22] = (char) (chars[16] ^ 0x1d);
    chars[8] = (char) (chars[5] ^ 0x25);
    chars[19] = (char) (chars[8] ^ 0x38);
    chars[24] = (char) (chars[2] ^ 0x1c);
    chars[20] = (char) (chars[22] ^ 0x3c);
    chars[1] = (char) (chars[16] ^ 0x1c);
    chars[6] = (char) (chars[24] ^ 0x18);
    chars[13] = (char) (chars[6] ^ 2);
    chars[23] = (char) (chars[19] ^ 2);
    chars[14] = (char) (chars[16] ^ 0x17);
    chars[15] = (char) (chars[12] ^ 7);
    chars[11] = (char) (chars[2] ^ 6);
    chars[10] = (char) (chars[14] ^ 0x11);
    chars[3] = (char) (chars[24] ^ 0x1d);
    chars[0] = (char) (chars[13] ^ 0x39);
    chars[21] = (char) (chars[22] ^ 0x1d);
    chars[9] = (char) (chars[20] ^ 0x30);
    chars[7] = (char) (chars[13] ^ 0x10);
    chars[18] = (char) (chars[22] ^ 6);
    chars[17] = (char) (chars[19] ^ 7);
    chars[4] = (char) (chars[14] ^ 6);
    // The interned string becomes the tag suffix. TaggedLogger's constructor puts the process uid
    // and pid in front of it.
    logger = new TaggedLogger(new String(chars).intern());
  }
}
