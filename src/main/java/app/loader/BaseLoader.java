package app.loader;

import android.content.Context;

import androidx.loader.content.Loader;

/** The loader base the sign-in screen's loader extends: androidx's Loader of no result. */
public class BaseLoader extends Loader<Void> {
    public BaseLoader(Context context) {
        super(context);
    }
}
