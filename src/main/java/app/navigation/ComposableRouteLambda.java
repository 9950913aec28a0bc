/*
 * Renders the account, login, settings, reader, favorites, history and translation history screens
 * from one Function4, with the branch chosen by the classId fixed at construction. invoke casts
 * the scope and back-stack entry and null-checks them. Most branches then pass the shared
 * AppHomeState and ReaderViewModel straight to a screen function. The work series, work detail,
 * reader mode and translation history branches first read string arguments from the entry's bundle
 * and decode them. Several classIds render the same screen, such as 0 and 21 for showLogin or 4
 * and 8 for the subscription screen, and each branch returns Unit.INSTANCE.
 */
package app.navigation;

import android.net.Uri;
import android.os.BaseBundle;
import android.util.Base64;
import android.util.Log;

import app.bookmark.BookmarkScreen;
import app.coroutines.SubscriptionScreens;
import app.filebrowser.UiUtils;
import app.function.Function4;
import app.home2.AppHomeState;
import app.home3.AppScreensKt;
import app.hub.HubScreens;
import app.inject.ReaderViewModel;
import app.history.ui.TranslationHistoryComposablesKt;
import app.history.ui.TranslationHistoryScreens;
import app.reader2.ContinueModeContinue;
import app.reader2.ReaderScreenKt;
import app.reading.ReadingRecordScreensKt;
import app.ui.ComposerHelper;
import app.ui2.HubScreenContent;
import app.ui2.SettingsScreensKt;
import app.compose.ComposeScreens;
import app.text.StringUtils;
import app.text.TextCharsets;
import app.work.WorkCatalogUiKt;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkDetailScreenKt;

import lang.Intrinsics;

import nav.BackStackEntry;

import net.fenriria.app.auth.hub.HubSessionState;

import runtime.Composer;
import runtime.ComposerUtils;

import scope.ComposableScope;

import ui.Result;
import ui.Unit;

public final class ComposableRouteLambda implements Function4 {
    /**
     * Values 0 to 27 have their own case; any other value, including negatives, takes the
     * translation history branch at the end.
     */
    public final int classId;
    public final AppHomeState homeState;
    public final ReaderViewModel viewModel;

    public ComposableRouteLambda(AppHomeState appHomeState, ReaderViewModel readerViewModel, int classId) {
        this.classId = classId;
        this.homeState = appHomeState;
        this.viewModel = readerViewModel;
    }

