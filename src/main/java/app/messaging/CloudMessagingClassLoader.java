/*
 * Intercepts class loading so that one class name, rebuilt at runtime from a character array,
 * resolves straight to the zza class. Every other name goes to the normal ClassLoader lookup.
 */
package app.messaging;

import com.google.android.gms.cloudmessaging.zza;

public final class CloudMessagingClassLoader extends ClassLoader {
    /**
     * The name is rebuilt and compared on every call. Only an exact content match short-circuits,
     * and the resolve flag is ignored on that path.
     */
    @Override
    public final Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
        // The seed expression evaluates to 1573430478, and classNameChars derives all 42
        // characters from it, so changing any constant here changes the whole name.
        char[] cs = classNameChars(1813772010 - 240341607 + 75);
        if (new String(cs).intern().equals(str)) {
            return zza.class;
        }
        return super.loadClass(str, z);
    }

    /**
     * Only slot 38 reads the argument. Each later line XORs an already filled slot with a constant
     * and keeps the low 16 bits. Reordering the lines would read a still-zero slot and change the
     * result.
     */
    private static char[] classNameChars(int i) {
        char[] cs = new char[42];
        cs[38] = (char) (0xffffa4a3 ^ i);
        cs[5] = (char) (cs[38] ^ 2);
        cs[39] = (char) (cs[5] ^ 0x1f);
        cs[37] = (char) (cs[39] ^ 0x1f);
        cs[40] = (char) (cs[38] ^ 0xc);
        cs[8] = (char) (cs[38] ^ 1);
        cs[11] = (char) (cs[37] ^ 0xe);
        cs[25] = (char) (cs[5] ^ 0xb);
        cs[33] = (char) (cs[25] ^ 3);
        cs[0] = (char) (cs[8] ^ 0xf);
        cs[9] = (char) (cs[39] ^ 0x15);
        cs[32] = (char) (cs[33] ^ 9);
        cs[15] = (char) (cs[0] ^ 0xc);
        cs[14] = (char) (cs[11] ^ 0x13);
        cs[4] = (char) (cs[37] ^ 8);
        cs[1] = (char) (cs[8] ^ 3);
        cs[26] = (char) (cs[25] ^ 0x4a);
        cs[41] = (char) (cs[8] ^ 0x18);
        cs[24] = (char) (cs[8] ^ 5);
        cs[23] = (char) (cs[32] ^ 7);
        cs[2] = (char) (cs[9] ^ 8);
        cs[16] = (char) (cs[14] ^ 0x1b);
        cs[34] = (char) (cs[5] ^ 0xa);
        cs[7] = (char) (cs[0] ^ 4);
        cs[6] = (char) (cs[32] ^ 1);
        cs[20] = (char) (cs[39] ^ 0x1d);
        cs[13] = (char) (cs[41] ^ 0x10);
        cs[30] = (char) (cs[9] ^ 0x16);
        cs[28] = (char) (cs[32] ^ 0xb);
        cs[31] = (char) (cs[33] ^ 2);
        cs[22] = (char) (cs[32] ^ 0x40);
        cs[29] = (char) (cs[14] ^ 1);
        cs[10] = (char) (cs[16] ^ 0x47);
        cs[3] = (char) (cs[38] ^ 0x43);
        cs[12] = (char) (cs[26] ^ 0x40);
        cs[36] = (char) (cs[41] ^ 0x37);
        cs[35] = (char) (cs[6] ^ 0x1d);
        cs[18] = (char) (cs[12] ^ 0x40);
        cs[21] = (char) (cs[38] ^ 0x1e);
        cs[27] = (char) (cs[33] ^ 0x2a);
        cs[19] = (char) (cs[31] ^ 2);
        cs[17] = (char) (cs[24] ^ 0xd);
        return cs;
    }
}
