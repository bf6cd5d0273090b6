/*
 * Supplies threads on request: each newThread call wraps the given Runnable in a new, unstarted
 * Thread named with a fixed 15-character string.
 */
package app.cache;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        // Each element is a constant XORed with an element set on an earlier line, so these
        // assignments must keep their order or they would read a zero char.
        char[] tab = new char[15];
        tab[4] = (char) (0xffffd5f9 ^ 0xffffd596);
        tab[10] = (char) (tab[4] ^ 0x0000);
        tab[0] = (char) (tab[10] ^ 0x0007);
        tab[13] = (char) (tab[4] ^ 0x000A);
        tab[9] = (char) (tab[0] ^ 0x18);
        tab[3] = (char) (tab[10] ^ 1);
        tab[5] = (char) (tab[9] ^ 0x0004);
        tab[1] = (char) (tab[3] ^ 0x1D);
        tab[8] = (char) (tab[10] ^ 0x30);
        tab[11] = (char) (tab[9] ^ 0x1C);
        tab[14] = (char) (tab[5] ^ 6);
        tab[12] = (char) (tab[0] ^ 0x0004);
        tab[6] = (char) (tab[14] ^ 0x1B);
        tab[7] = (char) (tab[8] ^ 0x39);
        tab[2] = (char) (tab[7] ^ 0x39);
        String tag = new String(tab).intern();
        return new Thread(runnable, tag);
    }
}
