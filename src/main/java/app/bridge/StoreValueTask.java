/*
 * Runnable that saves its string through the owner's cache.saveJson under a seven-character key
 * assembled from XOR'd character codes at run time. The value is passed on unchanged, with no
 * emptiness or JSON check here, unlike the merge and remove tasks.
 */
package app.bridge;

public final class StoreValueTask implements Runnable {
    public final SyncContext owner;
    public final String value;

    public StoreValueTask(SyncContext owner, String str) {
        this.owner = owner;
        this.value = str;
    }

    @Override
    public final void run() {
        SyncContext context = this.owner;
        char[] cs = new char[7];
        cs[6] = (char) (0xffffbee2 ^ 0xffffbe96);
        cs[5] = (char) (cs[6] ^ 0x15);
        cs[4] = (char) (cs[6] ^ 0x1c);
        cs[0] = (char) (cs[6] ^ 3);
        cs[3] = (char) (cs[6] ^ 0x17);
        cs[2] = (char) (cs[5] ^ 3);
        cs[1] = (char) (cs[0] ^ 0x12);
        context.cache.saveJson(new String(cs).intern(), this.value);
    }
}
