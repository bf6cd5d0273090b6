/*
 * Runs on the bridge's handler thread after the connection is lost. It logs a fixed message,
 * unregisters the bridge's death recipient from the current service binder, then drops the service
 * reference and clears bound.
 */
package app.binding;

/**
 * Remote task that handles the service disconnection logic.
 * Cleans up references and unlinks death recipient.
 */
public final class ServiceDisconnectedTask extends RemoteTask {
    public final ConnectionListener listener;

    public ServiceDisconnectedTask(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        ServiceBridge manager = listener.manager;
        char[] chars = new char[13];
        chars[9] = (char) (0x6c38 ^ 0x6c5d);
        chars[5] = (char) (chars[9] ^ 0xe);
        chars[2] = (char) (chars[5] ^ 7);
        chars[7] = (char) (chars[5] ^ 4);
        chars[8] = (char) (chars[9] ^ 0x21);
        chars[4] = (char) (chars[9] ^ 0xb);
        chars[12] = (char) (chars[2] ^ 4);
        chars[3] = (char) (chars[5] ^ 2);
        chars[6] = (char) (chars[9] ^ 0x31);
        chars[10] = (char) (chars[6] ^ 0x35);
        chars[11] = (char) (chars[9] ^ 0x11);
        chars[0] = (char) (chars[6] ^ 0x21);
        chars[1] = (char) (chars[2] ^ 2);
        manager.logger.log(new String(chars).intern());
        // Uses the same deathRecipient instance that was linked, and must precede the next line
        // because the binder is reached through service.
        manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
        manager.service = null;
        manager.bound = false;
    }
}
