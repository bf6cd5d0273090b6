/*
 * Fails every pending request on an IpcConnection with code 2 and a fixed message. Unlike
 * ConnectTimeoutTask, it checks no state and takes no lock itself before calling failAll, so it
 * acts no matter what stage the connection has reached.
 */
package app.messaging;

public final class ConnectionFailedTask implements Runnable {

    public final IpcConnection connection;

    public ConnectionFailedTask(IpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        IpcConnection conn = this.connection;

        // The text is rebuilt from the same constant key on every run, so each call gives an
        // identical interned message.
        String msg = decodeMessage(0x9ac4);

        conn.failAll(2, msg);
    }

    // Rebuilds the obfuscated message from XOR-chained characters.
    private static String decodeMessage(int key) {
        // There are twenty slots, and each one after the first is derived from an earlier one, so
        // the order of assignment is required.
        char[] chars = new char[20];
        chars[18] = (char)(0x9aa1 ^ key);
        chars[12] = (char)(chars[18] ^ 0xa);
        chars[9] = (char)(chars[12] ^ 0x6);
        chars[3] = (char)(chars[12] ^ 0x19);
        chars[6] = (char)(chars[9] ^ 0xc);
        chars[17] = (char)(chars[6] ^ 0x11);
        chars[4] = (char)(chars[6] ^ 0xc);
        chars[14] = (char)(chars[3] ^ 0x18);
        chars[13] = (char)(chars[3] ^ 0x18);
        chars[0] = (char)(chars[12] ^ 0x3c);
        chars[2] = (char)(chars[13] ^ 0x1c);
        chars[15] = (char)(chars[0] ^ 0x36);
        chars[5] = (char)(chars[18] ^ 0x6);
        chars[8] = (char)(chars[2] ^ 0x16);
        chars[7] = (char)(chars[13] ^ 0x4e);
        chars[1] = (char)(chars[6] ^ 0x0);
        chars[10] = (char)(chars[3] ^ 0x5);
        chars[16] = (char)(chars[12] ^ 0xc);
        chars[19] = (char)(chars[12] ^ 0xb);
        chars[11] = (char)(chars[4] ^ 0xa);
        return new String(chars).intern();
    }
}
