package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.ReentrantLock;

/**
 * In-memory copy of the stored sign-in account and options.
 */
public final class SignInCache {
    /**
     * Singleton instance storage
     */
    @Nullable
    public static SignInCache instance;
    /**
     * Storage to save on disk
     */
    @NonNull
    public final SignInStorage storage;
    /**
     * Sign In Account
     */
    @Nullable
    public GoogleSignInAccount account;
    /**
     * Options for sign in
     */
    @Nullable
    public GoogleSignInOptions options;

    /**
     * Account and options are read from storage once, when the cache is created.
     */
    public SignInCache(Context context) {
        storage = SignInStorage.getInstance(context);
        account = storage.getSignInAccount();
        options = storage.getSignInOptions();
    }
    /**
     * Get cache instance
     *
     * @param context Any context; its application context is used
     *
     * @return the shared cache
     */
    public static synchronized SignInCache getInstance(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();

        SignInCache cache;

        // This is the same class monitor the synchronized method already holds, so the null check
        // and the assignment act as one step and at most one cache is created. Later calls ignore
        // their context.
        synchronized (SignInCache.class) {
            cache = instance;

            if (cache == null) {
                cache = new SignInCache(applicationContext);
                instance = cache;
            }
        }

        return cache;
    }
    /**
     * Clears the stored preferences and the cached account and options.
     */
    public final synchronized void clear2() {
        SignInStorage storage = this.storage;
        ReentrantLock lock = storage.lock;
        // The storage lock is held only while the preferences are edited. apply() writes the
        // change to disk asynchronously.
        lock.lock();

        try {
            SharedPreferences.Editor editor = storage.prefs.edit();
            editor.clear().apply();
        } finally {
            lock.unlock();
        }

        // The fields are cleared after storage, so if editing throws they keep their values.
        this.account = null;
        this.options = null;
    }
}
