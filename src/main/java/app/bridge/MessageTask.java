/*
 * Runnable that hands its stored message to the owner's browser listener as an error, and silently
 * drops it when hostRef yields null at run time.
 */
package app.bridge;

public final class MessageTask implements Runnable {
    public final SyncContext owner;
    public final String message;

    public MessageTask(SyncContext owner, String str) {
        this.owner = owner;
        this.message = str;
    }

    @Override
    public final void run() {
        SyncContext context = this.owner;
        BrowserListener browserListener = context.hostRef.get();
        if (browserListener != null) {
            browserListener.showError(this.message);
        }
    }
}
