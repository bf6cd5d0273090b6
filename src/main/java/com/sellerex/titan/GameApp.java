package com.sellerex.titan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.bridge2.DisplayCutoutListener;
import app.bridge2.DisplayEventForwarder;
import app.bridge2.KeyboardSizeRunnable;
import app.bridge2.PushNotificationRunnable;
import app.bridge2.SystemUiVisibilityUpdater;
import app.bridge2.UnsatisfiedLinkDialog;
import app.checks.EmulatorDetectionTask;
import app.checks.RootDetector;
import app.nativebridge.NativeLoader;
import app.prefs2.PrefsSource;
import app.threading.WrappedRunnable;

/**
 * The game's activity: it holds the engine's surface, hands the engine the activity's lifecycle,
 * touches, display changes and results, and serves the engine's calls into Java. The flavour's
 * launcher activity extends it.
 */
public abstract class GameApp extends Activity {
    public static GameApp instance;

    public GameSurfaceView glSurfaceView;
    public View rootView;
    /** The orientation the game runs in; a full-screen web view restores it when it closes. */
    public int x;
    public final ReentrantLock keyboardLock = new ReentrantLock();
    public float keyboardSize;
    /** Set by the emulator check when the device looks like an emulator; the engine reads it. */
    public volatile boolean deviceFlagged;
    public String appName;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ActivityEventListener> activityEventListeners = new ArrayList<>();
    private final ArrayList<OnActivityResultListener> activityResultListeners = new ArrayList<>();
    private DisplayEventForwarder displayListener;
    private boolean stopped = true;
    private boolean paused = true;

    public interface ActivityEventListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    // The engine's side.
    public static native void nOnCreate(GameApp activity);
    public static native void nOnResume();
    public static native void nOnPause();
    public static native void nOnStop();
    public static native void nOnDestroy();
    public static native void nOnSurfaceCreated(Surface surface);
    public static native void nOnSurfaceChanged(Surface surface, int width, int height);
    public static native void nOnSurfaceDestroyed(Surface surface);
    public static native void nOnTouchEvent(int action, int x, int y, int pointer);
    public static native void nOnDisplayAdded(int displayId);
    public static native void nOnDisplayRemoved(int displayId);
    public static native void nOnDisplayChanged(int displayId);
    public static native void setSafeMargins(int bottom, int top, int left, int right);
    public static native void setPushNotificationValues(int type, String title, String message);
    public static native void dialogDismissed(int result, int id);
    public static native void cancelNotification(int notificationId);
    /** Bits 0-1: the portrait rotations the game allows, bits 2-3: the landscape ones. */
    public static native int getAllowedScreenRotations();

    /** Called by the engine with the nonce of a Play Integrity request. */
    public abstract void requestIntegrityToken(byte[] nonce);

    public static GameApp getInstance() {
        return instance;
    }

    public static boolean isNativeLibraryLoaded() {
        return NativeLoader.isLoaded();
    }

    public static void debuggerException(Throwable e) {
        Log.w(GameApp.class.getSimpleName(), e);
    }

    /** Hands a push token, or the error of getting one, to the engine on the game's view. */
    public static void queuePushNotificationValueUpdate(int type, String title, String message) {
        GameApp game = instance;
        if (game != null) {
            game.runOnView(new PushNotificationRunnable(type, title, message));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        if (!isNativeLibraryLoaded()) {
            runOnUiThread(new UnsatisfiedLinkDialog(this));
            return;
        }
        glSurfaceView = new GameSurfaceView(this);
        setContentView(glSurfaceView);
        // The engine keeps its content out of the display's cutouts.
        glSurfaceView.surface.setOnApplyWindowInsetsListener(new DisplayCutoutListener(this));
        rootView = getWindow().getDecorView();
        // The keyboard's height over the game is measured on each layout; the engine hears of each change.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardSizeRunnable(this, 0)::run);
        new WrappedRunnable(this).run();
        x = getRequestedOrientation();
        displayListener = new DisplayEventForwarder();
        ((DisplayManager) getSystemService(DISPLAY_SERVICE)).registerDisplayListener(displayListener, handler);
        new Thread(new EmulatorDetectionTask(new RootDetector(this), new PrefsSource(this))).start();
        nOnCreate(this);
        // An update the store offers is fetched in the background (at most once a day).
        AppUpdater.checkUpdate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleResume(hasWindowFocus());
    }

    /**
     * The game runs again: on resume, and when the game comes back from a window laid over it.
     * With the focus back, the system bars are hidden again at once.
     */
    public void handleResume(boolean focused) {
        if (focused) {
            setSystemUiVisibility();
        }
        if (paused && isNativeLibraryLoaded()) {
            paused = false;
            nOnResume();
        }
    }

    public void handleFocusGained() {
        setSystemUiVisibility();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            handleFocusGained();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!paused && isNativeLibraryLoaded()) {
            paused = true;
            nOnPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (isNativeLibraryLoaded()) {
            nOnStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (displayListener != null) {
            ((DisplayManager) getSystemService(DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);
            displayListener = null;
        }
        if (isNativeLibraryLoaded()) {
            nOnDestroy();
        }
        if (instance == this) {
            instance = null;
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    /** The engine's drawing surface, the view R.id.stage. */
    public View getView() {
        return glSurfaceView == null ? null : glSurfaceView.surface;
    }

    /** Runs the runnable on the game's view, where calls reach the engine in order. */
    public void runOnView(Runnable runnable) {
        View view = getView();
        if (view != null) {
            view.post(runnable);
        } else {
            handler.post(runnable);
        }
    }

    /** Hides the system bars over the game (immersive, sticky). */
    public void setSystemUiVisibility() {
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    public void setSystemUiVisibilityDelayed(long delayMillis) {
        handler.postDelayed(new SystemUiVisibilityUpdater(this), delayMillis);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    public void addActivityResultListener(OnActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    public void removeActivityResultListener(OnActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A copy: listeners remove themselves when their result comes.
        for (ActivityEventListener listener : new ArrayList<>(activityEventListeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (OnActivityResultListener listener : new ArrayList<>(activityResultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The game's own key-value store (kept across starts); a key never stored reads as "". */
    public String getKeyValue(String key) {
        return getPreferences(MODE_PRIVATE).getString(key, "");
    }

    public void storeKeyValue(String key, String value) {
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
