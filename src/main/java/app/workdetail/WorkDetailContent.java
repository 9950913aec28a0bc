/*
 * Content lambda for a dialog that, on each pass, either builds or reuses a WorkDetailDialogAction
 * holding all stored view models, strings and state holders, then passes it with
 * MembershipTheme.dialogContent to ComposeDialogView.showDialog. The constructor fills every field
 * once, and invoke only reads them. invoke expects a Composer that is really a ComposerImpl and an
 * Integer flag word; the casts throw ClassCastException for anything else.
 */
package app.workdetail;

import android.content.Context;

import app.archive.StorageViewModel;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.reader2.ReaderViewModel;
import app.ui.ComposeDialogView;

import app.function.Function0;
import app.function.Function2;

import k1.Composer;
import k1.ComposerImpl;

import net.fenriria.app.model.FileObject;

import ui.Unit;

public final class WorkDetailContent implements Function2 {
   public final FileObject workMeta;
   public final StorageViewModel workId;
   public final RemoteLibraryViewModel loadWork;
   public final uj.y_2 openReader;
   public final Context context;
   public final app.inject.ReaderViewModel $watchLater;
   public final ReaderViewModel $info;
   public final AppHomeState $this_apply;
   public final String $relatedWorks$delegate;
   public final String workTitle;
   /**
    * These five holders are forwarded unchanged into the dialog action, but unlike the ten values
    * before them they are not part of the rebuild check in invoke, so replacing only these
    * references does not by itself produce a new action.
    */
   public final k1.y0_2 $relatedInfo$delegate;
   public final k1.y0_2 $relatedLinks$delegate;
   public final k1.y0_2 $purchaseLinks$delegate;
   public final k1.y0_2 $unlockTarget$delegate;
   public final k1.y0_2 $showUnlockSheet$delegate;

   public WorkDetailContent(
      FileObject workMeta, StorageViewModel workId, RemoteLibraryViewModel loadWork, uj.y_2 openReader, Context context, app.inject.ReaderViewModel watchLater, ReaderViewModel info, AppHomeState appHomeState, String relatedWorks, String workTitle, k1.y0_2 relatedInfo, k1.y0_2 relatedLinks, k1.y0_2 purchaseLinks, k1.y0_2 unlockTarget, k1.y0_2 showUnlockSheet
   ) {
      this.workMeta = workMeta;
      this.workId = workId;
      this.loadWork = loadWork;
      this.openReader = openReader;
      this.context = context;
      this.$watchLater = watchLater;
      this.$info = info;
      this.$this_apply = appHomeState;
      this.$relatedWorks$delegate = relatedWorks;
      this.workTitle = workTitle;
      this.$relatedInfo$delegate = relatedInfo;
      this.$relatedLinks$delegate = relatedLinks;
      this.$purchaseLinks$delegate = purchaseLinks;
      this.$unlockTarget$delegate = unlockTarget;
      this.$showUnlockSheet$delegate = showUnlockSheet;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Only the low two bits decide: shouldRun is false exactly when they equal binary 10, so
      // changed=2 or 6 gives false while 0, 1 or 3 gives true; forceFlag keeps just bit 0.
      boolean shouldRun = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // Both values go to U, and the dialog is set up only when it returns true; otherwise the
      // else branch runs and nothing is built.
      if (composerImpl.U(forceFlag, shouldRun)) {
         FileObject workMeta = this.workMeta;
         StorageViewModel workId = this.workId;
         RemoteLibraryViewModel loadWork = this.loadWork;
         uj.y_2 openReader = this.openReader;
         Context context = this.context;
         app.inject.ReaderViewModel watchLater = this.$watchLater;
         ReaderViewModel info = this.$info;
         AppHomeState appHomeState = this.$this_apply;
         String relatedWorks = this.$relatedWorks$delegate;
         // The ten locals copied here are exactly the inputs checked below, and the checks are
         // joined with | rather than ||, so every check runs on every pass even after one has
         // reported a change.
         String workTitle = this.workTitle;
         // The remembered action is rebuilt whenever any captured input changes.
         boolean invalid = composerImpl.i(workMeta)
            | composerImpl.i(workId)
            | composerImpl.i(loadWork)
            | composerImpl.i(openReader)
            | composerImpl.i(context)
            | composerImpl.i(watchLater)
            | composerImpl.i(info)
            | composerImpl.g(appHomeState)
            | composerImpl.g(relatedWorks)
            | composerImpl.g(workTitle);
         Object action = composerImpl.R();
         // A new action is created when any check reported a change or when R returned the marker
         // k1.j.a; the new object goes to o0 and is used at once, otherwise the object R returned
         // is reused as is.
         if (invalid || action == k1.j.a) {
            WorkDetailDialogAction dialogAction = new WorkDetailDialogAction(workMeta, workId, loadWork, openReader, context, watchLater, info, appHomeState, relatedWorks, workTitle, this.$relatedInfo$delegate, this.$relatedLinks$delegate, this.$purchaseLinks$delegate, this.$unlockTarget$delegate, this.$showUnlockSheet$delegate);
            composerImpl.o0(dialogAction);
            action = dialogAction;
         }

         // The action is cast to Function0, so whatever R returned must be a Function0 here; all
         // other arguments are the same on every call.
         ComposeDialogView.showDialog((Function0)action, null, false, null, MembershipTheme.dialogContent, composer, 805306368, 510);
      } else {
         composerImpl.X();
      }

      return Unit.a;
   }
}
