package playservices;

/**
 * The data of one signing certificate, compared by its bytes.
 */
public abstract class ByteArrayWrapper extends CertificateData {
    public ByteArrayWrapper(byte[] key) {
        super(key);
    }
}
