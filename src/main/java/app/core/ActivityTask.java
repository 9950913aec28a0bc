/*
 * Runnable that acts on one activity according to kind: kind 0 runs the activity's back-press
 * handling, and any other kind invalidates its options menu.
 */
package app.core;

public final class ActivityTask implements Runnable {

   public final ComponentActivity activity;
   public final int kind;

   public ActivityTask(ComponentActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0:
            ComponentActivity.performBackPressed(activity);
            break;
         default:
            activity.invalidateMenu();
      }
   }
}
