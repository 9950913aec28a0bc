/*
 * One Function2 type serves two callbacks, chosen by the $r8$classId that the constructor sets. Id
 * 0 stores screen inputs and, when invoked with a Composer, renders WorkDetailScreen with them. Id
 * 1 stores reader tap inputs and, when invoked with an offset and a size, forwards a single tap to
 * ReaderSettingsKt.handleSingleTap. The Object fields hold different types per id, so invoke casts
 * them back by id, and in the tap case a field's name does not match what it holds.
 */
package app.workdetail;

import android.content.Context;

import app.archive.StorageViewModel;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.reader.zones.RegionLayout;
import app.reader2.ReaderViewModel;
import app.reader2.ReadingSettings;
import app.reader2.SpreadTapScope;
import app.reader3.PagerSource;
import app.reader3.ReaderSettingsKt;

import app.function.Function1;
import app.function.Function2;

import k1.Composer;

import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.model.BookPage;

import ui.Unit;

public final class WorkLoadAction implements Function2 {
   public final int $r8$classId;
   public final AppHomeState $appHomeState;
   public final app.inject.ReaderViewModel $readerViewModel;
   public final Object $workMeta;
   public final Object $workId;
   public final Object $viewModel;
   public final Object $navController;
   public final Object $readPrefs$delegate;
   public final Object $readMode$delegate;
   public final Object $readerState;

   /**
    * Sets id 0; the changedFlags argument is not stored, and invoke derives its own flag word
    * instead.
    */
   public WorkLoadAction(AppHomeState appHomeState, app.inject.ReaderViewModel readerViewModel, String workMeta, String workId, WorkDetailViewModel2 viewModel, HubSessionViewModel navController, StorageViewModel readPrefs, RemoteLibraryViewModel readMode, ReaderViewModel readerState, int changedFlags) {
      this.$r8$classId = 0;
      this.$appHomeState = appHomeState;
      this.$readerViewModel = readerViewModel;
      this.$workMeta = workMeta;
      this.$workId = workId;
      this.$viewModel = viewModel;
      this.$navController = navController;
      this.$readPrefs$delegate = readPrefs;
      this.$readMode$delegate = readMode;
      this.$readerState = readerState;
   }

   /**
    * Sets id 1 and reuses the screen-named fields: $workMeta gets the tap scope, $workId the
    * context, $viewModel the pager source, $navController the page, $readPrefs$delegate the tap
    * callback, and $readMode$delegate and $readerState the two settings holders.
    */
   public WorkLoadAction(SpreadTapScope spreadTapScope, Context context, app.inject.ReaderViewModel readerViewModel, PagerSource pagerSource, BookPage page, AppHomeState appHomeState, Function1 onTap, k1.y0_2 settingsState, k1.y0_2 layoutState) {
      this.$r8$classId = 1;
      this.$workMeta = spreadTapScope;
      this.$workId = context;
      this.$readerViewModel = readerViewModel;
      this.$viewModel = pagerSource;
      this.$navController = page;
      this.$appHomeState = appHomeState;
      this.$readPrefs$delegate = onTap;
      this.$readMode$delegate = settingsState;
      this.$readerState = layoutState;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.$r8$classId) {
         case 0:
            String workMeta = (String)this.$workMeta;
            String workId = (String)this.$workId;
            WorkDetailViewModel2 viewModel = (WorkDetailViewModel2)this.$viewModel;
            HubSessionViewModel sessionViewModel = (HubSessionViewModel)this.$navController;
            StorageViewModel storageViewModel = (StorageViewModel)this.$readPrefs$delegate;
            RemoteLibraryViewModel libraryViewModel = (RemoteLibraryViewModel)this.$readMode$delegate;
            ReaderViewModel readerViewModel = (ReaderViewModel)this.$readerState;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            // The flag word passed to WorkDetailScreen comes from k1.q.K(1), not from the incoming
            // integer.
            int changed = k1.q.K(1);
            WorkDetailScreenKt.WorkDetailScreen(this.$appHomeState, this.$readerViewModel, workMeta, workId, viewModel, sessionViewModel, storageViewModel, libraryViewModel, readerViewModel, composer, changed);
            break;
         // Every id other than 0 lands here, which with these two constructors means id 1.
         default:
            SpreadTapScope spreadTapScope = (SpreadTapScope)this.$workMeta;
            Context context = (Context)this.$workId;
            PagerSource pagerSource = (PagerSource)this.$viewModel;
            BookPage page = (BookPage)this.$navController;
            Function1 onTap = (Function1)this.$readPrefs$delegate;
            k1.o2_2 settingsState = (k1.y0_2)this.$readMode$delegate;
            k1.o2_2 layoutState = (k1.y0_2)this.$readerState;
            g2.b_2 offset = (g2.b_2)first;
            y3.l_2 size = (y3.l_2)second;
            long position;
            // With a tap scope, the raw offset goes through shiftOrigin; without one, the offset's
            // a value is used unchanged.
            if (spreadTapScope != null) {
               position = spreadTapScope.shiftOrigin(offset.a);
            } else {
               position = offset.a;
            }

            long spreadSize;
            // The extent is the scope's spreadSize when a scope exists, otherwise the size
            // argument's a value, so position and extent always come from the same source.
            if (spreadTapScope != null) {
               spreadSize = spreadTapScope.spreadSize;
            } else {
               spreadSize = size.a;
            }

            // Both holders are read at tap time, so each tap uses their current values; only
            // regionLayout is taken from the second holder.
            ReadingSettings settings = (ReadingSettings)settingsState.getValue();
            RegionLayout layout = ((ReadingSettings)layoutState.getValue()).regionLayout;
            ReaderSettingsKt.handleSingleTap(context, position, spreadSize, this.$readerViewModel, settings, pagerSource, page, this.$appHomeState, layout, onTap);
      }

      return Unit.a;
   }
}
