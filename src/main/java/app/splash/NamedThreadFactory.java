/*
 * Creates daemon threads whose name is picked by kind, so these threads never keep the process
 * alive.
 */
package app.splash;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kind 0 names the thread "csj-splash-startup-timeout"; any other value, such as 1 or -1,
        // gives "smb-archive-close".
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "csj-splash-startup-timeout");
                thread.setDaemon(true);
                return thread;
            default:
                Thread thread2 = new Thread(runnable, "smb-archive-close");
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
