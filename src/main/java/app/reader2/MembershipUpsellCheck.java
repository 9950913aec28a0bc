/*
 * Callback that decides, when the user goes on from reading, whether to show the membership upsell
 * or to continue at once. It reads two flags from the "membership_upsell" SharedPreferences file.
 * It either sets three mutable states that the caller passes in, or calls onContinue followed by
 * homeState.navController.d().
 */
package app.reader2;

import android.content.Context;
import android.content.SharedPreferences;
import app.home2.AppHomeState;
import app.membership.MembershipInfo;

public final class MembershipUpsellCheck implements ij.a_2 {
    public final ij.a_2 onContinue;
    public final k1.y0_2 upsellReason;
    public final k1.y0_2 showUpsell;
    public final k1.y0_2 upsellVisible;
    public final AppHomeState homeState;
    public final boolean skipUpsell;
    public final Context context;

    /**
     * The three states are filled in the order reason, then show, then visible; the order of the
     * constructor arguments must match that.
     */
    public MembershipUpsellCheck(Context context, boolean z, ij.a_2 function0, AppHomeState appHomeState, k1.y0_2 mutableState, k1.y0_2 mutableState2, k1.y0_2 mutableState3) {
        this.context = context;
        this.skipUpsell = z;
        this.onContinue = function0;
        this.homeState = appHomeState;
        this.upsellReason = mutableState;
        this.showUpsell = mutableState2;
        this.upsellVisible = mutableState3;
    }

    @Override
    public final Object invoke() {
        boolean z;
        MembershipInfo membershipInfo = MembershipInfo.FIRST_READ;
        // When skipUpsell is set, the preferences are not read at all and the call goes straight
        // to the continue branch.
        if (this.skipUpsell) {
            z = false;
        } else {
            // Mode 0 is Context.MODE_PRIVATE; the application context is used so the same
            // preferences file is read whichever screen context was passed in.
            SharedPreferences sharedPreferences = this.context.getApplicationContext().getSharedPreferences("membership_upsell", 0);
            boolean z2 = false;
            // Until first_read_done has been written as true, the upsell is never shown.
            if (sharedPreferences.getBoolean("first_read_done", false)) {
                String string = sharedPreferences.getString("dismissed_for_version", null);
                // A missing dismissal entry counts as an empty string, which never matches the
                // version, so a user who has not yet dismissed it sees the upsell.
                if (string == null) {
                    string = "";
                }
                // It is shown only while the stored dismissal version differs from this fixed
                // string; once they are equal, the upsell stays hidden.
                if (!string.equals("2.2.20")) {
                    z2 = true;
                }
            }
            z = z2;
        }
        // When the upsell is shown, onContinue is not called here, so going on is left to whatever
        // handles the upsell states.
        if (z) {
            this.upsellReason.setValue(membershipInfo);
            Boolean boolTrue = Boolean.TRUE;
            this.showUpsell.setValue(boolTrue);
            this.upsellVisible.setValue(boolTrue);
        } else {
            this.onContinue.invoke();
            this.homeState.navController.d();
        }
        return ui.q.a;
    }
}
