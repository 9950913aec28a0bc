/*
 * Fills a dropdown menu with five reader option rows: bookmark, cover, share, view navigation and
 * gestures. Each row is drawn by ReaderSettingsKt.renderSwitchRow against the same shared flag
 * state. Each row's click handler is built from the captured view models, context, title and state
 * holders and kept in the composer's remembered slots, so a new handler is created only when one
 * of its inputs changes. The remembered slots are read in call order, so the rows and remember
 * calls must keep their sequence across recompositions.
 */
package app.reader3;

import android.content.Context;
import app.function.Function1;
import app.function.Function3;
import app.home2.AppHomeState;
import app.inject.SettingsViewModel;
import app.insets.ColumnScope;
import app.insets.PrefetchStep;
import app.lang.Intrinsics;
import app.reader2.ReaderViewModel;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.EmptyValue;
import app.runtime.MutableState;
import app.addserver.StateSetterLambda;
import app.tasks.MultiActionLambda;
import app.ui.ContentBlockLambda;
import app.ui2.ScreenActions;
import ui.Unit;

public final class DropdownMenuContent implements Function3 {
    public final MutableState flag;
    public final ReaderViewModel options;
    public final int index;
    public final Context context;
    public final SettingsViewModel option;
    public final String title;
    public final AppHomeState pageSource;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;

    public DropdownMenuContent(MutableState mutableState, ReaderViewModel readerViewModel, int i, Context context, SettingsViewModel settingsViewModel, String str, AppHomeState appHomeState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.flag = mutableState;
        this.options = readerViewModel;
        this.index = i;
        this.context = context;
        this.option = settingsViewModel;
        this.title = str;
        this.pageSource = appHomeState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
        this.state3 = mutableState4;
        this.state4 = mutableState5;
        this.state5 = mutableState6;
    }

    @Override // app.function.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
        // When the changed flags report no change and shouldExecute agrees, recomposition is
        // skipped and skipToGroupEnd keeps the rows emitted last time.
        boolean z = (intValue & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(intValue & 1, z)) {
            // The bookmark and cover rows share one replace group. This key and the later one must
            // stay the same between compositions so that the remembered handlers line up.
            composerImpl.startReplaceGroup(-1815474491);
            BookmarkOperation bookmarkOperation = BookmarkOperation.BOOKMARK;
            Object remembered = composerImpl.rememberedValue();
            EmptyValue composerEmpty = ComposerEmpty.VALUE;
            // The bookmark handler captures only state1. It is created on first composition and
            // then reused, with no change check.
            if (remembered == composerEmpty) {
                remembered = new StateSetterLambda(this.state1, 19);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            MutableState state = this.flag;
            ReaderSettingsKt.renderSwitchRow(state, bookmarkOperation, function1, composer, 438);
            CoverOperation coverOperation = CoverOperation.COVER;
            ReaderViewModel readerViewModel = this.options;
            boolean changedOptions = composerImpl.changedInstance(readerViewModel);
            int i = this.index;
            boolean z1 = changedOptions | composerImpl.changed(i);
            Context context = this.context;
            boolean z2 = z1 | composerImpl.changedInstance(context);
            SettingsViewModel settingsViewModel = this.option;
            boolean z3 = z2 | composerImpl.changedInstance(settingsViewModel);
            Object remembered2 = composerImpl.rememberedValue();
            // The cover handler is rebuilt when the reader view model, index, context or settings
            // view model differs from the last composition, or when no value is stored yet. The
            // checks are joined with a non-short-circuit |, so every changed call runs and records
            // its input.
            if (z3 || remembered2 == composerEmpty) {
                remembered2 = new PrefetchStep(readerViewModel, i, context, settingsViewModel, 6);
                composerImpl.updateRememberedValue(remembered2);
            }
            ReaderSettingsKt.renderSwitchRow(state, coverOperation, (Function1) remembered2, composer, 54);
            composerImpl.end(false);
            ShareOperation shareOperation = ShareOperation.SHARE;
            boolean changedOptions2 = composerImpl.changedInstance(readerViewModel);
            String str = this.title;
            boolean z4 = changedOptions2 | composerImpl.changed(str);
            Object remembered3 = composerImpl.rememberedValue();
            // The share handler is keyed on the reader view model and the title. The four extra
            // state holders are captured but not compared, so replacing only them does not rebuild
            // it.
            if (z4 || remembered3 == composerEmpty) {
                remembered3 = new ContentBlockLambda(readerViewModel, str, this.state2, this.state3, this.state4, this.state5, 9);
                composerImpl.updateRememberedValue(remembered3);
            }
            ReaderSettingsKt.renderSwitchRow(state, shareOperation, (Function1) remembered3, composer, 54);
            // View navigation sits in its own replace group, and its handler tracks only the
            // settings view model.
            composerImpl.startReplaceGroup(-1813406233);
            ViewNavigationOperation viewNavigationOperation = ViewNavigationOperation.VIEW_NAVIGATION;
            boolean changedOption = composerImpl.changedInstance(settingsViewModel);
            Object remembered4 = composerImpl.rememberedValue();
            if (changedOption || remembered4 == composerEmpty) {
                remembered4 = new ScreenActions(settingsViewModel, 6);
                composerImpl.updateRememberedValue(remembered4);
            }
            ReaderSettingsKt.renderSwitchRow(state, viewNavigationOperation, (Function1) remembered4, composer, 54);
            composerImpl.end(false);
            GestureController gestureController = GestureController.INSTANCE;
            boolean changedOptions3 = composerImpl.changedInstance(readerViewModel);
            AppHomeState appHomeState = this.pageSource;
            // The gesture handler is rebuilt if any of the reader view model, home state, settings
            // view model or context changed. The home state is compared with changed and the
            // others with changedInstance.
            boolean z5 = changedOptions3 | composerImpl.changed(appHomeState) | composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(context);
            Object remembered5 = composerImpl.rememberedValue();
            if (z5 || remembered5 == composerEmpty) {
                remembered5 = new MultiActionLambda(readerViewModel, appHomeState, settingsViewModel, context, 28);
                composerImpl.updateRememberedValue(remembered5);
            }
            ReaderSettingsKt.renderSwitchRow(state, gestureController, (Function1) remembered5, composer, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
