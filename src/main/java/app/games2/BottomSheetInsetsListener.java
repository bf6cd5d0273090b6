/*
 * Reacts to window insets by copying the bottom system inset into a BottomSheetBehavior's private
 * gesture-inset field and then running its private peek-height update, both by reflection. The
 * behavior is whatever object sits in target. a() casts target back to BottomSheetBehavior, so
 * only an instance built with the behavior constructor can serve as the insets listener.
 */
package app.games2;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.o0_2;
import com.google.android.material.internal.p0_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import viewcompat.WindowInsetsWrapper;

public final class BottomSheetInsetsListener implements o0_2 {
    /**
     * Holds either the BottomSheetBehavior or the Bundle passed in, depending on which constructor
     * ran.
     */
    public final Object target;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior) {
        super();
        this.target = behavior;
    }

    public BottomSheetInsetsListener(Bundle bundle) {
        super();
        if (bundle == null) {
            // A null bundle is replaced by an empty one, so target is never null on this path.
            bundle = new Bundle();
        }

        this.target = bundle;
    }

    @Override
    public final WindowInsetsWrapper a(View view, WindowInsetsWrapper lastInsets, p0_2 initialPadding) {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.target;
        setGestureInsetBottom(bottomSheetBehavior, lastInsets.impl.getSystemInsets().bottom);
        // The insets are handed back unchanged, so this listener consumes none of them.
        return lastInsets;
    }

    /**
     * The served BottomSheetBehavior keeps the inset (j) and the peek-height update (K) private, so
     * they are reached by name: the same two steps its own insets listener takes.
     */
    private static void setGestureInsetBottom(BottomSheetBehavior<?> behavior, int inset) {
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("gestureInsetBottom");
            field.setAccessible(true);
            // Written before the update call so that the update sees the new inset value.
            field.setInt(behavior, inset);
            Method update = BottomSheetBehavior.class.getDeclaredMethod("updatePeekHeight", boolean.class);
            update.setAccessible(true);
            update.invoke(behavior, false);
        } catch (ReflectiveOperationException e) {
            // Any lookup, access or invocation failure surfaces as an unchecked
            // IllegalStateException wrapping the cause instead of being ignored.
            throw new IllegalStateException(e);
        }
    }
}
