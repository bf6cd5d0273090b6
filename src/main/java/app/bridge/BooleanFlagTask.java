/*
 * Runnable that sets one flag in the owner's network ConfigStore. Each run assembles a
 * 17-character key from XOR'd character codes and stores Boolean.TRUE under it, so running it more
 * than once leaves the same value.
 */
package app.bridge;

import app.config2.ConfigStore;

public final class BooleanFlagTask implements Runnable {
    public final SyncContext owner;

    public BooleanFlagTask(SyncContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConfigStore network = this.owner.network;
        // Each index is filled from a constant or from an index set earlier, so the order of these
        // assignments matters; intern() then gives one shared String instance for the key.
        char[] cs = new char[17];
        cs[5] = (char) (0x1082 ^ 0x10f6);
        cs[3] = (char) (cs[5] ^ 0x1c);
        cs[10] = (char) (cs[5] ^ 0x2b);
        cs[14] = (char) (cs[5] ^ 0x17);
        cs[7] = (char) (cs[3] ^ 3);
        cs[2] = (char) (cs[5] ^ 7);
        cs[11] = (char) (cs[10] ^ 0x2c);
        cs[8] = (char) (cs[14] ^ 6);
        cs[16] = (char) (cs[3] ^ 0xc);
        cs[13] = (char) (cs[8] ^ 0xb);
        cs[12] = (char) (cs[16] ^ 0x1d);
        cs[6] = (char) (cs[8] ^ 0xa);
        cs[4] = (char) (cs[3] ^ 0x37);
        cs[1] = (char) (cs[13] ^ 0x1b);
        cs[0] = (char) (cs[12] ^ 9);
        cs[9] = (char) (cs[1] ^ 0x1b);
        cs[15] = (char) (cs[10] ^ 0x3a);
        String s = new String(cs).intern();
        // putValue takes the value first and the key second.
        network.putValue(Boolean.TRUE, s);
    }
}
