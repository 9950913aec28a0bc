/*
 * Handles a tap on annotated text that links to the terms and privacy pages. It looks up the TERMS
 * and PRIVACY annotations at the tapped character offset. For each annotation found, it stores a
 * page address in the web view model and navigates the active controller to the "webview" route.
 * Both kind values run the same code.
 */
package app.hub;

import app.home2.AppHomeState;
import app.inject.WebViewModel;
import app.function.Function1;
import collections.CollectionsKt;
import navigation.NavigationStoreHelper;
import richtext.AnnotatedText;
import richtext.TextAnnotation;
import ui.Unit;

public final class TermsLinkHandler implements Function1 {
    /**
     * Selects a branch, but both branches are identical.
     */
    public final int kind;
    public final AnnotatedText strings;
    public final WebViewModel browser;
    public final AppHomeState context;

    public TermsLinkHandler(AnnotatedText annotatedText, WebViewModel webViewModel, AppHomeState appHomeState, int i) {
        this.kind = i;
        this.strings = annotatedText;
        this.browser = webViewModel;
        this.context = appHomeState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is a character offset in the annotated text, used as both the start and the
        // end of the range queried.
        int iIntValue = (Integer) obj;
        switch (i) {
            case 0:
                TextAnnotation termsAnnotation = (TextAnnotation) CollectionsKt.firstOrNull(this.strings.annotationsAt(iIntValue, iIntValue, "TERMS"));
                WebViewModel webViewModel = this.browser;
                AppHomeState appHomeState = this.context;
                // A tap inside a TERMS range stores the terms page address and navigates to the
                // webview route.
                if (termsAnnotation != null) {
                    webViewModel.pendingQuery = "https://app-site.example/terms";
                    NavigationStoreHelper.navigate(appHomeState.activeNavController(), "webview");
                }
                // The PRIVACY check runs independently. If both annotations cover the offset, both
                // navigations happen and the privacy address is the last one stored.
                if (((TextAnnotation) CollectionsKt.firstOrNull(this.strings.annotationsAt(iIntValue, iIntValue, "PRIVACY"))) != null) {
                    webViewModel.pendingQuery = "https://app-site.example/privacy-cn.html";
                    NavigationStoreHelper.navigate(appHomeState.activeNavController(), "webview");
                }
                return Unit.INSTANCE;
            default:
                TextAnnotation termsAnnotation2 = (TextAnnotation) CollectionsKt.firstOrNull(this.strings.annotationsAt(iIntValue, iIntValue, "TERMS"));
                WebViewModel webViewModel2 = this.browser;
                AppHomeState appHomeState2 = this.context;
                // Same lookup and navigation as the first branch: terms first, then privacy.
                if (termsAnnotation2 != null) {
                    webViewModel2.pendingQuery = "https://app-site.example/terms";
                    NavigationStoreHelper.navigate(appHomeState2.activeNavController(), "webview");
                }
                if (((TextAnnotation) CollectionsKt.firstOrNull(this.strings.annotationsAt(iIntValue, iIntValue, "PRIVACY"))) != null) {
                    webViewModel2.pendingQuery = "https://app-site.example/privacy-cn.html";
                    NavigationStoreHelper.navigate(appHomeState2.activeNavController(), "webview");
                }
                return Unit.INSTANCE;
        }
    }
}
