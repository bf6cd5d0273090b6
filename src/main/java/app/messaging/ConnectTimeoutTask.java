/*
 * Timeout check for a connection attempt: when run, it fails all pending work through failAll with
 * code 1 and a fixed message, but only if the IpcConnection is still in state 1. The check runs
 * under the connection's lock, so it cannot interleave with BinderConnectTask, which sets the
 * state to 2 under that same lock. A timeout that fires after that point does nothing.
 */
package app.messaging;

public final class ConnectTimeoutTask implements Runnable {

    public final IpcConnection connection;

    public ConnectTimeoutTask(IpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        IpcConnection conn = this.connection;

        synchronized (conn) {
            if (conn.state == 1) {
                // The message is rebuilt on each firing that passes the state check.
                conn.failAll(1, decodeMessage(0x1fa4));
            }
        }
    }

    // Rebuilds the obfuscated message from XOR-chained characters.
    private static String decodeMessage(int key) {
        // All 23 slots are filled, each after the first from a slot set earlier, so the
        // assignments must stay in this order.
        char[] chars = new char[23];
        chars[10] = (char) (0x1fd3 ^ key);
        chars[8] = (char) (chars[10] ^ 0x3);
        chars[13] = (char) (chars[10] ^ 0x1b);
        chars[7] = (char) (chars[10] ^ 0x2);
        chars[16] = (char) (chars[13] ^ 0xe);
        chars[0] = (char) (chars[8] ^ 0x20);
        chars[17] = (char) (chars[10] ^ 0x1e);
        chars[14] = (char) (chars[0] ^ 0x31);
        chars[21] = (char) (chars[7] ^ 0x1b);
        chars[20] = (char) (chars[8] ^ 0x1d);
        chars[12] = (char) (chars[16] ^ 0xb);
        chars[11] = (char) (chars[13] ^ 0x4);
        chars[2] = (char) (chars[11] ^ 0x5);
        chars[1] = (char) (chars[14] ^ 0xc);
        chars[6] = (char) (chars[12] ^ 0x6);
        chars[4] = (char) (chars[20] ^ 0xd);
        chars[3] = (char) (chars[14] ^ 0x0);
        chars[19] = (char) (chars[12] ^ 0xd);
        chars[22] = (char) (chars[14] ^ 0x2);
        chars[18] = (char) (chars[8] ^ 0x1a);
        chars[15] = (char) (chars[10] ^ 0x57);
        chars[9] = (char) (chars[21] ^ 0x4e);
        chars[5] = (char) (chars[0] ^ 0x74);
        return new String(chars).intern();
    }
}
