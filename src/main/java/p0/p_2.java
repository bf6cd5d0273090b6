package p0;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * A SpringAnimation of a view property toward 1, as the code builds it: l and m are the scale
 * properties, j the spring, c starts it.
 */
public final class p_2 {
    public static final DynamicAnimation.ViewProperty l = DynamicAnimation.SCALE_X;
    public static final DynamicAnimation.ViewProperty m = DynamicAnimation.SCALE_Y;

    public final SpringAnimation animation;
    public final q_2 j;

    public p_2(View view, DynamicAnimation.ViewProperty property) {
        animation = new SpringAnimation(view, property, 1f);
        j = new q_2(animation.getSpring());
    }

    public void c() {
        animation.start();
    }
}
