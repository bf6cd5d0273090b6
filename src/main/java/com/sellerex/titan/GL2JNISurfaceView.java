/*
 * Forwards surface lifecycle and touch input to GameApp's native entry points, but only while
 * GameApp reports its native library loaded; until then, surface callbacks do nothing and touches
 * are left unhandled. Touches are reduced to a mode (0 down, 1 up, 2 move, 3 leave), int-truncated
 * coordinates and a pointer id; joystick moves are swallowed.
 */
package com.sellerex.titan;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashSet;

public class GL2JNISurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public final HashSet activePointers = new HashSet(10);

    private class TouchEvent {
        int x;
        int y;
        int m;
        int p;


    }

    public GL2JNISurfaceView(Context context) {
        super(context);
        setId(R.id.stage);

        // Without this registration, surfaceCreated, surfaceChanged and surfaceDestroyed are never
        // called on this view.
        getHolder().addCallback(this);
        for (int i = 0; i < 10; i++) {
            activePointers.add(i);
        }

    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // The mask test also matches sources that combine joystick bits with other classes, not
        // only exactly SOURCE_JOYSTICK.
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) ==
                InputDevice.SOURCE_JOYSTICK) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // joystick movement is consumed without being forwarded
                final int historySize = event.getHistorySize();
                for (int i = 0; i < historySize; i++) {

                }
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here leaves the gesture unconsumed, so Android does not deliver the rest
        // of it to this view.
        if (!GameApp.isNativeLibraryLoaded()) {
            return false;
        }
        // Sent after the switch unless cleared; other actions send it with its default values
        TouchEvent t = new TouchEvent();
        // Index of the pointer that changed; down and up use it, and its id for p.
        final int pointerIndex = event.getActionIndex();
        final int maskedAction = event.getActionMasked();
        final int pointerId = event.getPointerId(pointerIndex);
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                t.m = 0; // Down
                // For example, a second finger at (120.7, 48.2) with id 1 sends mode 0, x 120, y
                // 48, p 1.
                t.x = (int) event.getX(pointerIndex);
                t.y = (int) event.getY(pointerIndex);
                t.p = pointerId;
                break;
            // Each pointer is sent as its own move with its current position; batched historical
            // samples are not sent.
            case MotionEvent.ACTION_MOVE: {
                for (int idx = 0; idx < event.getPointerCount(); idx++) {
                    TouchEvent mt = new TouchEvent();
                    mt.m = 2; // Move
                    mt.p = event.getPointerId(idx);
                    mt.x = (int) event.getX(idx);
                    mt.y = (int) event.getY(idx);
                    GameApp.nOnTouchEvent(mt.m, mt.x, mt.y, mt.p);
                    t = null;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                t.m = 3; // Leave
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                t.m = 1; // Up
                t.x = (int) event.getX(pointerIndex);
                t.y = (int) event.getY(pointerIndex);
                t.p = pointerId;
                break;
        }
        if (t != null) {
            GameApp.nOnTouchEvent(t.m, t.x, t.y, t.p);
        }
        return true;
    }

    /**
     * Surface events arriving before the library loads are dropped, not queued for later.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceCreated(holder.getSurface());
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceDestroyed(holder.getSurface());
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceChanged(holder.getSurface(), width, height);
        }
    }

}
