package w3;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog under the name the code builds: c makes e, the sheet's behavior. */
public class l_2 extends ProfileImageEditorTarget {
    public Behavior e;

    public l_2(Context context, int theme) {
        super(context, theme);
    }

    public void c() {
        e = new Behavior(getBehavior());
    }

    /** BottomSheetBehavior as the code drives it: B sets the sheet's state. */
    public static final class Behavior {
        public final BottomSheetBehavior<FrameLayout> behavior;

        Behavior(BottomSheetBehavior<FrameLayout> behavior) {
            this.behavior = behavior;
        }

        public void B(int state) {
            behavior.setState(state);
        }
    }
}
