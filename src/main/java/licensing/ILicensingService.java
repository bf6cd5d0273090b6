/*
 * Sends a licence request to the licensing service over Binder. asInterface gives the in-process
 * implementation when the binder holds one, and otherwise a Proxy that writes the descriptor,
 * nonce, package name and listener binder into a parcel and sends it one-way. The answer comes
 * back later through the listener's own Binder call.
 */
package licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The Play licensing service's interface (one-way): asks for the licence of a package. */
public interface ILicensingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.licensing.ILicensingService";
    int TRANSACTION_checkLicense = IBinder.FIRST_CALL_TRANSACTION;

    void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException;

    /** A service in this process implements it; another process's service is reached through the proxy. */
    abstract class Stub extends Binder implements ILicensingService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILicensingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A null binder gives null. queryLocalInterface finds an object only when the binder
            // lives in this process and was attached under this descriptor.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILicensingService ? (ILicensingService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements ILicensingService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(nonce);
                    data.writeString(packageName);
                    // A null listener is written as a null binder.
                    data.writeStrongBinder(listener == null ? null : listener.asBinder());
                    // FLAG_ONEWAY returns without waiting for the service, so no reply parcel is
                    // passed.
                    remote.transact(TRANSACTION_checkLicense, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to Parcel's pool whether or not transact throws.
                    data.recycle();
                }
            }
        }
    }
}
