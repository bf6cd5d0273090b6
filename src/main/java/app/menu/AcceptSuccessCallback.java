package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu of an action mode; androidx appcompat's MenuBuilder.
 */
public class AcceptSuccessCallback extends MenuBuilder {
    public AcceptSuccessCallback(Context context) {
        super(context);
    }
}
