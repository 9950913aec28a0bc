/*
 * Packs six coroutine bodies into one suspend lambda, selected by tag: an email-change success
 * handler, an app-onboarding API call, a token-bundle copy into UI state, a pair of viewport child
 * launches, a post-consent ads re-check, and a local EPUB cover extraction. Captured values sit in
 * four generic slots plus owner, and each constructor places them so that create can build a fresh
 * copy with the same tag. invoke always goes through create before invokeSuspend, and no branch
 * suspends, so each body runs to completion in a single call.
 */
package app.hub;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import app.archive.SuspendTask;
import app.cymevio.CymeVioTokenBundle;
import app.cover2.ArchiveCoverFetcher2;
import app.coroutines.SuspendTaskRunner;
import app.dispatch.DispatchFunction;
import app.drive.AppLog;
import app.function.Function2;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.tasks.ActionRunner;
import app.tasks.SwitchSupplier;
import app.ui.ComposerHelper;
import app.ui.compose2.SuccessMessage;
import app.viewport.ViewportState;
import async.CoroutineBuilders;
import async.CoroutineScope;
import async.Dispatchers;
import checks.Intrinsics;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.data.c_2;
import continuation.Continuation;
import core.Failure;
import core.Unit;
import flow.MutableStateFlow;
import http.FloatAnimationHelper;
import intrinsics.CoroutineSingletons;
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import layout.ViewportBounds;
import layout.ViewportLayout;
import navigation.NavigationStoreHelper;
import net.fenriria.app.MainActivity;
import net.fenriria.app.R;
import net.fenriria.app.FenriRiaApplication;
import net.fenriria.app.auth.hub.HubAppOnboardingRequest;
import runtime.CaptchaResult;
import runtime.MutableState;
import scheduling.CoroutineDispatcher;
import scheduling.IoScheduler;
import suspending.SuspendLambda;

