/*
 * Dispatches on variant to one of eleven bodies that reuse the same three captured slots, first,
 * second and flag, each cast to the types that body expects. Variants 0, 2, 3, 5, 6, 7 and 9 hand
 * the captured values to a screen function with a fixed K value, reading the incoming int only for
 * a null check. Variants 1 and 8 inspect the incoming int and may skip through X. Variant 4 is a
 * value callback. The default branch builds and returns a cover image request instead of ui.q.a.
 */
package app.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bookmark.BookmarkScreen;
import app.coroutines.SubscriptionScreens;
import app.cover.ArchiveCoverUtils;
import app.cover2.FolderCoverComposablesKt;
import app.filebrowser.HomeLaunchAction;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.hub.HubScreens;
import app.inject.ReaderScreens;
import app.inject.ReaderViewModel;
import app.ui.compose2.ComposeScreens;
import app.ui2.HubAccountComposables;
import app.work.WorkCatalogEntry;
import app.work.WorkLookupBatchState;

import java.util.List;

import net.fenriria.app.auth.hub.HubUserProfile;

// Each variant is one composable body or callback sharing the same captured values.
public final class ComposeContentLambda implements ij.e_2 {
    /**
     * Value 10, and any value no case matches, reaches the image request branch.
     */
    public final int variant;
    /**
     * Callers of the two constructors that take variant must pass objects matching that branch's
     * casts, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Variant is fixed at 9, the ContinueReadingDialog branch.
     */
    public ComposeContentLambda(AppHomeState appHomeState, ReaderViewModel readerViewModel, boolean z, int i) {
        this.variant = 9;
        this.first = appHomeState;
        this.second = readerViewModel;
        this.flag = z;
    }

