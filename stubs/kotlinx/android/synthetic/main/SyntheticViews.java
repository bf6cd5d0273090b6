/*
 * Stand-in for the view lookup of the kotlinx.android.synthetic compiler plugin, which no plugin jar
 * in this build provides. The properties in the kotlinx.android.synthetic.main.<layout> packages
 * find their view through these methods, so, as with the plugin, their type is a platform type: a
 * view the layout lacks, or a fragment without a view, gives null.
 */
package kotlinx.android.synthetic.main;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {}

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }
}
