/*
 * Service connection that lets a caller block up to 30 seconds until a binder arrives. In mode 0,
 * onServiceConnected stores the binder and wakes waiters; in mode 1 it puts the binder into the
 * queue. awaitBinder returns it in both modes. In mode 0, onServiceDisconnected clears the binder
 * and sets the flag, so later calls return null without waiting.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Service connection that hands out the connected binder. Mode 0 waits on this object's monitor,
 * mode 1 passes the binder through a single-slot queue that may be read only once.
 */
public final class ServiceWaiter implements ServiceConnection {

    public final int mode;

    public Object binder;

    /**
     * In mode 0, true once the service has disconnected.
     */
    public boolean disconnected;


    public ServiceWaiter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.disconnected = false;
                this.binder = new LinkedBlockingQueue<IBinder>(1);
                break;
            }
            default: {
                this.disconnected = false;
                break;
            }
        }
    }


    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0: {
                this.disconnected = true;
                this.binder = null;
                break;
            }
        }
    }

    public final IBinder awaitBinder() throws InterruptedException {
        switch (this.mode) {
            case 0: {
                IBinder current = (IBinder) this.binder;
                if (current != null) {
                    return current;
                }
                // If no binder is set within 30 000 ms, an InterruptedException is thrown instead
                // of returning null.
                if (!disconnected) {
                    synchronized (this) {
                        wait(30000);
                        if (binder == null) {
                            throw new InterruptedException("Not connect or connect timeout to google play service");
                        }
                    }
                }
                return (IBinder) this.binder;
            }
            default:
                // In queue mode the flag marks that the binder has already been taken.
                if (disconnected) {
                    throw new IllegalStateException();
                }
                disconnected = true;
                // poll returns null if nothing is queued within 30 seconds.
                return ((LinkedBlockingQueue<IBinder>) this.binder).poll(30000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.mode) {
            case 0: {
                synchronized (this) {
                    this.binder = iBinder;
                    notifyAll();
                    break;
                }
            }
            default:
                try {
                    ((LinkedBlockingQueue<IBinder>) this.binder).put(iBinder);
                    return;
                } catch (InterruptedException e) {
                    return;
                }
        }
    }

    private void clearComponent(ComponentName componentName) {
    }
}
