package app.security;

import com.google.crypto.tink.subtle.Enums;

/**
 * The hash functions the signers take, numbered from 1 in the order of Tink's HashType.
 */
final class HashTypes {
    private HashTypes() {
    }

    static Enums.HashType of(int hash) {
        return Enums.HashType.values()[hash - 1];
    }
}
