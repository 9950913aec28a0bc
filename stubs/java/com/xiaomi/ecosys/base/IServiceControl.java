// Stand-in for the binder interface the Xiaomi game service calls back on (as its AIDL would generate it), which the Maven registry doesn't serve: called members only.
package com.xiaomi.ecosys.base;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceControl extends IInterface {
    String DESCRIPTOR = "com.xiaomi.ecosys.base.IServiceControl";

    boolean sendCommand(String command) throws RemoteException;

    void startActivity(String command, Intent intent) throws RemoteException;

    abstract class Stub extends Binder implements IServiceControl {
        static final int TRANSACTION_sendCommand = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startActivity = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_sendCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean r = sendCommand(data.readString());
                    reply.writeNoException();
                    reply.writeInt(r ? 1 : 0);
                    return true;
                }
                case TRANSACTION_startActivity: {
                    data.enforceInterface(DESCRIPTOR);
                    String command = data.readString();
                    Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    startActivity(command, intent);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
