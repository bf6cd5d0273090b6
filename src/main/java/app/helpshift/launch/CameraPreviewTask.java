/*
 * Runs one of two actions, chosen by the kind given at construction. Kind 0 installs the payload
 * as the event hint on the shared CacheManager statistics. Any other kind unpacks a k_2 that holds
 * a camera holder and a cached frame, then asks the camera for one preview frame to be delivered
 * to the controller's callback.
 */
package app.helpshift.launch;

import android.hardware.Camera;

import androidx.appcompat.widget.k_2;
import app.cache.CacheManager;
import io.sentry.hints.SupportEventsListener;
import l8.CachedBitmap;
import m8.CameraController;
import m8.CameraHolder;
import m8.PreviewCallback;

public final class CameraPreviewTask implements Runnable {
    public final int kind;
    public final Object payload;

    public CameraPreviewTask(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CacheManager.instance.stats.eventHint = (SupportEventsListener) this.payload;
                return;
            default:
                // A payload that is not a k_2 here throws ClassCastException, because the casts
                // are unchecked.
                k_2 stage = (k_2) this.payload;
                CameraController controller = ((CameraHolder) stage.e).controller;
                CachedBitmap frame = (CachedBitmap) stage.d;
                Camera camera = controller.camera;
                // Does nothing unless a camera exists and preview is running. The frame is set on
                // the callback before the callback is registered.
                if (camera != null) {
                    if (controller.previewing) {
                        PreviewCallback callback = controller.callback;
                        callback.frame = frame;
                        camera.setOneShotPreviewCallback(callback);
                    }
                }
        }
    }
}
