// Stand-in for Play Games services (play-services-games, not served): the games service interface,
// with the calls the copies in this tree make: Y0 sends where popups go (window token and
// location), G0 says the popup view left its window, z0 adds an amount to an event, z asks for the
// intent that resolves a saved-game conflict. Proxy sends them over the service binder; the games
// service itself is not here.
package com.google.android.gms.games.internal;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface zzbo extends IInterface {
    String DESCRIPTOR = zzbo.class.getName();

    void Y0(IBinder windowToken, Bundle location) throws RemoteException;

    void G0() throws RemoteException;

    void z0(String eventId, int amount) throws RemoteException;

    PendingIntent z() throws RemoteException;

    final class Proxy implements zzbo {
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void Y0(IBinder windowToken, Bundle location) throws RemoteException {
            Parcel data = request();
            data.writeStrongBinder(windowToken);
            data.writeBundle(location);
            call(IBinder.FIRST_CALL_TRANSACTION, data);
        }

        @Override
        public void G0() throws RemoteException {
            call(IBinder.FIRST_CALL_TRANSACTION + 1, request());
        }

        @Override
        public void z0(String eventId, int amount) throws RemoteException {
            Parcel data = request();
            data.writeString(eventId);
            data.writeInt(amount);
            call(IBinder.FIRST_CALL_TRANSACTION + 2, data);
        }

        @Override
        public PendingIntent z() throws RemoteException {
            Parcel data = request();
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 3, data, reply, 0);
                reply.readException();
                return PendingIntent.readPendingIntentOrNullFromParcel(reply);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        private static Parcel request() {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            return data;
        }

        private void call(int code, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
