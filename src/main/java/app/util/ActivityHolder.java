/*
 * Wraps one activity reference, stored as Object, in an ActivityCallback; both constructors store
 * their argument unchanged in the final field.
 */
package app.util;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import callbacks.ActivityCallback;

public final class ActivityHolder implements ActivityCallback {
    public final Object activity;

    public ActivityHolder(SignInHubActivity activity) {
        this.activity = activity;
    }

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
