/*
 * Renders one navigation destination per instance, chosen by the classId fixed at construction.
 * invoke casts its four arguments to the composable scope, back-stack entry, composer and changed
 * flags, and checks the scope and entry against null. It then reads any route arguments from the
 * entry's bundle and passes them, with the shared AppHomeState, to the matching screen function.
 * Cases 0 and 5 show onboarding, and 1 and 4 show the home content. Case 2 and the default branch
 * decode a work id for the series or work detail route, and case 3 assembles catalog lookup
 * arguments. Every branch ends by returning Unit.INSTANCE.
 */
package app.navigation;

import android.os.BaseBundle;

import app.filebrowser.UiUtils;
import app.function.Function4;
import app.home2.AppHomeState;
import app.hub.HubScreens;
import app.orderhistory.OrderHistoryUi;
import app.text.StringUtils;
import app.work.WorkCatalogUiKt;
import app.work.WorkLookupArgs;
import app.workdetail.WorkDetailKt;

import lang.Intrinsics;

import nav.BackStackEntry;

import runtime.Composer;

import scope.ComposableScope;

import ui.Unit;

public final class BookRouteLambda implements Function4 {
    /**
     * Selects the branch of invoke; any value other than 0 to 5, including negatives, takes the
     * default branch, which is the work detail route.
     */
    public final int classId;
    public final AppHomeState homeState;

    public BookRouteLambda(AppHomeState appHomeState, int classId) {
        this.classId = classId;
        this.homeState = appHomeState;
    }

    @Override // app.function.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        String str;
        String str2;
        int classId = this.classId;
        ComposableScope composable = (ComposableScope) scope;
        // Scope and entry are cast before any branch runs; a null passes the cast and is caught by
        // the null checks inside the branch.
        BackStackEntry it = (BackStackEntry) entry;
        switch (classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showOnboarding(this.homeState, composer, 0);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The changed flags are only unboxed, which fails on null, and their value is not
                // used further; the strings given to the checks are the names reported when scope
                // or entry is null.
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                OrderHistoryUi.AppHomeContent(this.homeState, null, composer2, 0);
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "backStackEntry");
                // A missing bundle and a missing workIdEnc key both end as an empty string, so
                // decodeLinkUrl never receives null.
                BaseBundle bundle = it.entryState.getArguments();
                if (bundle != null) {
                    str = bundle.getString("workIdEnc");
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                WorkDetailKt.SeriesRoute(this.homeState, WorkDetailKt.decodeLinkUrl(str), null, composer3, 0);
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "backStackEntry");
                BaseBundle bundle2 = it.entryState.getArguments();
                // Same empty-string fallback, written as one condition: the assignment inside it
                // runs only when the bundle exists, and a null result from getString also falls
                // through to the empty string.
                if (bundle2 == null || (str = bundle2.getString("bookUrlEnc")) == null) {
                    str = "";
                }
                // str2 is reused to read title, author and previous in turn, so each value is
                // copied into str3 or str4 before the next read overwrites it; moving a copy below
                // the following read would pass the wrong field.
                BaseBundle bundle3 = it.entryState.getArguments();
                if (bundle3 != null) {
                    str2 = bundle3.getString("titleEnc");
                } else {
                    str2 = null;
                }
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = str2;
                BaseBundle bundle4 = it.entryState.getArguments();
                if (bundle4 != null) {
                    str2 = bundle4.getString("authorEnc");
                } else {
                    str2 = null;
                }
                if (str2 == null) {
                    str2 = "";
                }
                String str4 = str2;
                BaseBundle bundle5 = it.entryState.getArguments();
                if (bundle5 != null) {
                    str2 = bundle5.getString("previousEnc");
                } else {
                    str2 = null;
                }
                if (str2 == null) {
                    str2 = "";
                }
                // At this point str holds the book URL and str2 still holds previousEnc; each of
                // the four values is decoded separately.
                String decodedUrl = WorkCatalogUiKt.decodeKeyword(str);
                String decodedTitle = WorkCatalogUiKt.decodeKeyword(str3);
                String decodedAuthor = WorkCatalogUiKt.decodeKeyword(str4);
                // A blank decoded author or previous is passed as null, while URL and title go
                // through as decoded even when empty; for example, an author that decodes to
                // spaces only reaches WorkLookupArgs as null.
                String author = StringUtils.isBlank(decodedAuthor) ? null : decodedAuthor;
                String decodedPrevious = WorkCatalogUiKt.decodeKeyword(str2);
                String previous = StringUtils.isBlank(decodedPrevious) ? null : decodedPrevious;
                WorkLookupArgs workLookupArgs = new WorkLookupArgs(decodedUrl, decodedTitle, author, previous);
                WorkCatalogUiKt.showWorkCatalogContent(this.homeState, workLookupArgs, null, composer4, 0);
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                OrderHistoryUi.AppHomeContent(this.homeState, null, composer5, 0);
                break;
            case 5:
                Composer composer6 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showOnboarding(this.homeState, composer6, 0);
                break;
            default:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "backStackEntry");
                BaseBundle bundle6 = it.entryState.getArguments();
                if (bundle6 != null) {
                    str = bundle6.getString("workIdEnc");
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                // Same argument handling as case 2, but it renders WorkDetailRoute instead of
                // SeriesRoute.
                WorkDetailKt.WorkDetailRoute(this.homeState, WorkDetailKt.decodeLinkUrl(str), null, composer7, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
