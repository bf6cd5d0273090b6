package app.util2;

import com.google.firebase.components.Component;

/**
 * One registered component; hands on to firebase-components' Component.
 */
public final class DensityBucket<T> {
    public final Component<T> component;

    public DensityBucket(Component<T> component) {
        this.component = component;
    }

    @Override
    public String toString() {
        return component.toString();
    }
}
