/*
 * Holds, in one untyped field, the object the preference helpers work on. Which object it is
 * depends on the constructor: a copied list, the SharedPreferences for a file name, or a GameApp.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellerex.titan.GameApp;

import java.util.ArrayList;
import java.util.List;

public final class PrefsSource {
    public final Object source;

    public PrefsSource(List payload) {
        List safeList = payload == null ? new ArrayList<>(0) : payload;
        // A null payload becomes an empty list. Otherwise the elements are copied, so later
        // changes to the caller's list are not seen.
        source = new ArrayList<>(safeList);
    }

    /**
     * Casts source to SharedPreferences. The commit is retried once on false.
     */
    public final void remove(String key) {
        SharedPreferences.Editor editor = ((SharedPreferences) source).edit();
        editor.remove(key);
        if (!editor.commit()) {
            editor.commit();
        }
    }

    public PrefsSource(Context ctx, String fileName) {
        // Mode 0 is Context.MODE_PRIVATE.
        source = ctx.getSharedPreferences(fileName, 0);
    }

    public PrefsSource(GameApp app) {
        source = app;
    }
}
