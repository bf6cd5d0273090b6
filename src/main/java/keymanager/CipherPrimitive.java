/*
 * Base for streaming key managers' primitives: a subclass hands a ready Tink StreamingAead to the
 * constructor, and every channel or stream call is passed to it unchanged. Because each override
 * is final, subclasses choose only which cipher is wrapped and cannot alter encryption or
 * decryption behaviour.
 */
package keymanager;

import com.google.crypto.tink.StreamingAead;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.GeneralSecurityException;

/** Tink's StreamingAead primitive as the streaming key managers make it: hands on to a Tink one. */
public abstract class CipherPrimitive implements StreamingAead {
    /**
     * The one Tink primitive all five methods delegate to; it is set once and never replaced.
     */
    private final StreamingAead cipher;

    /**
     * Only subclasses can build this, each supplying its configured cipher.
     */
    protected CipherPrimitive(StreamingAead cipher) {
        this.cipher = cipher;
    }

    @Override
    public final WritableByteChannel newEncryptingChannel(WritableByteChannel ciphertext, byte[] associatedData)
            throws GeneralSecurityException, IOException {
        // Ciphertext goes to the given channel; associated data passes through untouched and must
        // match on decryption.
        return cipher.newEncryptingChannel(ciphertext, associatedData);
    }

    @Override
    public final SeekableByteChannel newSeekableDecryptingChannel(SeekableByteChannel ciphertext,
            byte[] associatedData) throws GeneralSecurityException, IOException {
        // Gives random access to plaintext over seekable ciphertext, using the same associated
        // data as encryption.
        return cipher.newSeekableDecryptingChannel(ciphertext, associatedData);
    }

    @Override
    public final ReadableByteChannel newDecryptingChannel(ReadableByteChannel ciphertext, byte[] associatedData)
            throws GeneralSecurityException, IOException {
        // Sequential counterpart of the seekable method, for channels that cannot seek.
        return cipher.newDecryptingChannel(ciphertext, associatedData);
    }

    @Override
    public final OutputStream newEncryptingStream(OutputStream ciphertext, byte[] associatedData)
            throws GeneralSecurityException, IOException {
        // Stream form of the encrypting channel, for callers working with OutputStream.
        return cipher.newEncryptingStream(ciphertext, associatedData);
    }

    @Override
    public final InputStream newDecryptingStream(InputStream ciphertext, byte[] associatedData)
            throws GeneralSecurityException, IOException {
        // Stream form of the decrypting channel; wrong associated data makes decryption fail.
        return cipher.newDecryptingStream(ciphertext, associatedData);
    }
}
