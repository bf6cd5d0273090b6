/*
 * Certificate data that loads its bytes lazily: getBytes keeps the loaded array only through a
 * weak reference and calls loadBytes again whenever that reference is empty or has been cleared.
 */
package playservices;

import java.lang.ref.WeakReference;

public abstract class CachedCertificateData extends CertificateData {
    public static final WeakReference EMPTY = new WeakReference<>(null);
    public WeakReference cached = CachedCertificateData.EMPTY;

    public CachedCertificateData(byte[] bs) {
        super(bs);
    }

    @Override
    public final byte[] getBytes() {
        // Locking on this makes the check-and-reload step atomic, so threads calling at the same
        // time do not load and replace the cache concurrently.
        synchronized (this) {
            byte[] bs = (byte[]) cached.get();
            if (bs == null) {
                bs = loadBytes();
                cached = new WeakReference<>(bs);
            }
            return bs;
        }
    }

    public abstract byte[] loadBytes();
}
