/*
 * Implements several single-argument callbacks around two boolean MutableStates, picking one by
 * mode. Modes 0 and 1 react to a menu operation and to a result string. Modes 2 and 4 are
 * DisposableEffect bodies that set or clear the static HardwareKeyCapture.listener, installing a
 * new handler in mode 3 or 5. Those two modes take the captured key as an Integer, apply it to the
 * theme index or the font size, and clear the state that was used.
 */
package app.filebrowser;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.inject.ReaderViewModel;
import app.reader2.HardwareKeyCapture;
import app.reader3.CallbackResetDisposable;
import app.ui.compose2.ErrorMessage;
import app.ui.compose2.InformationMessage;
import app.ui2.GlobalLockReleaser;
import app.ui2.HubScreenContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.fenriria.app.R;
import net.fenriria.app.model.MenuOperation;

public final class ReadingSettingsHandler implements Function1 {
    // Selects which body invoke runs.
    public final int mode;
    /**
     * Mode 0 sets it on a Sort operation; in modes 3 and 5, it makes the next key set the theme
     * index.
     */
    public final MutableState sortState;
    /**
     * Mode 0 sets it on CreateFolder; in modes 3 and 5, it makes the key set the font size, but
     * only when the first state is false.
     */
    public final MutableState folderState;
    public final ReaderViewModel viewModel;
    public final Context context;

    /**
     * Stores the same four fields as the other constructor in a different argument order; modes 2
     * and 4 use this one to build the key handler.
     */
    public ReadingSettingsHandler(ReaderViewModel readerViewModel, Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.viewModel = readerViewModel;
        this.context = context;
        this.sortState = mutableState;
        this.folderState = mutableState2;
    }

    public ReadingSettingsHandler(MutableState mutableState, MutableState mutableState2, ReaderViewModel readerViewModel, Context context, int i) {
        this.mode = i;
        this.sortState = mutableState;
        this.folderState = mutableState2;
        this.viewModel = readerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ReaderViewModel readerViewModel = this.viewModel;
                Context context = this.context;
                MutableState mutableState = this.sortState;
                MutableState mutableState2 = this.folderState;
                MenuOperation menuOperation = (MenuOperation) obj;
                jj.l_2.e(menuOperation, "op");
                // Only Sort and CreateFolder have an effect here; every other operation shows an
                // informational message.
                if (menuOperation.equals(MenuOperation.Sort.INSTANCE)) {
                    mutableState.setValue(Boolean.TRUE);
                } else if (menuOperation.equals(MenuOperation.CreateFolder.INSTANCE)) {
                    mutableState2.setValue(Boolean.TRUE);
                } else {
                    String string = context.getString(R.string.remote_menu_unavailable);
                    jj.l_2.d(string, "getString(...)");
                    ReaderViewModel.refreshFileList(readerViewModel, new InformationMessage(string));
                }
                return Unit.INSTANCE;
            case 1:
                ReaderViewModel readerViewModel2 = this.viewModel;
                Context context2 = this.context;
                MutableState mutableState3 = this.sortState;
                MutableState mutableState4 = this.folderState;
                String str = (String) obj;
                // Both states are reset before the null check, so a null result still sets both to
                // false.
                mutableState3.setValue(Boolean.FALSE);
                mutableState4.setValue(Boolean.FALSE);
                if (str != null) {
                    // A non-null string passes through HubScreenContent.localizeError before it is
                    // shown as an error.
                    String strLocalizeError = HubScreenContent.localizeError(context2, str);
                    ReaderViewModel.refreshFileList(readerViewModel2, new ErrorMessage(strLocalizeError));
                }
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState5 = this.sortState;
                MutableState mutableState6 = this.folderState;
                ReaderViewModel readerViewModel3 = this.viewModel;
                Context context3 = this.context;
                jj.l_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                GlobalLockReleaser globalLockReleaser;
                // Key presses are captured only while one of the two states is set.
                if (!((Boolean) mutableState5.getValue()).booleanValue() && !((Boolean) mutableState6.getValue()).booleanValue()) {
                    // The listener is a static field shared by every instance, so whichever effect
                    // ran last decides what receives key presses.
                    HardwareKeyCapture.listener = null;
                    globalLockReleaser = new GlobalLockReleaser(0);
                } else {
                    // The new handler gets mode 3 and the same two states, so a captured key is
                    // applied by the branch below.
                    HardwareKeyCapture.listener = new ReadingSettingsHandler(readerViewModel3, context3, mutableState5, mutableState6, 3);
                    globalLockReleaser = new GlobalLockReleaser(1);
                }
                // GlobalLockReleaser is built with 0 when capture is off and with 1 when it is on.
                return globalLockReleaser;
            case 3:
                ReaderViewModel readerViewModel4 = this.viewModel;
                Context context4 = this.context;
                MutableState mutableState7 = this.sortState;
                MutableState mutableState8 = this.folderState;
                Integer num = (Integer) obj;
                // A null Integer throws here on unboxing.
                int iIntValue = num.intValue();
                // Example: with the first state true and key 25, the theme index becomes 25 and
                // that state turns false; the second state is left alone even if it is also true.
                if (((Boolean) mutableState7.getValue()).booleanValue()) {
                    readerViewModel4.setThemeIndex(iIntValue);
                    mutableState7.setValue(Boolean.FALSE);
                } else if (((Boolean) mutableState8.getValue()).booleanValue()) {
                    readerViewModel4.setFontSize(iIntValue);
                    mutableState8.setValue(Boolean.FALSE);
                }
                // The toast appears for every key, even when neither state was set and nothing
                // changed; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context4, context4.getString(R.string.setting_reading_hardware_key_captured, num), 0).show();
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState9 = this.sortState;
                MutableState mutableState10 = this.folderState;
                ReaderViewModel readerViewModel5 = this.viewModel;
                Context context5 = this.context;
                jj.l_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                CallbackResetDisposable callbackResetDisposable;
                // Same as mode 2, but it installs a mode 5 handler and returns a
                // CallbackResetDisposable built with 0 or 1.
                if (!((Boolean) mutableState9.getValue()).booleanValue() && !((Boolean) mutableState10.getValue()).booleanValue()) {
                    HardwareKeyCapture.listener = null;
                    callbackResetDisposable = new CallbackResetDisposable(0);
                } else {
                    HardwareKeyCapture.listener = new ReadingSettingsHandler(readerViewModel5, context5, mutableState9, mutableState10, 5);
                    callbackResetDisposable = new CallbackResetDisposable(1);
                }
                return callbackResetDisposable;
            default:
                ReaderViewModel readerViewModel6 = this.viewModel;
                Context context6 = this.context;
                MutableState mutableState11 = this.sortState;
                MutableState mutableState12 = this.folderState;
                Integer num2 = (Integer) obj;
                int iIntValue2 = num2.intValue();
                // Same steps as mode 3: the theme index is applied first, the font size only
                // otherwise, and the toast is always shown.
                if (((Boolean) mutableState11.getValue()).booleanValue()) {
                    readerViewModel6.setThemeIndex(iIntValue2);
                    mutableState11.setValue(Boolean.FALSE);
                } else if (((Boolean) mutableState12.getValue()).booleanValue()) {
                    readerViewModel6.setFontSize(iIntValue2);
                    mutableState12.setValue(Boolean.FALSE);
                }
                Toast.makeText(context6, context6.getString(R.string.setting_reading_hardware_key_captured, num2), 0).show();
                return Unit.INSTANCE;
        }
    }
}
