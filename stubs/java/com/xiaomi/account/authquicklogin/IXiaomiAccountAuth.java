// Stand-in for the binder interface of the Xiaomi account quick-login service (as its AIDL would generate it), which the Maven registry doesn't serve: called members only.
package com.xiaomi.account.authquicklogin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IXiaomiAccountAuth extends IInterface {
    String DESCRIPTOR = "com.xiaomi.account.authquicklogin.IXiaomiAccountAuth";

    Bundle operation(Bundle params, IXiaomiAccountAuthResponse response) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one doesn't extend Binder and has no onTransact. It can
     * only wrap a remote binder in a Proxy and can never serve calls itself.
     */
    abstract class Stub {
        static final int TRANSACTION_operation = IBinder.FIRST_CALL_TRANSACTION;

        public static IXiaomiAccountAuth asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IXiaomiAccountAuth) return (IXiaomiAccountAuth) local;
            return new Proxy(binder);
        }

        private static final class Proxy implements IXiaomiAccountAuth {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle operation(Bundle params, IXiaomiAccountAuthResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(response != null ? response.asBinder() : null);
                    remote.transact(TRANSACTION_operation, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
