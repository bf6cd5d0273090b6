package p0;

import androidx.dynamicanimation.animation.SpringForce;

/** A SpringForce as the code tunes it: a sets the damping ratio, b the stiffness. */
public final class q_2 {
    public final SpringForce force;

    public q_2(SpringForce force) {
        this.force = force;
    }

    public q_2 a(float dampingRatio) {
        force.setDampingRatio(dampingRatio);
        return this;
    }

    public q_2 b(float stiffness) {
        force.setStiffness(stiffness);
        return this;
    }
}
