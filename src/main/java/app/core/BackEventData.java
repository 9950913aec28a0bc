/*
 * Immutable snapshot of a navigation back event. The constructor copies the touch position,
 * progress, swipe edge and frame time out of a NavigationEvent, and all of them are primitives, so
 * later changes to that event do not reach this object.
 */
package app.core;

import runtime.Intrinsics;
import navigation.NavigationEvent;

public final class BackEventData {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;
   public final long frameTimeMillis;

   public BackEventData(NavigationEvent navigationEvent) {
      // A null event fails here, before any field is read.
      Intrinsics.checkNotNullParameter(navigationEvent, "navigationEvent");
      this.touchX = navigationEvent.touchX;
      this.touchY = navigationEvent.touchY;
      this.progress = navigationEvent.progress;
      this.swipeEdge = navigationEvent.swipeEdge;
      this.frameTimeMillis = navigationEvent.frameTimeMillis;
   }

   @Override
   public String toString() {
      float touchX = this.touchX;
      float touchY = this.touchY;
      float progress = this.progress;
      int swipeEdge = this.swipeEdge;
      long frameTimeMillis = this.frameTimeMillis;
      return "BackEventCompat(touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + ")";
   }
}
