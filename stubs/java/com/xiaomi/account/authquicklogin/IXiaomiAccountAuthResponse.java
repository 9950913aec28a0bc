// Stand-in for the binder interface of the Xiaomi account quick-login service (as its AIDL would generate it), which the Maven registry doesn't serve: called members only.
package com.xiaomi.account.authquicklogin;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IXiaomiAccountAuthResponse extends IInterface {
    String DESCRIPTOR = "com.xiaomi.account.authquicklogin.IXiaomiAccountAuthResponse";

    void onResult(Bundle result) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no static asInterface.
     */
    abstract class Stub extends Binder implements IXiaomiAccountAuthResponse {
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                if (reply != null) reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
