package com.sellerex.id.util;

/**
 * The one failure SecurePreferences raises, wrapping the crypto or encoding error behind it; it is
 * unchecked, so put and getString pass it on without declaring it.
 */
public class SecurePreferences$SecurePreferencesException extends RuntimeException {
    public SecurePreferences$SecurePreferencesException(Throwable cause) {
        super(cause);
    }
}
