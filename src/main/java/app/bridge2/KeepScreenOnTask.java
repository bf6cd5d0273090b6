/*
 * Sets or clears the keep-screen-on flag of a game surface view when run, using the value captured
 * at construction.
 */
package app.bridge2;

import com.sellerex.titan.GL2JNISurfaceView;

public final class KeepScreenOnTask implements Runnable {
    public final GL2JNISurfaceView view;
    public final boolean keepScreenOn;

    public KeepScreenOnTask(GL2JNISurfaceView view, boolean keepScreenOn) {
        this.view = view;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public final void run() {
        view.setKeepScreenOn(keepScreenOn);
    }
}
