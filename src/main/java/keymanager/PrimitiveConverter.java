package keymanager;

import java.security.GeneralSecurityException;

/**
 * A streaming key manager's maker of primitives from keys, as Tink's
 * KeyTypeManager.PrimitiveFactory is (that class is protected in Tink): primitiveClass is the kind
 * it makes.
 */
public abstract class PrimitiveConverter {
    public final Class<?> primitiveClass;

    protected PrimitiveConverter(Class<?> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object toPrimitive(Object key) throws GeneralSecurityException;
}
