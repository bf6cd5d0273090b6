package text;

import android.view.View;

import androidx.constraintlayout.motion.widget.Debug;

/** A view as log lines name it; hands on to ConstraintLayout's Debug.getName (its id's name). */
public final class ViewDescriber {
    private ViewDescriber() {
    }

    public static String describe(View view) {
        return Debug.getName(view);
    }
}
