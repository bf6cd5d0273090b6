package a5;

import com.google.crypto.tink.KeysetManager;

/**
 * The keyset an encrypted keyset store manages; hands on to Tink's KeysetManager.
 */
public final class AcceptClickListener {
    public final KeysetManager manager;

    public AcceptClickListener(KeysetManager manager) {
        this.manager = manager;
    }
}
