/*
 * Stands for the engine's side of com.sellerex.titan.GameApp: its natives, each reported with its
 * arguments (see Engine).
 */
package engine;

import android.view.Surface;

import com.sellerex.titan.GameApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric sends each GameApp native to these static methods instead of native code, so no
 * engine runs behind them. nOnCreate records only the activity's class name rather than the
 * activity itself. The rotation query answers the same constant whatever the device or settings.
 */
@Implements(GameApp.class)
public class ShadowGameApp extends ShadowActivity {
    @Implementation
    protected static void nOnCreate(GameApp activity) {
        Engine.record("GameApp.nOnCreate", activity.getClass().getName());
    }

    @Implementation
    protected static void nOnResume() {
        Engine.record("GameApp.nOnResume");
    }

    @Implementation
    protected static void nOnPause() {
        Engine.record("GameApp.nOnPause");
    }

    @Implementation
    protected static void nOnStop() {
        Engine.record("GameApp.nOnStop");
    }

    @Implementation
    protected static void nOnDestroy() {
        Engine.record("GameApp.nOnDestroy");
    }

    @Implementation
    protected static void nOnSurfaceCreated(Surface surface) {
        Engine.record("GameApp.nOnSurfaceCreated", surface);
    }

    @Implementation
    protected static void nOnSurfaceChanged(Surface surface, int width, int height) {
        Engine.record("GameApp.nOnSurfaceChanged", surface, width, height);
    }

    @Implementation
    protected static void nOnSurfaceDestroyed(Surface surface) {
        Engine.record("GameApp.nOnSurfaceDestroyed", surface);
    }

    @Implementation
    protected static void nOnTouchEvent(int action, int x, int y, int pointer) {
        Engine.record("GameApp.nOnTouchEvent", action, x, y, pointer);
    }

    @Implementation
    protected static void nOnDisplayAdded(int displayId) {
        Engine.record("GameApp.nOnDisplayAdded", displayId);
    }

    @Implementation
    protected static void nOnDisplayRemoved(int displayId) {
        Engine.record("GameApp.nOnDisplayRemoved", displayId);
    }

    @Implementation
    protected static void nOnDisplayChanged(int displayId) {
        Engine.record("GameApp.nOnDisplayChanged", displayId);
    }

    @Implementation
    protected static void setSafeMargins(int bottom, int top, int left, int right) {
        Engine.record("GameApp.setSafeMargins", bottom, top, left, right);
    }

    @Implementation
    protected static void setPushNotificationValues(int type, String title, String message) {
        Engine.record("GameApp.setPushNotificationValues", type, title, message);
    }

    @Implementation
    protected static void dialogDismissed(int result, int id) {
        Engine.record("GameApp.dialogDismissed", result, id);
    }

    @Implementation
    protected static void cancelNotification(int notificationId) {
        Engine.record("GameApp.cancelNotification", notificationId);
    }

    /** The stand-in allows every rotation (portrait and landscape bits set). */
    @Implementation
    protected static int getAllowedScreenRotations() {
        Engine.record("GameApp.getAllowedScreenRotations");
        return 0xF;
    }
}
