/*
 * Composes one page of a HorizontalPager. It remembers a derived Boolean built from
 * ScrollSettledCheck for the page index and marks whether that index is the pager's current page.
 * It then draws the page through renderReaderPager when dualSpread is set, and through
 * ReaderPageContent otherwise. Both renderers receive the same layout state, pager source, view
 * models, theme and pageMetrics callback.
 */
package app.reader2;

import app.function.Function1;
import app.function.Function4;
import app.home2.AppHomeState;
import app.inject.SettingsViewModel;
import app.reader3.PagerSource;
import app.reader3.ReaderPageKt;
import app.reader3.ReaderPagerKt;
import intrinsics.Intrinsics;
import pager.PagePrefetcher;
import pager.PagerScope;
import runtime.CaptchaResult;
import runtime.CaptchaStore;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.MutableState;
import ui.Unit;

public final class PagerPageContent implements Function4 {
    public final PagePrefetcher state;
    public final boolean dualSpread;
    public final MutableState layoutState;
    public final PagerSource settings;
    public final ReaderViewModel actions;
    public final SettingsViewModel navigator;
    public final AppHomeState theme;
    public final Function1 pageMetrics;

    public PagerPageContent(PagePrefetcher pagePrefetcher, boolean z, MutableState mutableState, PagerSource pagerSource, ReaderViewModel readerViewModel, SettingsViewModel settingsViewModel, AppHomeState appHomeState, Function1 function1) {
        this.state = pagePrefetcher;
        this.dualSpread = z;
        this.layoutState = mutableState;
        this.settings = pagerSource;
        this.actions = readerViewModel;
        this.navigator = settingsViewModel;
        this.theme = appHomeState;
        this.pageMetrics = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        // The pager supplies the page index as the second argument and the change flags as the
        // fourth.
        int i = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int i2 = (Integer) obj4;
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        ComposerImpl composer2 = (ComposerImpl) composer;
        PagePrefetcher pagePrefetcher = this.state;
        boolean changed = composer2.changed(pagePrefetcher);
        int i3 = i2 & 112;
        // The derived state is rebuilt when pagePrefetcher changed or the page index is reported
        // changed, either by the flag bits in i2 under mask 112 or by changedInt(i); otherwise the
        // remembered one is reused.
        boolean z = changed | ((i3 ^ 48) > 32 && composer2.changedInt(i) || (i2 & 48) == 32);
        Object rememberedValue = composer2.rememberedValue();
        // ComposerEmpty.EMPTY marks that nothing has been remembered yet, as on first composition.
        if (z || rememberedValue == ComposerEmpty.EMPTY) {
            // A derived state bound to this prefetcher and index, whose Boolean value is passed to
            // both renderers below.
            rememberedValue = ComposerUtils.derivedStateOf(new ScrollSettledCheck(pagePrefetcher, i, 1));
            composer2.updateRememberedValue(rememberedValue);
        }
        CaptchaResult captchaResult = (CaptchaResult) rememberedValue;
        boolean z2;
        // Each mode runs inside its own replace group with a distinct key, so switching dualSpread
        // replaces the page subtree instead of reusing the other mode's slots.
        if (this.dualSpread) {
            composer2.startReplaceGroup(1707768439);
            boolean booleanValue = (Boolean) captchaResult.getValue();
            // Only the page whose index equals the pager's current page gets true.
            if (i == ((CaptchaStore) pagePrefetcher.scrollPosition.currentPage).getIntValue()) {
                z2 = true;
            } else {
                z2 = false;
            }
            // The change flags sent to renderReaderPager are a fixed constant combined with bits
            // taken from i2.
            ReaderPagerKt.renderReaderPager(i, this.layoutState, this.settings, this.actions, this.navigator, this.theme, booleanValue, z2, this.pageMetrics, composer, 100663296 | i2 >> 3 & 14);
            composer2.end(false);
        } else {
            composer2.startReplaceGroup(1708466063);
            // Same inputs as the dual-spread branch, in this renderer's parameter order, with the
            // current-page test computed inline.
            ReaderPageKt.ReaderPageContent(this.layoutState, i, this.settings, this.actions, this.navigator, this.theme, (Boolean) captchaResult.getValue(), i == ((CaptchaStore) pagePrefetcher.scrollPosition.currentPage).getIntValue(), null, this.pageMetrics, composer, i3 | 1572864, 6, 512);
            composer2.end(false);
        }
        return Unit.INSTANCE;
    }
}
