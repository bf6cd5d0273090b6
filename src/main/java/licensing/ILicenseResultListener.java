/*
 * Receives the licensing service's answer over Binder. The Stub attaches itself under the
 * descriptor, so an incoming one-way call with the verifyLicense code is unpacked and handed to
 * verifyLicense; any other code goes to Binder's default handling.
 */
package licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The licensing service's answer (one-way): a response code and the server-signed data. */
public interface ILicenseResultListener extends IInterface {
    String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";
    int TRANSACTION_verifyLicense = IBinder.FIRST_CALL_TRANSACTION;

    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;

    abstract class Stub extends Binder implements ILicenseResultListener {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_verifyLicense) {
                return super.onTransact(code, data, reply, flags);
            }
            // The interface token must match the descriptor before any argument is read; the
            // arguments are then read in the order they were written: the int, then the two
            // strings.
            data.enforceInterface(DESCRIPTOR);
            verifyLicense(data.readInt(), data.readString(), data.readString());
            return true;
        }
    }
}
