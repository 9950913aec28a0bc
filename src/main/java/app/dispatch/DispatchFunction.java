/*
 * Implements a two-argument function whose behaviour is chosen by a fixed integer kind, so one
 * class serves many unrelated callers. Kinds 0 to 28 each have their own branch, and any other
 * value falls to the default, which compares DocumentEntry paths the same way as kind 26. The
 * branches fall into a few groups. Some take a Scope and unwrap a value or build a list of keyed
 * pairs. Some compare two items through AppUtils.compareNatural and return an Integer. The rest
 * handle splash scheduling, DataStore cancellation, composition groups and measurement.
 */
package app.dispatch;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.biometric.AppUtils;
import app.database.query.TextFieldScrollState;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.imageload.LocalLayoutConfig;
import app.reader.model.BaseItem;
import app.reader.model.FileItem;
import app.splash.SplashAdManager;
import app.tasks.DragConfig;
import app.ui.DownloadCollector;
import app.zip.extra.ZipEntryName;

import collect.ArrayLists;

import collection.Lists;

import composition.Composer;
import composition.ComposerImpl;
import composition.TileDecodeRunnable;

import config.LayoutConfig;

import core.CropOutput;
import core.Unit;

import coroutine.Job;
import coroutine.JobFailure;

import datastore.core.StoreScope;

import document.DocumentEntry;

import graphics.Color2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import measure.Constraints;
import measure.Measurer;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.FileObject;

import node.Receiver;

import saving.Scope;

import textstyle.SemanticsBlock;
import textstyle.SemanticsCount;
import textstyle.SemanticsIndex;
import textstyle.SemanticsKey;
import textstyle.SemanticsLevel;
import textstyle.SemanticsPair;
import textstyle.SemanticsProperty;
import textstyle.SemanticsValue;

import units.LongValue;

/**
 * Two-argument function whose behaviour is selected by {@link #kind}.
 */
