package app.crypto;

import com.google.crypto.tink.KeysetReader;

/**
 * Where an encrypted keyset is read from; Tink's KeysetReader.
 */
public interface KeysetSource extends KeysetReader {
}
