/*
 * Doubles a 128-bit value in the binary field used for CMAC subkeys by shifting all 16 bytes left
 * one bit and reducing with 0x87 when a bit carries out of the top.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public class CmacUtil {
    public CmacUtil() {
        new ConcurrentHashMap<>();
    }

    // Shifts a 16-byte block left by one bit and XORs 0x87 into the last byte when the top bit was set
    public static byte[] leftShiftBlock(byte[] block) {
        // Any length other than 16 throws IllegalArgumentException, so the indexing below never
        // reads past block[15].
        if(block.length != 16) {
            char[] cs = new char[22];
            cs[3] = (char) (0xffff8313 ^ 0xffff8366);
            cs[12] = (char) (cs[3] ^ 0x10);
            cs[17] = (char) (cs[12] ^ 9);
            cs[6] = (char) (cs[3] ^ 0x18);
            cs[9] = (char) (cs[12] ^ 0x11);
            cs[2] = (char) (cs[17] ^ 0);
            cs[19] = (char) (cs[3] ^ 0x16);
            cs[5] = (char) (cs[9] ^ 0x54);
            cs[18] = (char) (cs[12] ^ 0xa);
            cs[1] = (char) (cs[18] ^ 0xe);
            cs[20] = (char) (cs[17] ^ 7);
            cs[13] = (char) (cs[19] ^ 0x43);
            cs[15] = (char) (cs[1] ^ 0x41);
            cs[8] = (char) (cs[19] ^ 0x10);
            cs[11] = (char) (cs[20] ^ 9);
            cs[14] = (char) (cs[1] ^ 0);
            cs[0] = (char) (cs[18] ^ 0x19);
            cs[7] = (char) (cs[17] ^ 0x19);
            cs[4] = (char) (cs[6] ^ 8);
            cs[16] = (char) (cs[20] ^ 9);
            cs[10] = (char) (cs[20] ^ 0x4b);
            cs[21] = (char) (cs[12] ^ 0x4b);
            throw new IllegalArgumentException(new String(cs).intern());
		}
        byte[] numArr = new byte[16];
        for(int i = 0; i < 16; i++) {
            // Masking with 254 keeps the shifted low byte and clears bit 0 for the carry; e.g.
            // 0x81 gives 0x02.
            numArr[i] = (byte) ((block[i] << 1) & 254);
            if(i < 15) {
                // Byte 15 has no successor, so only bytes 0 to 14 take the next byte's top bit;
                // the signed shift yields -1 or 0, and masking with 1 turns that into 1 or 0.
                numArr[i] = (byte) ((numArr[i] | ((block[i + 1] >> 7) & 1)));
            }
        }
        // Sign extension makes block[0] >> 7 either -1 or 0, so the mask gives 0x87 or 0; e.g. a
        // last byte of 0x01 shifts to 0x02 and becomes 0x85 when block[0] is 0x80.
        numArr[15] = (byte) (numArr[15] ^ ((block[0] >> 7) & 135));
        return numArr;
	}
}
