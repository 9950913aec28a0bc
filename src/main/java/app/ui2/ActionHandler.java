/*
 * Routes one two-argument callback either to a settings composable or to an error report, chosen
 * by the kind fixed at construction. For the composable kinds, the arguments are a ComposeSession
 * and an Integer. The call forwards the stored view model, the session and a changed-flag value to
 * the chosen section. For kinds 4 to 6, the arguments are a message string and a Boolean, and a
 * true flag turns the message into an ErrorMessage handed to ReaderViewModel.refreshFileList.
 * Every path returns Unit.INSTANCE.
 */
package app.ui2;

import app.inject.ReaderScreens;
import app.inject.ReaderViewModel;
import app.runtime.ComposeSession;
import app.runtime.ComposeSupport;
import app.ui.compose2.ErrorMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function2 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 8, including negative values, falls
     * through to the reading status card.
     */
    public final int kind;
    /**
     * Shared by every branch, either as the argument of the section being drawn or as the target
     * that receives error messages.
     */
    public final ReaderViewModel viewModel;

    public ActionHandler(ReaderViewModel readerViewModel, int i) {
        this.kind = i;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the two raw arguments to what its target expects, so a caller passing
        // the wrong pair for the stored kind gets a ClassCastException.
        switch (this.kind) {
            case 0: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                // The input 1 has only the low bit set. ComposeSupport.updateChangedFlags derives
                // the flag value handed on from it.
                int changed = ComposeSupport.updateChangedFlags(1);
                SettingsScreensKt.CacheSettingsSection(this.viewModel, composer, changed);
                break;
            }
            case 1: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeSupport.updateChangedFlags(1);
                SettingsScreensKt.AppearanceSettings(this.viewModel, composer, changed);
                break;
            }
            case 2: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeSupport.updateChangedFlags(1);
                SettingsScreensKt.SystemInfoSection(this.viewModel, composer, changed);
                break;
            }
            case 3: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeSupport.updateChangedFlags(1);
                SettingsScreensKt.PermissionAuthorizeSection(this.viewModel, composer, changed);
                break;
            }
            case 4: {
                String msg = (String) obj;
                boolean show = (Boolean) obj2;
                // A null message fails here with a Kotlin null-check exception, before the flag is
                // looked at.
                Intrinsics.checkNotNullParameter(msg, "msg");
                // When show is false, nothing is reported and the callback only returns Unit.
                if (show) {
                    ErrorMessage message = new ErrorMessage(msg);
                    ReaderViewModel.refreshFileList(this.viewModel, message);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String msg = (String) obj;
                boolean show = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (show) {
                    ErrorMessage message = new ErrorMessage(msg);
                    ReaderViewModel.refreshFileList(this.viewModel, message);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String msg = (String) obj;
                boolean show = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (show) {
                    ErrorMessage message = new ErrorMessage(msg);
                    ReaderViewModel.refreshFileList(this.viewModel, message);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                // This branch feeds 9 rather than 1 into updateChangedFlags before calling
                // AddonPackList.
                int changed = ComposeSupport.updateChangedFlags(9);
                SettingsScreensKt.AddonPackList(this.viewModel, composer, changed);
                break;
            }
            case 8: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeSupport.updateChangedFlags(1);
                SettingsScreensKt.ReadingModeSettings(this.viewModel, composer, changed);
                break;
            }
            // Taken for every kind not listed above. It draws ReaderScreens.ReadingStatusCard
            // rather than a SettingsScreensKt section.
            default: {
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeSupport.updateChangedFlags(1);
                ReaderScreens.ReadingStatusCard(this.viewModel, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind comes from the third argument here, while the two-argument constructor takes it from
     * the second.
     */
    public ActionHandler(ReaderViewModel readerViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = readerViewModel;
    }
}
