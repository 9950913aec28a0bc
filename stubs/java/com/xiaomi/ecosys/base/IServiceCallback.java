// Stand-in for the binder interface the Xiaomi game service calls back on (as its AIDL would generate it), which the Maven registry doesn't serve: called members only.
package com.xiaomi.ecosys.base;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {
    String DESCRIPTOR = "com.xiaomi.ecosys.base.IServiceCallback";

    void startActivity(String packageName, String className, Bundle bundle) throws RemoteException;

    int startActivityForResult(String packageName, String className, Bundle bundle) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no asInterface or Proxy, so it can only receive
     * calls and can never make them.
     */
    abstract class Stub extends Binder implements IServiceCallback {
        static final int TRANSACTION_startActivity = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startActivityForResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_startActivity || code == TRANSACTION_startActivityForResult) {
                data.enforceInterface(DESCRIPTOR);
                String pkg = data.readString();
                String cls = data.readString();
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                if (code == TRANSACTION_startActivity) {
                    startActivity(pkg, cls, bundle);
                    reply.writeNoException();
                } else {
                    int r = startActivityForResult(pkg, cls, bundle);
                    reply.writeNoException();
                    reply.writeInt(r);
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
