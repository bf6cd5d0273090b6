package app.util2;

import com.google.firebase.components.DependencyException;

/**
 * A component that can't be built from the registered ones; firebase-components'
 * DependencyException.
 */
public class BaseValue extends DependencyException {
    public BaseValue(String message) {
        super(message);
    }
}