public final class DispatchFunction implements Function2 {
    /**
     * Set once in the constructor, so an instance always takes the same branch; callers must pass
     * arguments of the types that branch casts to, or invoke throws ClassCastException.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override // app.function.Function2
    public final Object invoke(Object t1, Object t2) {
        switch (this.kind) {
            // Kinds 0, 1, 2, 4, 8, 9 and 11 ignore the Scope and return only the wrapped value
            // field of their second argument.
            case 0:
                Scope scope = (Scope) t1;
                SemanticsProperty it = (SemanticsProperty) t2;
                return it.value;
            case 1:
                Scope Scope2 = (Scope) t1;
                SemanticsValue it2 = (SemanticsValue) t2;
                return it2.value;
            case 2:
                Scope Scope3 = (Scope) t1;
                TileLoadingState it3 = (TileLoadingState) t2;
                return it3.value;
            case 3:
                Scope Scope4 = (Scope) t1;
                // Each field is turned into a pair through SemanticsKeys.toPair with the same
                // scope; id, count, timestamp, level and number are first wrapped in their value
                // classes, and the list keeps this fixed order.
                AppViewModelScope it4 = (AppViewModelScope) t2;
                return ArrayLists.of(new Object[]{SemanticsKeys.toPair(new SemanticsBlock(it4.id), SemanticsKeys.blockKey, Scope4), SemanticsKeys.toPair(new SemanticsIndex(it4.count), SemanticsKeys.indexKey, Scope4), SemanticsKeys.toPair(new LongValue(it4.timestamp), SemanticsKeys.longKey, Scope4), SemanticsKeys.toPair(it4.flags, SemanticsKeys.flagsKey, Scope4), SemanticsKeys.toPair(it4.label, MoreSemanticsKeys.labelKey, Scope4), SemanticsKeys.toPair(it4.role, SemanticsKeys.roleKey, Scope4), SemanticsKeys.toPair(new SemanticsLevel(it4.level), MoreSemanticsKeys.levelKey, Scope4), SemanticsKeys.toPair(new SemanticsCount(it4.number), SemanticsKeys.countKey, Scope4), SemanticsKeys.toPair(it4.title, MoreSemanticsKeys.titleKey, Scope4)});
            case 4:
                Scope Scope5 = (Scope) t1;
                TileLoaded it5 = (TileLoaded) t2;
                return it5.value;
            case 5:
                Scope Scope6 = (Scope) t1;
                ReaderSnapshot it6 = (ReaderSnapshot) t2;
                // colorKey and longKey are each used twice here (colorCode and offset, timestamp
                // and duration), so those entries are told apart only by their position in the
                // list; colorCode is read through getValue() before wrapping.
                return ArrayLists.of(new Object[]{SemanticsKeys.toPair(new Color2(it6.colorCode.getValue()), SemanticsKeys.colorKey, Scope6), SemanticsKeys.toPair(new LongValue(it6.timestamp), SemanticsKeys.longKey, Scope6), SemanticsKeys.toPair(it6.palette, SemanticsKeys.paletteKey, Scope6), SemanticsKeys.toPair(it6.margin, SemanticsKeys.marginKey, Scope6), SemanticsKeys.toPair(it6.spacing, SemanticsKeys.spacingKey, Scope6), -1, it6.mode, SemanticsKeys.toPair(new LongValue(it6.duration), SemanticsKeys.longKey, Scope6), SemanticsKeys.toPair(it6.theme, SemanticsKeys.themeKey, Scope6), SemanticsKeys.toPair(it6.brightness, SemanticsKeys.brightnessKey, Scope6), SemanticsKeys.toPair(it6.locale, SemanticsKeys.localeKey, Scope6), SemanticsKeys.toPair(new Color2(it6.offset), SemanticsKeys.colorKey, Scope6), SemanticsKeys.toPair(it6.scale, SemanticsKeys.scaleKey, Scope6), SemanticsKeys.toPair(it6.gesture, SemanticsKeys.gestureKey, Scope6)});
            case 6:
                Scope Scope7 = (Scope) t1;
                RenderStyle it7 = (RenderStyle) t2;
                // All four fields share semanticKey, so the list order alone identifies which
                // field each pair holds.
                return ArrayLists.of(new Object[]{SemanticsKeys.toPair(it7.colorCode, SemanticsKeys.semanticKey, Scope7), SemanticsKeys.toPair(it7.palette, SemanticsKeys.semanticKey, Scope7), SemanticsKeys.toPair(it7.spacing, SemanticsKeys.semanticKey, Scope7), SemanticsKeys.toPair(it7.mode, SemanticsKeys.semanticKey, Scope7)});
            case 7:
                Scope Scope8 = (Scope) t1;
                SmbClient it8 = (SmbClient) t2;
                // The name goes in as-is, while timeout is wrapped in ConnectionSetting and paired
                // under portKey; kind 8 unwraps a ConnectionSetting again.
                return ArrayLists.of(new Object[]{it8.name, SemanticsKeys.toPair(new ConnectionSetting(it8.timeout), MoreSemanticsKeys.portKey, Scope8)});
            case 8:
                Scope Scope9 = (Scope) t1;
                ConnectionSetting it9 = (ConnectionSetting) t2;
                return it9.value;
            case 9:
                Scope Scope10 = (Scope) t1;
                SemanticsLevel it10 = (SemanticsLevel) t2;
                return it10.value;
            case 10:
                Scope Scope11 = (Scope) t1;
                SemanticsPair it11 = (SemanticsPair) t2;
                // The key is wrapped in SemanticsKey and paired, while the value is stored raw;
                // kind 11 unwraps a SemanticsKey back to its value.
                return ArrayLists.of(new Object[]{SemanticsKeys.toPair(new SemanticsKey(it11.key), MoreSemanticsKeys.pairKey, Scope11), it11.value});
            case 11:
                Scope Scope12 = (Scope) t1;
                SemanticsKey it12 = (SemanticsKey) t2;
                return it12.value;
            case 12:
                FileObject file1 = (FileObject) t1;
                FileObject file2 = (FileObject) t2;
                // Comparator branches return a boxed Integer from compareNatural on the names;
                // here names are passed unchanged, so any null handling is left to compareNatural.
                return Integer.valueOf(AppUtils.compareNatural(file1.getName(), file2.getName()));
            case 13:
                ArchivePage page1 = (ArchivePage) t1;
                ArchivePage page2 = (ArchivePage) t2;
                return Integer.valueOf(AppUtils.compareNatural(page1.getFileName(), page2.getFileName()));
            case 14:
                CropOutput crop1 = (CropOutput) t1;
                CropOutput crop2 = (CropOutput) t2;
                // The crop values are cast to String, so this kind needs CropOutput items whose
                // value is a String.
                return Integer.valueOf(AppUtils.compareNatural((String) crop1.value, (String) crop2.value));
            case 15:
                Activity activity = (FragmentActivity) t1;
                Function0 function0 = (Function0) t2;
                SplashAdManager splashAdManager = SplashAdManager.INSTANCE;
                AtomicBoolean atomicBoolean = SplashAdManager.preloadStarted;
                // compareAndSet lets only the first caller move preloadStarted from false to true;
                // every later call posts the callback wrapper to the main thread. The flag is
                // never reset here.
                if (!atomicBoolean.compareAndSet(false, true)) {
                    SplashAdManager.postToMain(new DownloadCollector(16, function0));
                } else if (activity.isFinishing() || activity.isDestroyed()) {
                    SplashAdManager.postToMain(new DownloadCollector(17, function0));
                } else if (SplashAdManager.showStarted.get()) {
                    SplashAdManager.postToMain(new TileDecodeRunnable(activity, function0, 16));
                } else {
                    Object obj = SplashAdManager.cacheLock;
                    // Under cacheLock the activity is held only weakly, so storing it does not
                    // keep a finished activity alive; the callback is kept strongly alongside it.
                    synchronized (obj) {
                        SplashAdManager.contextRef = new WeakReference<>(activity);
                        SplashAdManager.splashCallback = function0;
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Scope Scope13 = (Scope) t1;
                TextFieldScrollState it13 = (TextFieldScrollState) t2;
                // Returns a two-item list: the current scroll offset as a float, and true only
                // when the orientation value equals DragConfig.Vertical.
                return Lists.of(new Object[]{it13.scrollState.getFloatValue(), (DragConfig) it13.orientation.getValue() == DragConfig.Vertical});
            case 17:
                StoreScope storeScope = (StoreScope) t1;
                Throwable th = (Throwable) t2;
                Job job = storeScope.job;
                // A null cause is replaced so the job is always completed with a non-null failure,
                // even when the scope ends without an error.
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                job.makeCompleting(new JobFailure(th, false));
                return Unit.INSTANCE;
            case 18:
                ZipEntryName zipEntry1 = (ZipEntryName) t1;
                ZipEntryName zipEntry2 = (ZipEntryName) t2;
                String name = zipEntry1.getName();
                String name2 = zipEntry2.getName();
                return Integer.valueOf(AppUtils.compareNatural(name, name2));
            case 19:
                BaseItem file3 = (FileItem) t1;
                BaseItem file4 = (FileItem) t2;
                String fileName1 = file3.fileName;
                String fileName2 = file4.fileName;
                return Integer.valueOf(AppUtils.compareNatural(fileName1, fileName2));
            case 20:
                Composer composer = (Composer) t1;
                int changed = (Integer) t2;
                // For example, changed = 3 gives (3 & 3) = 3, so skipping is true and flags is 1;
                // changed = 2 or 6 gives 2, so skipping is false and flags is 0.
                boolean skipping = (changed & 3) != 2;
                int flags = 1 & changed;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, skipping)) {
                    throw null;
                }
                // Reached only when shouldExecute returns false, so the group's contents are
                // skipped as a whole.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            case 21:
                Receiver receiver = (Receiver) t1;
                Function1 function1 = (Function1) t2;
                // The function's own result is discarded, and Unit is returned instead.
                function1.invoke(receiver);
                return Unit.INSTANCE;
            case 22:
                Composer composer2 = (Composer) t1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // The consume call is wrapped in a replaceable group that is ended before
                // returning on both paths, so the start and end calls stay balanced.
                composerImpl2.startReplaceableGroup(1066034696);
                LayoutConfig layoutConfig = (LayoutConfig) composerImpl2.consume(LocalLayoutConfig.key);
                if (layoutConfig == null) {
                    // When no LayoutConfig is provided through LocalLayoutConfig, a fresh default
                    // instance is returned; it is not stored anywhere.
                    layoutConfig = new LayoutConfig();
                }
                composerImpl2.endReplaceableGroup(false);
                return layoutConfig;
            case 23:
                Boolean flag = (Boolean) t1;
                Constraints constraints = (Constraints) t2;
                // The constraints are ignored, and the boolean passes through unchanged.
                return flag;
            case 24:
                // Kinds 24 and 25 do the same thing: they delegate to the measurer with the given
                // constraints.
                return ((Measurer) t1).measure((Constraints) t2);
            case 25:
                return ((Measurer) t1).measure((Constraints) t2);
            case 26:
                DocumentEntry file5 = (DocumentEntry) t1;
                DocumentEntry file6 = (DocumentEntry) t2;
                String path = file5.getPath();
                // A null path is compared as the empty string, so entries without a path are
                // ordered together by compareNatural instead of passing null.
                if (path == null) {
                    path = "";
                }
                String path2 = file6.getPath();
                return Integer.valueOf(AppUtils.compareNatural(path, path2 != null ? path2 : ""));
            case 27:
                File file7 = (File) t1;
                File file8 = (File) t2;
                // Only the last path segment from File.getName() is compared, so files with the
                // same name in different folders compare as equal.
                String name3 = file7.getName();
                String name4 = file8.getName();
                return Integer.valueOf(AppUtils.compareNatural(name3, name4));
            case 28:
                FileObject file9 = (FileObject) t1;
                FileObject file10 = (FileObject) t2;
                return Integer.valueOf(AppUtils.compareNatural(file9.getName(), file10.getName()));
            default:
                // Any kind outside 0 to 28 lands here and behaves exactly like kind 26.
                DocumentEntry file11 = (DocumentEntry) t1;
                DocumentEntry file12 = (DocumentEntry) t2;
                String path3 = file11.getPath();
                if (path3 == null) {
                    path3 = "";
                }
                String path4 = file12.getPath();
                return Integer.valueOf(AppUtils.compareNatural(path3, path4 != null ? path4 : ""));
        }
    }
}