    @Override // app.function.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        String str;
        String str2;
        int classId = this.classId;
        // The scope and entry are cast here for every branch, while the composer and changed flags
        // are cast inside each case.
        ComposableScope composable = (ComposableScope) scope;
        BackStackEntry it = (BackStackEntry) entry;
        switch (classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // checkNotNullArgs receives the changed flags together with the scope and entry
                // and the names to report for them; other branches unbox changed and call
                // Intrinsics directly instead.
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                // Screens in this form take the flags value 0 first and the view model last,
                // whereas the subscription, work and translation history screens take state and
                // view model first and the composer near the end.
                HubScreens.showLogin(0, this.homeState, composer, this.viewModel);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showPasswordLogin(0, this.homeState, composer2, this.viewModel);
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showLoginCode(0, this.homeState, composer3, this.viewModel);
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                // Case 15 makes the same call, so both classIds lead to the privacy policy screen.
                SettingsScreensKt.PrivacyPolicyScreen(0, this.homeState, composer4, this.viewModel);
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                // The same call as case 8, with null in the third position and 0 as the last
                // argument.
                SubscriptionScreens.showSubscriptionScreen(this.homeState, this.viewModel, null, composer5, 0);
                break;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "backStackEntry");
                // A missing bundle or a missing key yields an empty string before decodeLinkUrl.
                BaseBundle bundle = it.entryState.getArguments();
                if (bundle != null) {
                    str = bundle.getString("workIdEnc");
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                String decodeLinkUrl = WorkDetailKt.decodeLinkUrl(str);
                WorkDetailKt.WorkSeriesRoute(this.homeState, this.viewModel, decodeLinkUrl, null, composer6, 0);
                break;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "backStackEntry");
                BaseBundle bundle2 = it.entryState.getArguments();
                // The assignment inside the condition runs only when the bundle exists; a missing
                // bundle and a missing key both give an empty work id.
                if (bundle2 == null || (str = bundle2.getString("workIdEnc")) == null) {
                    str = "";
                }
                BaseBundle bundle3 = it.entryState.getArguments();
                if (bundle3 != null) {
                    str2 = bundle3.getString("bookUrlEnc");
                } else {
                    str2 = null;
                }
                if (str2 == null) {
                    str2 = "";
                }
                String decodeLinkUrl2 = WorkDetailKt.decodeLinkUrl(str);
                String decodeKeyword = WorkCatalogUiKt.decodeKeyword(str2);
                // The book URL is optional: when its decoded form is blank it is passed as null,
                // while the work id is always passed as decoded.
                if (StringUtils.isBlank(decodeKeyword)) {
                    decodeKeyword = null;
                }
                WorkDetailScreenKt.WorkDetailScreen(this.homeState, this.viewModel, decodeLinkUrl2, decodeKeyword, null, null, null, null, null, composer7, 0);
                break;
            case 7:
                Composer composer8 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                SettingsScreensKt.SubscriptionSection(0, this.homeState, composer8, this.viewModel);
                break;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                SubscriptionScreens.showSubscriptionScreen(this.homeState, this.viewModel, null, composer9, 0);
                break;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                SettingsScreensKt.GeneralSettingsSection(0, this.homeState, composer10, this.viewModel);
                break;
            case 10:
                Composer composer11 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreenContent.HubAccountScreen(0, this.homeState, composer11, this.viewModel);
                break;
            case 11:
                Composer composer12 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                SettingsScreensKt.SubscriptionStatusCard(0, this.homeState, composer12, this.viewModel);
                break;
            case 12:
                Composer composer13 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                // Opens the reader with a null mode and 4 as the final argument, where the mode
                // route in case 13 passes a mode string and 0.
                ReaderScreenKt.ReaderScreen(this.homeState, this.viewModel, null, composer13, 0, 4);
                break;
            case 13:
                Composer composer14 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "backStackEntry");
                BaseBundle bundle4 = it.entryState.getArguments();
                // When there is no bundle or the route carries no mode argument, the CONTINUE
                // mode's value is used, so ReaderScreen receives a non-null mode in this branch.
                if (bundle4 == null || (str = bundle4.getString("mode")) == null) {
                    str = ContinueModeContinue.CONTINUE.getValue();
                }
                // Prints the chosen mode to standard output each time this branch runs.
                System.out.println((Object) ComposerHelper.withPrefix("mode: ", str));
                ReaderScreenKt.ReaderScreen(this.homeState, this.viewModel, str, composer14, 0, 0);
                break;
            case 14:
                Composer composer15 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                SettingsScreensKt.AboutSection(0, this.homeState, composer15, this.viewModel);
                break;
            case 15:
                Composer composer16 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                SettingsScreensKt.PrivacyPolicyScreen(0, this.homeState, composer16, this.viewModel);
                break;
            case 16:
                Composer composer17 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                ComposeScreens.ScreenContent(0, this.homeState, composer17, this.viewModel);
                break;
            case 17:
                Composer composer18 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                AppScreensKt.showHomeContent(0, this.homeState, composer18, this.viewModel);
                break;
            case 18:
                Composer composer19 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                SettingsScreensKt.TransferManagerSettings(0, this.homeState, composer19, this.viewModel);
                break;
            case 19:
                Composer composer20 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reads the current value of the view model's sessionState through the composer
                // and passes that session to the favorites screen.
                HubSessionState hubSessionState = (HubSessionState) ComposerUtils.collectAsState(this.viewModel.sessionState, composer20).getValue();
                WorkCatalogUiKt.showWorkFavorites(this.homeState, hubSessionState, null, composer20, 0);
                break;
            case 20:
                Composer composer21 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                SettingsScreensKt.ReadingSettingsScreen(0, this.homeState, composer21, this.viewModel);
                break;
            case 21:
                Composer composer22 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showLogin(0, this.homeState, composer22, this.viewModel);
                break;
            case 22:
                Composer composer23 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showLoginCode(0, this.homeState, composer23, this.viewModel);
                break;
            case 23:
                Composer composer24 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showChangePassword(0, this.homeState, composer24, this.viewModel);
                break;
            case 24:
                Composer composer25 = (Composer) composerArg;
                UiUtils.checkNotNullArgs((Integer) changed, composable, "$this$composable", it, "it");
                HubScreens.showPasswordLogin(0, this.homeState, composer25, this.viewModel);
                break;
            case 25:
                Composer composer26 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                TranslationHistoryComposablesKt.HistoryScreen(0, this.homeState, composer26, this.viewModel);
                break;
            case 26:
                Composer composer27 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                ReadingRecordScreensKt.ReadingRecordScreen(0, this.homeState, composer27, this.viewModel);
                break;
            case 27:
                Composer composer28 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                BookmarkScreen.BookmarkScreenContent(0, this.homeState, composer28, this.viewModel);
                break;
            default:
                Composer composer29 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "backStackEntry");
                // Reads the comic key, treating a missing bundle or key as empty.
                BaseBundle bundle5 = it.entryState.getArguments();
                if (bundle5 != null) {
                    str = bundle5.getString("comicKeyEnc");
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                // trim returns a CharSequence, so toString is needed before the length check and
                // decoding.
                String trim = StringUtils.trim(str).toString();
                // An empty or whitespace-only key skips decoding entirely, and the history screen
                // receives an empty string.
                if (trim.length() == 0) {
                    str2 = "";
                } else {
                    // The key is expected as URL-safe Base64; plain URL encoding is accepted as a fallback.
                    Object decoded;
                    try {
                        // Flag 10 is Base64.URL_SAFE (8) combined with Base64.NO_WRAP (2);
                        // Base64.decode throws IllegalArgumentException on malformed input, and
                        // the catch stores its helper's result in decoded for the check below.
                        byte[] bytes = Base64.decode(trim, 10);
                        Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
                        decoded = new String(bytes, TextCharsets.DEFAULT);
                    } catch (Throwable throwable) {
                        decoded = com.bumptech.glide.e_2.k(throwable);
                    }
                    // When decoded holds a failure, a warning is logged under the
                    // ComicTranslationNav tag and the trimmed key is URL-decoded instead, so a key
                    // that is not valid Base64 still reaches the screen as text.
                    Throwable failure = Result.exceptionOrNull(decoded);
                    if (failure != null) {
                        Log.w("ComicTranslationNav", "Base64 decode failed, falling back to Uri.decode: " + failure.getMessage());
                        Object uriDecoded = Uri.decode(trim);
                        Intrinsics.checkNotNullExpressionValue(uriDecoded, "decode(...)");
                        decoded = uriDecoded;
                    }
                    // decoded now holds either the Base64-decoded text or the Uri.decode fallback,
                    // both strings.
                    str2 = (String) decoded;
                }
                TranslationHistoryScreens.TranslationHistoryScreen(this.homeState, this.viewModel, str2, composer29, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same three fields as the first constructor; the two differ only in the order of
     * their first two parameters.
     */
    public ComposableRouteLambda(ReaderViewModel readerViewModel, AppHomeState appHomeState, int classId) {
        this.classId = classId;
        this.viewModel = readerViewModel;
        this.homeState = appHomeState;
    }
}
