/*
 * View model that keeps two observable holders, one for error events starting at
 * InitialWorkIdState.INSTANCE and one for the selected SampleSizing tab, plus the last submitted
 * work id text. The constructor resolves the starting tab from the saved state. submitWorkId
 * checks the processed input and either posts an ErrorResult or launches a TimeoutWatchdog job.
 * showToast shows short messages through the stored context.
 */
package app.workdetail;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.transfer.TransferCoordinator;

import java.util.Iterator;

import jj.Intrinsics;

public final class WorkIdViewModel extends ViewModel {
   public final Context context;
   public final xj.u0_2 errorEvent;
   public final xj.g0_2 errorFlow;
   public final WorkDetailRepository repository;
   public final xj.u0_2 selectedTab;
   public final xj.g0_2 selectedTabFlow;
   public final TransferCoordinator transferCoordinator;
   public String workIdInput;

   public WorkIdViewModel(WorkDetailRepository repository, TransferCoordinator transferCoordinator, Context context, SavedStateHandle savedStateHandle) {
      Intrinsics.e(repository, "repository");
      Intrinsics.e(transferCoordinator, "transferCoordinator");
      Intrinsics.e(savedStateHandle, "savedStateHandle");
      super();
      this.repository = repository;
      this.transferCoordinator = transferCoordinator;
      this.context = context;
      this.errorEvent = xj.l0_2.c(InitialWorkIdState.INSTANCE);
      // errorFlow and selectedTabFlow are each built on their matching holder, so each pair
      // reflects the same underlying value.
      this.errorFlow = new xj.g0_2(this.errorEvent);
      String initialTab = (String)savedStateHandle.a("initialTabEnc");
      // A missing initialTabEnc value becomes the empty string, so the lookup below never sees
      // null.
      if (initialTab == null) {
         initialTab = "";
      }

      SampleSizing tab = null;
      Iterator iterator = SampleSizing.ENTRIES.iterator();

      // Takes the first SampleSizing entry whose key matches ignoring case; the loop stops at that
      // match.
      while (iterator.hasNext()) {
         SampleSizing candidate = (SampleSizing)iterator.next();
         if (candidate.key.equalsIgnoreCase(initialTab)) {
            tab = candidate;
            break;
         }
      }

      // With no match, ALL is the fallback, so selectedTab never starts from null.
      if (tab == null) {
         tab = SampleSizing.ALL;
      }

      this.selectedTab = xj.l0_2.c(tab);
      this.selectedTabFlow = new xj.g0_2(this.selectedTab);
      this.workIdInput = "";
   }

   public final void showToast(int messageRes) {
      Context context = this.context;
      // Duration 0 is Toast.LENGTH_SHORT; the message resource is resolved through the same stored
      // context.
      Toast.makeText(context, context.getString(messageRes), 0).show();
   }

   public final void submitWorkId(String input, boolean flag) {
      String workId = sj.l_2.L0(input).toString();
      // The processed text is stored before the emptiness check, so an empty id is still kept in
      // workIdInput.
      this.workIdInput = workId;
      if (workId.length() == 0) {
         // An empty id posts this fixed message to errorEvent and starts no job.
         ErrorResult error = new ErrorResult("作品 ID 无效");
         this.errorEvent.j(null, error);
      } else {
         // The watchdog receives this view model, the flag and the processed id, and is passed as
         // the job body along with the result of u0_2.g(this).
         TimeoutWatchdog job = new TimeoutWatchdog(this, flag, workId, null);
         uj.b0_2.v(androidx.lifecycle.u0_2.g(this), null, job, 3);
      }
   }
}
