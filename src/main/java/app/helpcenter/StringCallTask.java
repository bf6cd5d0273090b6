package app.helpcenter;

public final class StringCallTask implements Runnable {
    public final ServiceHolder holder;
    public final String message;

    public StringCallTask(ServiceHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        // The listener gets onPageLoaded, onMessage and onReset in that order. None of them runs if
        // the reference has been cleared.
        WebEventListener bridge = holder.owner.get();
        if (bridge != null) {
            bridge.onPageLoaded();
            bridge.onMessage(message);
            bridge.onReset();
        }
    }
}
