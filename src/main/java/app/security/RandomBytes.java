package app.security;

import com.google.crypto.tink.subtle.Random;

/**
 * Cryptographically strong random bytes; hands on to Tink's Random.
 */
public final class RandomBytes {
    private RandomBytes() {
    }

    public static byte[] generate(int length) {
        return Random.randBytes(length);
    }
}
