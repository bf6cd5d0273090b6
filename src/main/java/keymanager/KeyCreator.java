package keymanager;

import keytype.KeyFactory;

/** The key factory (keytype.KeyFactory) under the name the streaming key managers extend. */
public abstract class KeyCreator extends KeyFactory {
    protected KeyCreator(Class<?> formatClass) {
        super(formatClass);
    }
}
