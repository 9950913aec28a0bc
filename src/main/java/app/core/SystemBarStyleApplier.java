/*
 * Applies edge-to-edge system bar styling to a window. Both bars are made transparent, and
 * navigation bar contrast enforcement depends on the navigation style's scrim. An insets
 * controller is picked by API level, and the negated dark flags for the status and navigation bars
 * are passed to it.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.bookmark2.TypedDelegate;
import com.bumptech.glide.g_2;
import com.bumptech.glide.i_2;

import insets.InsetsTag;

import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerApi35;
import viewcompat.InsetsControllerBase;

import java.util.List;

import runtime.Intrinsics;

public final class SystemBarStyleApplier extends EdgeToEdgeImpl {
   @Override
   public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
      Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
      Intrinsics.checkNotNullParameter(window, "window");
      Intrinsics.checkNotNullParameter(view, "view");
      g_2.A(window, false);
      // Color 0 is fully transparent, so content drawn behind the bars shows through.
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);

      // Only a ViewGroup's children are scanned; any other view skips the tag search.
      ViewGroup group = view instanceof ViewGroup ? (ViewGroup)view : null;
      if (group != null) {

         for(int index = 0; index < group.getChildCount(); ++index) {
            View child = group.getChildAt(index);
            // A null child is reported as an out-of-range index.
            if (child == null) {
               throw new IndexOutOfBoundsException();
            }
            Object tag = child.getTag();
            // A tag matches only if it is a List of exactly four entries whose first entry is an
            // InsetsTag, and the search stops at the first match.
            if (tag instanceof List && ((List) tag).size() == 4 && ((List) tag).get(0) instanceof InsetsTag) {

               // the tagged entries are only walked; nothing is applied to them
               for (Object next : (Iterable) tag) {
               }
               break;
            }
         }
      }

      // Enforcement is on exactly when scrim is 0; any nonzero scrim turns it off.
      window.setNavigationBarContrastEnforced(navigationBarStyle.scrim == 0);

      TypedDelegate delegate;
      delegate = new TypedDelegate(view);

      i_2 controller;
      // The newest level is checked first, so each device gets the most specific controller; for
      // example, API 33 gets InsetsControllerApi30 and API 28 gets InsetsControllerApi26.
      if (Build.VERSION.SDK_INT >= 35) {
         controller = new InsetsControllerApi35(window, delegate);
      } else if (Build.VERSION.SDK_INT >= 30) {
         controller = new InsetsControllerApi30(window, delegate);
      } else if (Build.VERSION.SDK_INT >= 26) {
         controller = new InsetsControllerApi26(window, delegate);
      } else {
         controller = new InsetsControllerBase(window, delegate);
      }

      controller.D(!statusBarDark);
      controller.C(!navigationBarDark);
   }
}
