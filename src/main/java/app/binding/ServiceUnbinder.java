package app.binding;

/**
 * Remote task that handles the unbinding logic.
 * Unbinds from the service, clears the connection reference and fails pending task sources.
 */
public final class ServiceUnbinder extends RemoteTask {
    public final ServiceBridge manager;

    public ServiceUnbinder(ServiceBridge manager) {
        this.manager = manager;
    }

    /**
     * Only a held connection is unbound, and its references are cleared. Pending task sources are
     * failed on every call, even when nothing is bound.
     */
    @Override
    public final void execute() {
        if (manager.connection != null) {
            char[] chars = new char[20];
            chars[11] = (char) (0xffff9697 ^ 0xffff96b7);
            chars[15] = (char) (chars[11] ^ 0x56);
            chars[1] = (char) (chars[11] ^ 0x4e);
            chars[13] = (char) (chars[1] ^ 0xb);
            chars[5] = (char) (chars[1] ^ 0xa);
            chars[7] = (char) (chars[1] ^ 8);
            chars[12] = (char) (chars[13] ^ 0x16);
            chars[0] = (char) (chars[15] ^ 0x23);
            chars[16] = (char) (chars[13] ^ 0xc);
            chars[17] = (char) (chars[16] ^ 0xa);
            chars[8] = (char) (chars[11] ^ 0x52);
            chars[3] = (char) (chars[13] ^ 0xc);
            chars[4] = (char) (chars[13] ^ 0xb);
            chars[19] = (char) (chars[8] ^ 0x5c);
            chars[14] = (char) (chars[15] ^ 4);
            chars[2] = (char) (chars[7] ^ 4);
            chars[18] = (char) (chars[2] ^ 7);
            chars[10] = (char) (chars[18] ^ 8);
            chars[6] = (char) (chars[8] ^ 0x52);
            chars[9] = (char) (chars[7] ^ 9);
            manager.logger.log(new String(chars).intern());
            // This must run before connection is cleared, because unbindService needs the same
            // connection object that was used to bind.
            manager.context.unbindService(manager.connection);
            manager.bound = false;
            manager.service = null;
            manager.connection = null;
        }
        // This sits outside the null check, so callers waiting on sources are released even if the
        // bind never completed.
        manager.failAllPending();
    }
}
