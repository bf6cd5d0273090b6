// Stand-in for Google Drive for Android (play-services-drive, not served): the service an app
// extends to receive Drive events. Binding starts its event thread with the app's
// DriveEventHandler (e) and returns the app's DriveEventBinder; events then reach onChange, b
// (completions) and a. c names the service in log lines, g is the last caller uid that passed the
// package check, h is the Drive logger.
package com.google.android.gms.drive.events;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.drive.events.DriveEventBinder;
import app.drive.events.DriveEventHandler;

import com.google.android.gms.common.internal.m_2;

import java.util.concurrent.CountDownLatch;

public abstract class DriveEventService extends Service {
    public static final m_2 h = new m_2(DriveEventService.class.getSimpleName(), "");

    public final String c;
    public Handler e;
    public int g = -1;

    protected DriveEventService(String name) {
        this.c = name;
    }

    @Override
    public IBinder onBind(Intent intent) {
        synchronized (this) {
            if (e == null) {
                HandlerThread thread = new HandlerThread(c);
                thread.start();
                CountDownLatch ready = new CountDownLatch(1);
                // The handler takes the looper of the thread it is made on.
                new Handler(thread.getLooper()).post(() -> {
                    e = new DriveEventHandler(this);
                    ready.countDown();
                });
                try {
                    ready.await();
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return new DriveEventBinder(this);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (e != null) {
                e.sendMessage(e.obtainMessage(DriveEventHandler.baseCode + 2));
                e = null;
            }
        }
        super.onDestroy();
    }

    public void onChange(ChangeEvent event) {
        h.b("Unhandled change event in %s: %s", c, event);
    }

    public void b(CompletionEvent event) {
        h.b("Unhandled completion event in %s: %s", c, event);
    }

    public void a(zzb event) {
        h.b("Unhandled event in %s: %s", c, event);
    }
}