    /**
     * Here variant comes first, while the next constructor takes it last and puts flag second.
     */
    public ComposeContentLambda(int variant, Object obj, Object obj2, boolean z) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    public ComposeContentLambda(Object obj, boolean z, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    /**
     * function0 goes into second and function02 into first. Branch 7 reads second as onFirst, so
     * topBar still receives them in constructor order.
     */
    public ComposeContentLambda(boolean z, ij.a_2 function0, ij.a_2 function02, int i) {
        this.variant = 7;
        this.flag = z;
        this.second = function0;
        this.first = function02;
    }

    /**
     * Variant 4: function2 may be null, and mutableState receives accepted values.
     */
    public ComposeContentLambda(boolean z, ij.e_2 function2, k1.y0_2 mutableState) {
        this.variant = 4;
        this.flag = z;
        this.first = function2;
        this.second = mutableState;
    }

    public ComposeContentLambda(boolean z, ij.c_2 function1, ij.c_2 function12, int i) {
        this.variant = 5;
        this.flag = z;
        this.first = function1;
        this.second = function12;
    }

    /**
     * Variant 10: flag decides whether density is used to size the request.
     */
    public ComposeContentLambda(k9.b_2 model, boolean z, y3.c_2 density) {
        this.variant = 10;
        this.first = model;
        this.flag = z;
        this.second = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ToggleItem toggleItem = (ToggleItem) this.first;
                ij.a_2 function0 = (ij.a_2) this.second;
                k1.k composer = (k1.k) obj;
                ((Integer) obj2).getClass();
                // The incoming int is only unboxed through getClass, which throws on null. The
                // value handed on is always K(1).
                int changed = k1.q.K(1);
                toggleItem.render(this.flag, function0, composer, changed);
                break;
            case 1:
                AppHomeState appHomeState = (AppHomeState) this.first;
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) this.second;
                k1.k composer2 = (k1.k) obj;
                int intValue = (Integer) obj2;
                k1.h0_2 composerImpl = (k1.h0_2) composer2;
                // X runs instead of the body when U returns false for bit 1 and whether the low
                // two bits differ from 2. For example, flags 2 pass false and flags 3 pass true.
                if (!composerImpl.U(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.X();
                    break;
                } else {
                    // The non-short-circuit | makes both g and i run on every call.
                    boolean inputsChanged = composerImpl.g(appHomeState) | composerImpl.i(remoteLibraryViewModel);
                    Object remembered = net.fenriria.app.R();
                    // A new HomeLaunchAction is built and stored through o0 when either check
                    // returned true or the read value equals k1.j.a. Otherwise the value already
                    // read is used.
                    if (inputsChanged || remembered == k1.j.a) {
                        remembered = new HomeLaunchAction(appHomeState, remoteLibraryViewModel, 1);
                        composerImpl.o0(remembered);
                    }
                    // flag reaches the button only through the FlagLabel content, built under a
                    // fixed key.
                    ActionButton.render((ij.a_2) remembered, null, false, u1.e_2.e(180571781, new FlagLabel(this.flag, 1), composer2), composer2, 24576, 14);
                    break;
                }
            case 2:
                a2.p_2 modifier = (a2.p_2) this.first;
                ij.a_2 function02 = (ij.a_2) this.second;
                k1.k composer3 = (k1.k) obj;
                ((Integer) obj2).getClass();
                // K(385) goes first and flag last, following proButton's own argument order.
                HubScreens.proButton(k1.q.K(385), modifier, function02, composer3, this.flag);
                break;
            case 3:
                HubUserProfile hubUserProfile = (HubUserProfile) this.first;
                ij.a_2 function03 = (ij.a_2) this.second;
                k1.k composer4 = (k1.k) obj;
                ((Integer) obj2).getClass();
                int changed3 = k1.q.K(1);
                HubAccountComposables.profileRow(hubUserProfile, this.flag, function03, composer4, changed3);
                break;
            case 4:
                ij.e_2 function2 = (ij.e_2) this.first;
                k1.y0_2 mutableState = (k1.y0_2) this.second;
                // Here the two arguments are a String and an Integer, not a composer and flags.
                // num.intValue() throws if the Integer is null.
                String value = (String) obj;
                Integer num = (Integer) obj2;
                num.intValue();
                jj.l_2.e(value, "value");
                // With flag false every value is dropped, and neither the state nor function2 sees
                // it. With flag true the state is set first, then function2, if present, gets the
                // same value and integer.
                if (this.flag) {
                    mutableState.setValue(value);
                    if (function2 != null) {
                        function2.invoke(value, num);
                    }
                }
                break;
            case 5:
                ij.c_2 function1 = (ij.c_2) this.first;
                ij.c_2 function12 = (ij.c_2) this.second;
                k1.k composer5 = (k1.k) obj;
                ((Integer) obj2).getClass();
                int changed5 = k1.q.K(1);
                SubscriptionScreens.planToggle(this.flag, function1, function12, composer5, changed5);
                break;
            case 6:
                String text = (String) this.first;
                y3.o_2 size = (y3.o_2) this.second;
                k1.k composer6 = (k1.k) obj;
                ((Integer) obj2).getClass();
                // This delegate gets K(3121) rather than K(1).
                int changed6 = k1.q.K(3121);
                ComposeScreens.titleLabel(text, this.flag, size, composer6, changed6);
                break;
            case 7:
                ij.a_2 onFirst = (ij.a_2) this.second;
                ij.a_2 onSecond = (ij.a_2) this.first;
                k1.k composer10 = (k1.k) obj;
                ((Integer) obj2).getClass();
                // This delegate gets K(49).
                int changed7 = k1.q.K(49);
                BookmarkScreen.topBar(this.flag, onFirst, onSecond, composer10, changed7);
                break;
            case 8:
                WorkLookupBatchState workLookupBatchState = (WorkLookupBatchState) this.first;
                WorkCatalogEntry workCatalogEntry = (WorkCatalogEntry) this.second;
                k1.k composer7 = (k1.k) obj;
                int intValue2 = (Integer) obj2;
                k1.h0_2 composerImpl2 = (k1.h0_2) composer7;
                // Same skip test as branch 1.
                if (!composerImpl2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composerImpl2.X();
                    break;
                } else {
                    // Row with an optional spinner, the entry title and an optional item count.
                    float padding = 12;
                    a2.m_2 companion = a2.m_2.a;
                    // 12 is passed to B with 8 and is reused below in the l call for the spinner
                    // modifier.
                    a2.p_2 paddedModifier = e0.c_2.B(companion, padding, 8);
                    a2.f_2 verticalAlignment = a2.b_2.k;
                    e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(6), verticalAlignment, composer7, 54);
                    int compositeKey = Long.hashCode(composerImpl2.T);
                    k1.m1_2 localMap = composerImpl2.m();
                    a2.p_2 materializedModifier = a2.a_2.c(paddedModifier, composer7);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl2.h0();
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeFactory);
                    } else {
                        composerImpl2.r0();
                    }
                    k1.q.I(a3.h_2.f, rowPolicy, composer7);
                    k1.q.I(a3.h_2.e, localMap, composer7);
                    Integer keyValue = compositeKey;
                    k1.q.I(a3.h_2.g, keyValue, composer7);
                    k1.q.E(composer7, a3.h_2.h);
                    k1.q.I(a3.h_2.d, materializedModifier, composer7);
                    boolean loading = workLookupBatchState.loading;
                    List list = workLookupBatchState.items;
                    // Each branch calls d0 with its own key and then q(false), so the calls pair
                    // up the same way whether or not the spinner shows.
                    if (loading) {
                        composerImpl2.d0(-1042412031);
                        CircularProgress.indicator(e0.h2_2.l(companion, padding), 0L, 2, 0L, 0, composer7, 390, 26);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.d0(-1042211182);
                        composerImpl2.q(false);
                    }
                    // The title text comes from the entry's titleRes. flag picks which p3.k value
                    // goes into the copied caption style.
                    String title = a.a_2.I(composer7, workCatalogEntry.titleRes);
                    k1.p2_2 typographyLocal = TypographyLocal.local;
                    k1.h0_2 composerImpl3 = (k1.h0_2) composer7;
                    DialogComponents.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            l3.m0_2.a(((Typography) composerImpl3.k(typographyLocal)).caption, 0L, 0L, this.flag ? p3.k.f : p3.k.d, null, 0L, 0L, null,
                            null, 16777211), composer7, 0, 0, 65534);
                    // The count appears only when showCount is set and the list has items. For
                    // example, three items render "3" in the highlight color.
                    if (workLookupBatchState.showCount && !list.isEmpty()) {
                        composerImpl2.d0(-1041807252);
                        String string = String.valueOf(list.size());
                        l3.m0_2 caption = ((Typography) composerImpl3.k(typographyLocal)).caption;
                        DialogComponents.text(string, null, ((ThemeColors) composerImpl3.k(ThemeColorsLocal.local)).highlight(), 0L, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, caption, composer7, 0, 0, 65530);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.d0(-1041564398);
                        composerImpl2.q(false);
                    }
                    // q(true) pairs with the h0 call made before the node setup, after both
                    // optional parts.
                    composerImpl2.q(true);
                    break;
                }
            case 9:
                AppHomeState appHomeState2 = (AppHomeState) this.first;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.second;
                k1.k composer8 = (k1.k) obj;
                ((Integer) obj2).getClass();
                int changed9 = k1.q.K(1);
                ReaderScreens.ContinueReadingDialog(appHomeState2, readerViewModel, this.flag, composer8, changed9);
                break;
            default:
                k9.b_2 model = (k9.b_2) this.first;
                y3.c_2 density = (y3.c_2) this.second;
                k1.k composer9 = (k1.k) obj;
                ((Integer) obj2).getClass();
                k1.h0_2 composerImpl4 = (k1.h0_2) composer9;
                // This d0 and the q(false) before the return bracket the request building.
                composerImpl4.d0(-2100113003);
                // Cover image request, optionally sized to the cover dimensions.
                h9.a_2 request = com.bumptech.glide.d_2.c((Context) composerImpl4.k(AndroidCompositionLocals_androidKt.b)).l()
                        .H(a9.d_2.b()).A_2(FolderCoverComposablesKt.coverOptions).r(model);
                jj.l_2.d(request, "signature(...)");
                // The request is cast to com.bumptech.glide.p_2 so the optional m call can be
                // applied and its result stored back.
                h9.a_2 sizedRequest = (com.bumptech.glide.p_2) request;
                if (this.flag) {
                    ui.i_2 coverSize = ArchiveCoverUtils.coverSize(density);
                    // With flag true, m gets coverSize(density).a and .b as two ints. With flag
                    // false the request is returned without that call.
                    h9.a_2 overridden = sizedRequest.m(((Number) coverSize.a).intValue(), ((Number) coverSize.b).intValue());
                    jj.l_2.b(overridden);
                    sizedRequest = (com.bumptech.glide.p_2) overridden;
                }
                composerImpl4.q(false);
                // This branch returns the request itself rather than ui.q.a, so callers of variant
                // 10 receive that object.
                return sizedRequest;
        }
        // Every other branch returns ui.q.a.
        return ui.q.a;
    }
}
