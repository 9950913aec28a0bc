/*
 * Lazily builds one shared pair of thread pools: a fixed-core pool sized from the processor count,
 * and a cached pool held as mDiskIO.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util.Guard;

public final class AppExecutors {

    public final ExecutorService mDiskIO;

    public final ThreadPoolExecutor mBackgroundThread;

    public static AppExecutors sInstance;

    public AppExecutors() {
        int threadCount = Runtime.getRuntime().availableProcessors() + 1;

        // With N processors the core size is N+1 and the maximum is 2(N+1). The queue is
        // unbounded, so ThreadPoolExecutor adds no threads beyond the core; for example, 4
        // processors gives 5 threads.
        mBackgroundThread = new ThreadPoolExecutor(threadCount, threadCount * 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        new Handler(Looper.getMainLooper());

        mDiskIO = Executors.newCachedThreadPool();
    }

    public static AppExecutors getInstance() {
        Guard.dispatch(new Object[0], null, true, 209);
        // The second null test inside the class lock stops two racing threads from both
        // constructing an instance.
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutors();
                }
            }
        }
        return sInstance;
    }
}
