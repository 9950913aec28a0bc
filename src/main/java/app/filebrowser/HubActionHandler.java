/*
 * Bundles several click and state-change actions behind one no-argument callback and chooses the
 * body by an integer mode. Each branch casts the six shared slots to its own types and reads
 * Compose states. Depending on the mode, it posts a message through the ReaderViewModel, writes
 * MutableState values and calls further callbacks, or hands work to a coroutine. Every branch
 * returns Unit. The general constructor takes the mode explicitly, while the typed constructors
 * fix modes 1 to 4 and put each argument in the slot that branch reads.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.home2.AppHomeState;
import app.inject.PendingShelfUploadState;
import app.inject.ReaderViewModel;
import app.membership.MembershipInfo;
import app.reader2.ReaderScreenKt;
import app.ui.compose2.ErrorMessage;
import app.ui.compose2.InformationMessage;
import app.ui2.HubCaptchaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import net.fenriria.app.R;
import net.fenriria.app.analytics.BuglyAnalytics;
import net.fenriria.app.auth.hub.HubEmailDisplayKt;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

public final class HubActionHandler implements Function0 {
    /**
     * Values 0 to 4 have their own case; any other value runs the default branch, which updates
     * the x1.a_2 object held in primary.
     */
    public final int mode;
    /**
     * The six Object slots carry different types per mode. For example, profile is a
     * RemoteLibraryViewModel in mode 0 but a MutableState in modes 2 and 3, so the slot names do
     * not describe the contents.
     */
    public final Object primary;
    public final Object context;
    public final Object navigator;
    public final Object stateHolder;
    public final Object profile;
    public final Object extra;

    /**
     * The argument order differs from the field order: obj2 goes to stateHolder, obj3 to profile,
     * obj4 to navigator and obj5 to context, which matters when adding a call site.
     */
    public HubActionHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.mode = i;
        this.primary = obj;
        this.stateHolder = obj2;
        this.profile = obj3;
        this.navigator = obj4;
        this.context = obj5;
        this.extra = obj6;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                State stateHolder = (State) this.stateHolder;
                RemoteLibraryViewModel remote = (RemoteLibraryViewModel) this.profile;
                ReaderViewModel navigator = (ReaderViewModel) this.navigator;
                Context context = (Context) this.context;
                AppHomeState extra = (AppHomeState) this.extra;
                // Nothing is handed on while this state holds null; otherwise, the value read at
                // invoke time is what the UploadEnqueueCoroutine receives.
                PendingShelfUploadState value = (PendingShelfUploadState) stateHolder.getValue();
                if (value != null) {
                    uj.b0_2.v(coroutineScope, null, new UploadEnqueueCoroutine(remote, navigator, context, value, extra, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                Activity activity = (Activity) this.primary;
                Context context2 = (Context) this.context;
                ReaderViewModel viewModel = (ReaderViewModel) this.navigator;
                HubUserProfile profile = (HubUserProfile) this.profile;
                State stateHolder2 = (State) this.stateHolder;
                MutableState viewModel2 = (MutableState) this.extra;
                // The whole action is skipped while this boolean state is true.
                if (!((Boolean) stateHolder2.getValue()).booleanValue()) {
                    // The host activity must be a b.p_2; the stored activity is tried first, and
                    // the one found from the context second.
                    b.p_2 preferred = activity instanceof b.p_2 ? (b.p_2) activity : null;
                    if (preferred == null) {
                        Activity activityFindActivity = ReaderScreenKt.findActivity(context2);
                        preferred = activityFindActivity instanceof b.p_2 ? (b.p_2) activityFindActivity : null;
                    }
                    if (preferred == null) {
                        String string = context2.getString(R.string.hub_account_bind_no_host_activity);
                        jj.l_2.d(string, "getString(...)");
                        // With no suitable activity, an error message is posted instead, and the
                        // flag in extra is left unchanged.
                        ReaderViewModel.refreshFileList(viewModel, new ErrorMessage(string));
                    } else {
                        String xiaomiOpenid = profile.getXiaomiOpenid();
                        // The flag is set only for a non-null openid for which sj.l_2.p0 returns
                        // false; otherwise the branch ends without any message.
                        if (xiaomiOpenid != null && !sj.l_2.p0(xiaomiOpenid)) {
                            viewModel2.setValue(Boolean.TRUE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                HubUserProfile user = (HubUserProfile) this.primary;
                ReaderViewModel viewModel3 = (ReaderViewModel) this.navigator;
                Context context3 = (Context) this.context;
                MutableState stateHolder3 = (MutableState) this.stateHolder;
                MutableState profile2 = (MutableState) this.profile;
                MutableState viewModel4 = (MutableState) this.extra;
                String email = user.getEmail();
                // A missing email becomes an empty string rather than null, so stateHolder always
                // receives a String.
                String string2 = email != null ? sj.l_2.L0(email).toString() : null;
                if (string2 == null) {
                    string2 = "";
                }
                // This test runs on the raw email from the profile, not on the processed string2.
                if (!HubEmailDisplayKt.isDisplayableHubEmail(user.getEmail())) {
                    String string3 = context3.getString(R.string.hub_account_password_need_real_email);
                    jj.l_2.d(string3, "getString(...)");
                    ReaderViewModel.refreshFileList(viewModel3, new InformationMessage(string3));
                } else {
                    // The email and the mode string change_password are written before the flag is
                    // set to true, so a reader of the flag finds both already in place.
                    stateHolder3.setValue(string2);
                    profile2.setValue("change_password");
                    viewModel4.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 3:
                Context context4 = (Context) this.context;
                ReaderViewModel viewModel5 = (ReaderViewModel) this.navigator;
                Function0 onExport = (Function0) this.primary;
                MutableState continueJson = (MutableState) this.stateHolder;
                MutableState profile3 = (MutableState) this.profile;
                MutableState viewModel6 = (MutableState) this.extra;
                // Records the view-plans choice, then stores a fixed version string under
                // dismissed_for_version in the membership_upsell preferences. apply commits in
                // memory at once and writes to disk asynchronously.
                BuglyAnalytics.INSTANCE.trackMembershipUpsellClick(context4, "first_read", "view_plans");
                context4.getApplicationContext().getSharedPreferences("membership_upsell", 0).edit()
                        .putString("dismissed_for_version", "2.2.20").apply();
                xj.u0_2 mutableStateFlow = viewModel5.pendingAction;
                Integer num = 6;
                mutableStateFlow.j(null, num);
                continueJson.setValue(Boolean.FALSE);
                profile3.setValue(null);
                viewModel6.setValue(Boolean.FALSE);
                // onExport runs last, after pendingAction and all three states have been updated.
                onExport.invoke();
                return Unit.INSTANCE;
            case 4:
                Context context5 = (Context) this.context;
                Function0 onExport2 = (Function0) this.primary;
                AppHomeState appHomeState = (AppHomeState) this.extra;
                MutableState continueJson2 = (MutableState) this.stateHolder;
                MutableState profile4 = (MutableState) this.profile;
                MutableState applicationContext = (MutableState) this.navigator;
                // Same tracking and preference write as mode 3, but this records the later choice
                // and does not touch pendingAction.
                BuglyAnalytics.INSTANCE.trackMembershipUpsellClick(context5, "first_read", "later");
                context5.getApplicationContext().getSharedPreferences("membership_upsell", 0).edit()
                        .putString("dismissed_for_version", "2.2.20").apply();
                continueJson2.setValue(Boolean.FALSE);
                profile4.setValue(null);
                // The callback and the navController call run only while this flag is true. The
                // flag is cleared first, so a repeat invocation only re-records the click and
                // resets the other two states.
                if (((Boolean) applicationContext.getValue()).booleanValue()) {
                    applicationContext.setValue(Boolean.FALSE);
                    onExport2.invoke();
                    appHomeState.navController.d();
                }
                return Unit.INSTANCE;
            default:
                x1.a_2 pushSession = (x1.a_2) this.primary;
                x1.j target = (x1.j) this.stateHolder;
                x1.f_2 topic = (x1.f_2) this.profile;
                String configPackage = (String) this.navigator;
                Object[] objectConfig = (Object[]) this.extra;
                boolean z = false;
                // b is compared by reference and c through jj.l_2.a; a difference in either sets
                // z.
                if (pushSession.b != topic) {
                    pushSession.b = topic;
                    z = true;
                }
                if (!jj.l_2.a(pushSession.c, configPackage)) {
                    pushSession.c = configPackage;
                    z = true;
                }
                // These three fields are overwritten on every call, whether or not z was set; only
                // b or c can trigger the block below.
                pushSession.a = target;
                pushSession.d = this.context;
                pushSession.e = objectConfig;
                x1.e_2 entry = pushSession.f;
                // Drop the current entry and register again when the owner or the key changed.
                if (entry != null && z) {
                    ((com.xiaomi.push.service.b0_2) entry).k0();
                    // f is cleared before pushSession.d() is called, so that call starts with no
                    // entry.
                    pushSession.f = null;
                    pushSession.d();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode 1: the activity goes in primary, the boolean State in stateHolder and the
     * MutableState flag in extra.
     */
    public HubActionHandler(Activity activity, Context context, ReaderViewModel readerViewModel, HubUserProfile hubUserProfile, State state, MutableState mutableState, HubCaptchaViewModel hubCaptchaViewModel, HubSessionViewModel hubSessionViewModel) {
        this.mode = 1;
        this.primary = activity;
        this.context = context;
        this.navigator = readerViewModel;
        this.profile = hubUserProfile;
        this.stateHolder = state;
        this.extra = mutableState;
    }

    /**
     * Fixes mode 4; the last MutableState goes to navigator and is the flag that gates the
     * callback and the navController call.
     */
    public HubActionHandler(Context context, MembershipInfo membershipInfo, Function0 function0, AppHomeState appHomeState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 4;
        this.context = context;
        this.primary = function0;
        this.extra = appHomeState;
        this.stateHolder = mutableState;
        this.profile = mutableState2;
        this.navigator = mutableState3;
    }

    /**
     * Fixes mode 3; the three MutableStates go to stateHolder, profile and extra, and that branch
     * resets all three.
     */
    public HubActionHandler(Context context, MembershipInfo membershipInfo, ReaderViewModel readerViewModel, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 3;
        this.context = context;
        this.navigator = readerViewModel;
        this.primary = function0;
        this.stateHolder = mutableState;
        this.profile = mutableState2;
        this.extra = mutableState3;
    }

    /**
     * Fixes mode 2; the three MutableStates receive the email, the mode string and the true flag,
     * in that order.
     */
    public HubActionHandler(HubUserProfile hubUserProfile, ReaderViewModel readerViewModel, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 2;
        this.primary = hubUserProfile;
        this.navigator = readerViewModel;
        this.context = context;
        this.stateHolder = mutableState;
        this.profile = mutableState2;
        this.extra = mutableState3;
    }
}
