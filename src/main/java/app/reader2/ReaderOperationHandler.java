/*
 * Carries out a ReaderOption chosen in the reader menu. invoke compares the operation against each
 * known singleton in turn and does one thing: it runs jumpAction, launches a coroutine in the
 * ReaderViewModel's scope, toggles one of five MutableState Booleans, flips the screen
 * orientation, changes the dual-spread shift setting and shows a message, or steps the EPUB spine
 * backwards or forwards. The spine steps read the current index from bookmarkState, fall back to
 * the book's readingIndex and then to 0, and never move past either end.
 */
package app.reader2;

import android.app.Activity;
import android.content.Context;
import app.epub.EpubPackage;
import app.function.Function0;
import app.function.Function1;
import app.inject.SettingsViewModel;
import app.reader3.AiSuperResOperation;
import app.reader3.BrightnessOperation;
import app.reader3.ChangeSpreadOperation;
import app.reader3.CloseOperation;
import app.reader3.EpubFontOption;
import app.reader3.EpubNextOption;
import app.reader3.OrientationAction;
import app.reader3.PagerSource;
import app.reader3.PrevChapterAction;
import app.reader3.PreviewAction;
import app.reader3.ReaderOption;
import app.reader3.ReadingModeOption;
import app.reader3.TocAction;
import app.reader3.TranslateOption;
import app.ui.compose2.SuccessMessage;
import flow.MutableStateFlow;
import intrinsics.Intrinsics;
import net.fenriria.app.R;
import net.fenriria.app.database.Book;
import runtime.MutableState;
import scope.CoroutineBuilders;
import ui.Unit;

public final class ReaderOperationHandler implements Function1 {
    /**
     * Toggled by PreviewAction.
     */
    public final MutableState dualSpreadFlag;

    /**
     * Toggled by TocAction.
     */
    public final MutableState shiftFlag;

    public final Function0 jumpAction;

    public final Context context;

    /**
     * Toggled by BrightnessOperation.
     */
    public final MutableState showDialog;

    /**
     * Toggled by EpubFontOption.
     */
    public final MutableState tapFlag;

    public final SettingsViewModel navigator;

    public final ReaderViewModel reader;

    /**
     * Toggled by ReadingModeOption.
     */
    public final MutableState orientationFlag;

    /**
     * Holds the current ReadingSettings, which ChangeSpreadOperation copies and changes.
     */
    public final MutableState uiState;

    public final PagerSource settings;

