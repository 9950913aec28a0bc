/*
 * Holds an executor together with a private lock object, a callback list that starts empty and a
 * started flag that starts false.
 */
package app.core;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorHolder {

   public final Executor executor;
   public final Object lock;
   public final ArrayList callbacks;
   public boolean started;

   public ExecutorHolder(Executor executor, LazyInitializer fn) {
      Intrinsics.checkNotNullParameter(executor, "executor");
      this.executor = executor;
      this.lock = new Object();
      this.callbacks = new ArrayList();
   }
}
