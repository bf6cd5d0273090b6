package com.google.android.material.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.executor.TaskExecutor;
import app.fetch.StringMatcher;

/**
 * Three small parts of the support core: the executor that runs tasks on the main thread (the UI
 * side of TaskDispatcher), the cache-file matcher of RemoteCache, and the sound-resource lookup of
 * its notifications.
 */
public final class a0_2 implements TaskExecutor, StringMatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts the task to the main thread's queue.
     */
    @Override
    public final void submit(Runnable task) {
        handler.post(task);
    }

    /**
     * A cached file belongs to a key when its name starts with it, so the other query variants of
     * one path match the path's base key.
     */
    @Override
    public final boolean matches(String name, String key) {
        return name != null && key != null && name.startsWith(key);
    }

    /**
     * The android.resource URI of a sound resource of the app, or null when soundId names none.
     */
    public static Uri c(Context context, int soundId) {
        if (soundId == 0) {
            return null;
        }
        try {
            context.getResources().getResourceName(soundId);
        } catch (Exception notFound) {
            return null;
        }
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(String.valueOf(soundId))
                .build();
    }
}
