package keytype;

import java.security.GeneralSecurityException;

/**
 * A key manager's maker of primitives from keys, as Tink's KeyTypeManager.PrimitiveFactory is (that
 * class is protected in Tink): primitiveClass is the kind it makes.
 */
public abstract class PrimitiveFactory {
    public final Class<?> primitiveClass;

    protected PrimitiveFactory(Class<?> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object getPrimitive(Object key) throws GeneralSecurityException;
}
