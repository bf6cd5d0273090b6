package app.appcompat;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * Inflates menus for an action mode; androidx appcompat's SupportMenuInflater.
 */
public final class ActionMenuInflater extends SupportMenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
