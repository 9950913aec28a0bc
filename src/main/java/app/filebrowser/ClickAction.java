/*
 * Holds one click callback whose behaviour is chosen by kind. Kinds 0 to 2 come from the
 * four-argument constructor and update a state object held in context. The constructor that takes
 * a bar controller fixes kind at 3, and invoke handles that case in its default branch. invoke
 * casts target and context to the types that the chosen branch expects, and it always returns
 * Unit.INSTANCE.
 */
package app.filebrowser;

import java.util.Set;

import app.drive.AppLog;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.biometric.BiometricAuthHandler;
import app.work.SupplementWorkTypeOption;
import app.workdetail.FeedbackCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.fenriria.app.MainActivity;
import net.fenriria.app.billing.DataWrappers;

public final class ClickAction implements Function0 {
    /**
     * Selects the branch in invoke. Each branch casts target and context to its own types, so a
     * kind that does not match the objects passed in fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Object context;

    /**
     * Builds the activity-level action. kind is fixed at 3, so invoke takes the default branch
     * with the bar controller as target and the activity as context.
     */
    public ClickAction(tc.b_2 barController, boolean enabled, MainActivity activity, AppHomeState homeState) {
        this.kind = 3;
        this.target = barController;
        this.enabled = enabled;
        this.context = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                k1.y0_2 mutableState = (k1.y0_2) this.context;
                boolean enabled = this.enabled;
                // When enabled, the wrapped callback runs. Otherwise no callback runs and the
                // state is set to true instead; ComposeBlocks kind 0 reads that state as the first
                // argument of its menu call.
                if (enabled) {
                    function0.invoke();
                    break;
                } else {
                    mutableState.setValue(Boolean.TRUE);
                    break;
                }
            case 1:
                SupplementWorkTypeOption supplementWorkTypeOption = (SupplementWorkTypeOption) this.target;
                k1.y0_2 mutableState2 = (k1.y0_2) this.context;
                boolean deselect = this.enabled;
                // A true enabled flag clears the stored value to null, and false stores the
                // option's apiValue.
                mutableState2.setValue(deselect ? null : supplementWorkTypeOption.apiValue);
                break;
            case 2:
                String str = ((FeedbackCategory) this.target).apiValue;
                k1.y0_2 mutableState3 = (k1.y0_2) this.context;
                boolean selected = this.enabled;
                // The set in the state is replaced rather than changed in place: O is applied when
                // enabled is true and R otherwise, each with the current set and the category's
                // apiValue.
                if (selected) {
                    mutableState3.setValue(vi.c0_2.O((Set) mutableState3.getValue(), str));
                    break;
                } else {
                    mutableState3.setValue(vi.c0_2.R((Set) mutableState3.getValue(), str));
                    break;
                }
            default:
                tc.b_2 barController = (tc.b_2) this.target;
                MainActivity mainActivity = (MainActivity) this.context;
                int defaultFlags = MainActivity.defaultFlags;
                // The third argument is the inverse of enabled.
                tc.b_2.a(barController, h2.v_2.l, !this.enabled);
                ReaderViewModel viewModel = mainActivity.getViewModel();
                viewModel.translationJob = new BiometricAuthHandler(mainActivity);
                boolean isPremiumExpired = mainActivity.getViewModel().isPremiumExpired();
                DataWrappers.PurchaseInfo purchaseInfo = (DataWrappers.PurchaseInfo) mainActivity.getViewModel().purchaseInfo.getValue();
                // Logs both expiry checks. When purchaseInfo holds no value yet, iapExpired is
                // reported as true.
                AppLog.log("dataProtectionGate: membershipExpired=" + isPremiumExpired + " iapExpired="
                        + (purchaseInfo != null ? purchaseInfo.isExpired() : true));
                break;
        }
        return Unit.INSTANCE;
    }

    public ClickAction(boolean enabled, Object target, k1.y0_2 context, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.context = context;
    }
}