public final class HubAccountCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects which body create, invoke and invokeSuspend run; any value other than 0 to 4 falls
     * to the cover-extraction branch.
     */
    public final int tag;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Not final: set by the seven-argument and fixed-tag constructors, or, for tags 1 and 3,
     * assigned the coroutine scope by create after construction.
     */
    public Object owner;

    /**
     * Leaves owner unset; tags 1 and 3 are built through this constructor and rely on create to
     * fill owner with the scope afterwards.
     */
    public HubAccountCoroutine(Object obj, Object obj2, Serializable serializable, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.tag = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = serializable;
        this.quaternary = obj3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each case casts the slots back to the types its body expects and calls the constructor
        // whose field mapping returns them to the same slots.
        switch (this.tag) {
            case 0:
                return new HubAccountCoroutine((HubLoginPasswordViewModel) this.owner, (ReaderViewModel) primary, (Context) secondary, (AppHomeState) tertiary, (MutableState) quaternary, continuation, 0);
            case 1:
                HubAccountCoroutine hubAccountCoroutine = new HubAccountCoroutine((HubLoginViewModel) this.primary, (String) this.secondary, (String) this.tertiary, (String) this.quaternary, continuation, 1);
                hubAccountCoroutine.owner = value;
                return hubAccountCoroutine;
            case 2:
                // Passes quaternary first because the token-bundle constructor stores its first
                // state argument into quaternary, so every slot keeps its value in the copy.
                return new HubAccountCoroutine((CymeVioTokenBundle) this.owner, (MutableState) quaternary, (MutableState) primary, (MutableState) secondary, (MutableState) tertiary, continuation);
            case 3:
                HubAccountCoroutine hubAccountCoroutine2 = new HubAccountCoroutine((ViewportState) this.primary, (ViewportLayout) this.secondary, (ViewportBounds) this.tertiary, (ActionRunner) this.quaternary, continuation, 3);
                hubAccountCoroutine2.owner = value;
                return hubAccountCoroutine2;
            case 4:
                return new HubAccountCoroutine((MainActivity) this.owner, (FenriRiaApplication) primary, (MutableState) quaternary, (MutableState) secondary, (MutableState) tertiary, continuation);
            default:
                return new HubAccountCoroutine((ArchiveCoverFetcher2) this.owner, (Uri) primary, (String) secondary, (String) tertiary, (c_2) quaternary, continuation, 5);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object scope, Object completion) {
        int i = this.tag;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Cases 1 and 3 return the body's result, a response or a launched handle; the others
        // discard it and return Unit.
        switch (i) {
            case 0:
                HubAccountCoroutine coroutine = (HubAccountCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                return ((HubAccountCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                HubAccountCoroutine coroutine2 = (HubAccountCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((HubAccountCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                HubAccountCoroutine coroutine3 = (HubAccountCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                HubAccountCoroutine coroutine4 = (HubAccountCoroutine) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                coroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i3 = this.tag;
            Unit unit = Unit.INSTANCE;
            Object tertiary = this.tertiary;
            Object secondary = this.secondary;
            Object primary = this.primary;
            Object quaternary = this.quaternary;
            switch (i3) {
                case 0:
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    // Acts only when the UI state reports a succeeded email change; otherwise the
                    // body does nothing and returns Unit.
                    if (((HubLoginCodeUiState) ((MutableState) quaternary).getValue()).emailChangeSucceeded) {
                        MutableStateFlow stateFlow = ((HubLoginPasswordViewModel) this.owner).stateFlow;
                        // Compare-and-set loop: if another writer changed the flow between the
                        // read and the swap, it rereads and retries, so a stale copy never
                        // overwrites a concurrent update.
                        while (true) {
                            Object value = stateFlow.getValue();
                            if (stateFlow.compareAndSet(value, HubLoginCodeUiState.copy((HubLoginCodeUiState) value, null, 0, false, false, null, false, false, false, null, 1535))) {
                                break;
                            }
                        }
                        ReaderViewModel reader = (ReaderViewModel) primary;
                        Context context = (Context) secondary;
                        AppHomeState navigator = (AppHomeState) tertiary;
                        String successText = context.getString(R.string.hub_account_email_change_success);
                        Intrinsics.checkValueNotNull(successText, "getString(...)");
                        ReaderViewModel.showMessage(reader, new SuccessMessage(successText));
                        // Pops back to the settings route while keeping that route itself, since
                        // the inclusive argument is false.
                        NavigationStoreHelper.popBackStackTo(navigator.navController, "hub_account_settings", false);
                    }
                    return unit;
                case 1:
                    CoroutineScope scope = (CoroutineScope) this.owner;
                    CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    HubLoginViewModel viewModel = (HubLoginViewModel) primary;
                    String str = (String) secondary;
                    String str2 = (String) tertiary;
                    String str3 = (String) quaternary;
                    Object result;
                    try {
                        // Runs the request synchronously on the calling thread; a thrown error
                        // goes to e_2.k instead of propagating, and whatever comes back is
                        // returned unless it is a Failure, which becomes null.
                        result = viewModel.apiService.completeAppOnboarding(str, new HubAppOnboardingRequest(str2, str3)).execute();
                    } catch (Throwable th) {
                        result = e_2.k(th);
                    }
                    if (!(result instanceof Failure)) {
                        return result;
                    }
                    return null;
                case 2:
                    CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    MutableState refreshTokenState = (MutableState) quaternary;
                    CymeVioTokenBundle bundle = (CymeVioTokenBundle) this.owner;
                    refreshTokenState.setValue(bundle.refreshToken);
                    ((MutableState) primary).setValue(bundle.accessToken);
                    MutableState expiresState = (MutableState) secondary;
                    int expiresInSec = bundle.expiresInSec;
                    // Clamps the expiry to at least 60 seconds: 30 becomes 60, while 3600 passes
                    // through unchanged.
                    expiresState.setValue(expiresInSec < 60 ? 60 : expiresInSec);
                    ((MutableState) tertiary).setValue(Boolean.FALSE);
                    return unit;
                case 3:
                    CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    CoroutineScope scope2 = (CoroutineScope) this.owner;
                    ViewportState viewportState = (ViewportState) primary;
                    ViewportLayout layout = (ViewportLayout) secondary;
                    ViewportBounds bounds = (ViewportBounds) tertiary;
                    // Both children are launched in the scope held by owner; only the second
                    // launch's result is handed back to the caller.
                    CoroutineBuilders.launch(scope2, null, new SuspendTaskRunner(viewportState, layout, bounds, null, 23), 3);
                    ActionRunner runner = (ActionRunner) quaternary;
                    return CoroutineBuilders.launch(scope2, null, new SuspendTask(viewportState, runner, null, 27), 3);
                case 4:
                    MutableState suppressed = (MutableState) secondary;
                    MainActivity activity = (MainActivity) this.owner;
                    FenriRiaApplication application = (FenriRiaApplication) primary;
                    CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    CaptchaResult activeState = (MutableState) quaternary;
                    int flags = MainActivity.defaultFlags;
                    Boolean value2 = (Boolean) activeState.getValue();
                    Boolean bool = Boolean.TRUE;
                    // Runs only when the active flag is exactly TRUE; a null or FALSE value skips
                    // the whole check.
                    if (Intrinsics.areEqual(value2, bool)) {
                        boolean adsAllowed = activity.getViewModel().isAdsAllowed();
                        // Captures the previous suppression before overwriting it with the
                        // negation of adsAllowed, so the next test can detect a change from
                        // suppressed to allowed.
                        Boolean bool2 = (Boolean) suppressed.getValue();
                        suppressed.setValue(!adsAllowed);
                        // Example: suppression was TRUE, adsAllowed is now true and the tertiary
                        // flag is true, so suppression becomes false and ads are re-run; if
                        // suppression was already false, nothing is re-run.
                        if (Intrinsics.areEqual(bool2, bool) && adsAllowed && ((Boolean) ((MutableState) tertiary).getValue()).booleanValue()) {
                            Log.w("MainActivity", "Re-running post-consent ads: startup ads were skipped while user had active membership; suppression cleared (e.g. Hub logout or subscription inactive).");
                            SwitchSupplier supplier = new SwitchSupplier(12);
                            DispatchFunction adsHelper = application.adsHelper;
                            // A null ads helper skips the re-run, though suppression has already
                            // been updated above.
                            if (adsHelper != null) {
                                adsHelper.invoke(activity, supplier);
                            }
                        }
                    }
                    return unit;
                default:
                    c_2 callback = (c_2) quaternary;
                    CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    e_2.C(obj);
                    ArchiveCoverFetcher2 archiveCoverFetcher2 = (ArchiveCoverFetcher2) this.owner;
                    Context context2 = archiveCoverFetcher2.context;
                    Uri uri = (Uri) primary;
                    String str4 = (String) secondary;
                    File file = archiveCoverFetcher2.coverDir;
                    // Checks all four inputs before the blocking extraction starts.
                    Intrinsics.checkParameterNotNull(context2, "context");
                    Intrinsics.checkParameterNotNull(uri, "uri");
                    Intrinsics.checkParameterNotNull(str4, "displayFilename");
                    Intrinsics.checkParameterNotNull(file, "coverCacheDirectory");
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.defaultDispatcher;
                    // Blocks the current thread until the task run on the IO scheduler returns a
                    // cover file or null.
                    File coverFile = (File) CoroutineBuilders.runBlocking(IoScheduler.INSTANCE, new TaskCoroutine(context2, uri, str4, file, null, 11));
                    if (coverFile != null) {
                        String str5 = (String) tertiary;
                        AppLog.log(ComposerHelper.concat("[ArchivePassword][Cover] Local EPUB cover extract success key=", str5));
                        // On success the callback's f receives an open stream on the extracted
                        // file; on null its d receives an exception whose message names the uri.
                        callback.f(new FileInputStream(coverFile));
                    } else {
                        String errorText = FloatAnimationHelper.concat("EPUB cover extract failed: ", uri);
                        callback.d(new Exception(errorText));
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Wraps every branch, so errors from any helper call leave this method unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * General constructor that sets owner directly; create uses it for tags 0 and 5.
     */
    public HubAccountCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Continuation continuation, int i) {
        super(2, continuation);
        this.tag = i;
        this.owner = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.tertiary = obj4;
        this.quaternary = obj5;
    }

    /**
     * Fixed to tag 4; argument order is not slot order: the first state goes to quaternary, the
     * next two to secondary and tertiary.
     */
    public HubAccountCoroutine(MainActivity mainActivity, FenriRiaApplication fenriRiaApplication, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.tag = 4;
        this.owner = mainActivity;
        this.primary = fenriRiaApplication;
        this.quaternary = mutableState;
        this.secondary = mutableState2;
        this.tertiary = mutableState3;
    }

    /**
     * Fixed to tag 2 with a shuffled mapping: the first state goes to quaternary, then primary,
     * secondary and tertiary in order.
     */
    public HubAccountCoroutine(CymeVioTokenBundle cymeVioTokenBundle, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.tag = 2;
        this.owner = cymeVioTokenBundle;
        this.quaternary = mutableState;
        this.primary = mutableState2;
        this.secondary = mutableState3;
        this.tertiary = mutableState4;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