    public ReaderOperationHandler(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, ReaderViewModel readerViewModel, SettingsViewModel settingsViewModel, PagerSource pagerSource, Function0 function0, MutableState mutableState6) {
        this.context = context;
        this.showDialog = mutableState;
        this.dualSpreadFlag = mutableState2;
        this.orientationFlag = mutableState3;
        this.shiftFlag = mutableState4;
        this.tapFlag = mutableState5;
        this.reader = readerViewModel;
        this.navigator = settingsViewModel;
        this.settings = pagerSource;
        this.jumpAction = function0;
        this.uiState = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableStateFlow mutableStateFlow = this.reader.bookmarkState;
        ReaderOption op = (ReaderOption) obj;
        Intrinsics.checkNotNullParameter(op, "operation");
        // Read on every call even though only ChangeSpreadOperation uses it, so uiState has to
        // hold a ReadingSettings whenever an operation arrives.
        ReadingSettings readingSettings = (ReadingSettings) this.uiState.getValue();
        // Captured before dispatch so that TranslateOption works on the page that was shown when
        // the option was chosen.
        int currentPage = this.settings.getCurrentPage();
        boolean zEquals = op.equals(CloseOperation.INSTANCE);
        ReaderViewModel readerViewModel = this.reader;
        if (zEquals) {
            this.jumpAction.invoke();
        } else if (op.equals(AiSuperResOperation.INSTANCE)) {
            // The coroutine is launched through androidx.lifecycle.u0_2.g applied to the view
            // model, with no context argument.
            CoroutineBuilders.launch(androidx.lifecycle.u0_2.g(readerViewModel), null, new ReaderCoroutine(18, readerViewModel, null), 3);
        } else if (op.equals(TranslateOption.TRANSLATE)) {
            CoroutineBuilders.launch(androidx.lifecycle.u0_2.g(readerViewModel), null, new PageTranslationSync(currentPage, readerViewModel, null), 3);
        } else if (op.equals(BrightnessOperation.INSTANCE)) {
            MutableState mutableState = this.showDialog;
            // Each toggle stores the negation of the current value, so two identical operations
            // restore the original state.
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        } else if (op.equals(OrientationAction.ORIENTATION)) {
            Context context = this.context;
            Activity activityFindActivity = ContextUtils.findActivity(context);
            // When the context does not lead to an Activity, the operation does nothing.
            if (activityFindActivity != null) {
                // Configuration.orientation 1 is portrait: 1 ^ 1 gives 0, which requests
                // landscape. Any other value gives 0 ^ 1 = 1, which requests portrait, so each use
                // flips the screen.
                activityFindActivity.setRequestedOrientation((context.getResources().getConfiguration().orientation == 1 ? 1 : 0) ^ 1);
            }
        } else if (op.equals(ReadingModeOption.READING_MODE)) {
            MutableState mutableState2 = this.orientationFlag;
            mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
        } else if (op.equals(PreviewAction.PREVIEW)) {
            MutableState mutableState3 = this.dualSpreadFlag;
            mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
        } else if (op.equals(ChangeSpreadOperation.INSTANCE)) {
            // The setting is flipped from the current ReadingSettings, and z is passed into the
            // copy that updateUiState receives.
            boolean z = !readingSettings.dualSpreadShifted;
            SettingsViewModel settingsViewModel = this.navigator;
            settingsViewModel.updateUiState(ReadingSettings.copy(readingSettings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, z, false, false, null, null, false, 2064383));
            // The message describes the new state z, not the old one.
            String string = this.context.getString(z ? R.string.reader_dual_spread_shifted_on : R.string.reader_dual_spread_shifted_off);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            SettingsViewModel.showMessage(settingsViewModel, new SuccessMessage(string));
        } else if (op.equals(TocAction.TOC)) {
            MutableState mutableState4 = this.shiftFlag;
            mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
        } else if (op.equals(EpubFontOption.EPUB_FONT)) {
            MutableState mutableState5 = this.tapFlag;
            mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
        } else if (op.equals(PrevChapterAction.PREV_CHAPTER)) {
            // For index 3 the target is 2; for index 0 the target is -1, which fails the check
            // below, so nothing happens on the first spine entry. Unlike the forward step, this
            // branch does not check archiveReader.
            Integer num = (Integer) mutableStateFlow.getValue();
            int iIntValue = 0;
            if (num != null) {
                iIntValue = num.intValue();
            } else {
                Book book = readerViewModel.currentBook;
                Integer readingIndex = book != null ? book.readingIndex : null;
                if (readingIndex != null) {
                    iIntValue = readingIndex.intValue();
                }
            }
            int i = iIntValue - 1;
            if (i >= 0) {
                readerViewModel.setSelectedPage(i);
            }
        } else {
            // An operation that matches none of the branches above ends in the thrown exception.
            if (!op.equals(EpubNextOption.EPUB_NEXT)) {
                throw new androidx.fragment.app.b0_2();
            }
            EpubPackage epubPackage = readerViewModel.archiveReader;
            // Without an EPUB package the forward step does nothing.
            if (epubPackage != null) {
                int size = epubPackage.spine.size();
                Integer num2 = (Integer) mutableStateFlow.getValue();
                int iIntValue2 = 0;
                if (num2 != null) {
                    iIntValue2 = num2.intValue();
                } else {
                    Book book2 = readerViewModel.currentBook;
                    Integer readingIndex2 = book2 != null ? book2.readingIndex : null;
                    if (readingIndex2 != null) {
                        iIntValue2 = readingIndex2.intValue();
                    }
                }
                int i2 = iIntValue2 + 1;
                // Example: with a spine of size 5 at index 4, the target 5 is not below 5, so the
                // last entry stays selected.
                if (i2 < size) {
                    readerViewModel.setSelectedPage(i2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
