/*
 * Runnable that asks the owner's browser listener to go back, and does nothing when hostRef
 * currently yields no listener.
 */
package app.bridge;

public final class CoreReadyTask implements Runnable {
    public final SyncContext owner;

    public CoreReadyTask(SyncContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SyncContext context = owner;
        BrowserListener browserListener = context.hostRef.get();
        if (browserListener != null) {
            browserListener.goBack();
        }
    }
}
