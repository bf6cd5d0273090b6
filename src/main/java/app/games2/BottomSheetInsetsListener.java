package app.games2;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.o0_2;
import com.google.android.material.internal.p0_2;

import viewcompat.WindowInsetsWrapper;

/**
 * target holds a BottomSheetBehavior or a Bundle, depending on the constructor. Only the behavior
 * form can receive a().
 */
public final class BottomSheetInsetsListener implements o0_2 {
    public final Object target;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior) {
        super();
        this.target = behavior;
    }

    public BottomSheetInsetsListener(Bundle bundle) {
        super();
        // A null bundle becomes an empty one, so target is never null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        this.target = bundle;
    }

    @Override
    public final WindowInsetsWrapper a(View view, WindowInsetsWrapper lastInsets, p0_2 initialPadding) {
        // This cast fails for an instance built from a Bundle.
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.target;
        // The bottom system inset is stored before K() runs. The insets are returned unchanged.
        bottomSheetBehavior.j = lastInsets.impl.getSystemInsets().bottom;
        bottomSheetBehavior.K();
        return lastInsets;
    }
}
