/*
 * A bound service whose onCreate and onBind first call Guard.dispatch and log; each bind request
 * gets a new ServiceControlStub that wraps this service.
 */
package com.xiaomi.ecosys.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ipc.ServiceControlStub;
import app.util.Guard;
import crashreport.event.AppContext;

public class MiBasicService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        Guard.dispatch(new Object[]{}, (Object) this, false, 63);
        AppContext.log("MiBasicService", "onBind");
        // A fresh stub per bind, so separate binds do not share one binder object.
        return new ServiceControlStub(this);
    }

    @Override
    public final void onCreate() {
        Guard.dispatch(new Object[0], (Object) this, false, 62);
        AppContext.log("MiBasicService", "onCreate");
        super.onCreate();
    }
}
