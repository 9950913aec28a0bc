/*
 * Emits one nested layout for the detail header from values captured at construction, and writes
 * nothing back to them. An outer column holds a row with the cover box and a title column. That
 * column holds the title, the pageInfo section title, a language-pair row with a nested
 * switch-language row tied to a reused HubMenuActions, a progress row, and two formatted date
 * lines. Seven layout nodes are opened with the same call sequence on the ComposerImpl and closed
 * later, so openings and closings must stay matched when nodes are added or moved.
 */
package app.history.ui;

import app.ui.c5_2;
import app.ui.d1;
import app.ui.g3_2;
import app.ui.i9_2;

import a3.p2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bookmark2.ComicTranslationBookSummary;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reading.HubMenuActions;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.f2_2;
import app.insets.h2_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import k1.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch.m0_2;

import net.fenriria.app.R;

import y2.o0_2;

/**
 * Header card of the translation detail screen: cover, title, page info,
 * language pair with a "switch language" action, progress and the
 * first-translated / last-updated dates.
 */
public final class TranslationDetailContent implements Function2 {

    public final ComicTranslationBookSummary header;
    public final boolean compact;
    public final ReaderViewModel actions;
    public final ComicTranslationHistoryViewModel style;
    public final String title;
    public final String pageInfo;
    public final SimpleDateFormat dateFormat;
    /**
     * A millisecond timestamp handed to java.util.Date and formatted without any check; 0
     * therefore prints the epoch instant rather than a placeholder.
     */
    public final long firstTime;
    public final long lastTime;
    public final AppHomeState host;
    /**
     * Passed directly to c5_2.c for the bar; it is not clamped here and is not derived from
     * header.completedCount.
     */
    public final float progress;
    /**
     * The only argument of the translation_history_progress_percent string. The count label beside
     * it reads header.pageCount instead, so the two values come from different sources.
     */
    public final int pageCount;

    public TranslationDetailContent(
            ComicTranslationBookSummary header,
            boolean compact,
            ReaderViewModel actions,
            ComicTranslationHistoryViewModel style,
            String title,
            String pageInfo,
            SimpleDateFormat dateFormat,
            long firstTime,
            long lastTime,
            AppHomeState host,
            float progress,
            int pageCount) {
        this.header = header;
        this.compact = compact;
        this.actions = actions;
        this.style = style;
        this.title = title;
        this.pageInfo = pageInfo;
        this.dateFormat = dateFormat;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.host = host;
        this.progress = progress;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // Only the low two bits of obj2 are tested: a value of 2 gives false, while 0, 1 or 3 give
        // true. changedBit keeps only bit 0, so 3 gives 1 and 2 gives 0.
        boolean changed = (iIntValue & 3) != 2;
        int changedBit = iIntValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        p2_2 applier = composerImpl.a;

        // When U returns false, no layout is emitted and only X() runs in the else branch.
        if (composerImpl.U(changedBit, changed)) {
            // cardPadding is reused for the outer padding, the cover-and-title row spacing and the
            // spacer after the language section, so changing it moves all three.
            float cardPadding = 10;
            a2.m_2 alignmentModifier = a2.m_2.a;
            a2.p_2 outerPadding = e0.c_2.A(alignmentModifier, cardPadding);

            // ---- Outer column ----
            e0.d_2 columnArrangement = e0.i_2.c;
            a2.e_2 columnAlignment = a2.b_2.m;
            // columnArrangement and columnAlignment are built once and used again for the title
            // column, so both columns share them.
            e0.x_2 outerColumnPolicy = e0.w_2.a(columnArrangement, columnAlignment, composer, 0);

            // Each of the seven nodes below repeats this order: read T for the key hash, take m()
            // and the composed modifier, call h0, then pick l(constructor) or r0 on S, then apply
            // the setters. Keep that order when copying a block.
            int outerKeyHash = Long.hashCode(composerImpl.T);
            m1_2 outerLocalMap = composerImpl.m();
            a2.p_2 outerPaddingModifier = a2.a_2.c(outerPadding, composer);
            a3.i_2.a0.getClass();
            a3.g_2 constructor = a3.h_2.b;
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            // The setters run as policy, local map, key hash with updateCallback, then modifier.
            // Later blocks do the key-hash step through i4.b_2.t with the same setKeyHash and
            // updateCallback.
            a3.f_2 setPolicy = a3.h_2.f;
            k1.q.I(setPolicy, outerColumnPolicy, composer);

            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, outerLocalMap, composer);

            Integer outerKeyHashValue = outerKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, outerKeyHashValue, composer);

            a3.e_2 updateCallback = a3.h_2.h;
            k1.q.E(composer, updateCallback);

            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, outerPaddingModifier, composer);

            // ---- Cover and title row ----
            d2_2 heroRowPolicy = b2_2.a(e0.i_2.g(cardPadding), a2.b_2.j, composer, 54);

            int heroKeyHash = Long.hashCode(composerImpl.T);
            m1_2 heroLocalMap = composerImpl.m();
            a2.p_2 rowOuterModifier = a2.a_2.c(alignmentModifier, composer);
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            k1.q.I(setPolicy, heroRowPolicy, composer);
            k1.q.I(setLocalMap, heroLocalMap, composer);
            i4.b_2.t(heroKeyHash, composer, setKeyHash, composer, updateCallback);
            k1.q.I(setModifier, rowOuterModifier, composer);

            // ---- Cover box ----
            a2.p_2 coverSurfaceModifier = h2_2.m(alignmentModifier, 84, 112);
            // mediumSpace is shared by the cover corner, the switch action's corner, the progress
            // row spacing and the spacer before the dates.
            float mediumSpace = 8;
            a2.p_2 composedCoverModifier = y.n_2.f(
                    e2.h_2.b(coverSurfaceModifier, n0.f_2.a(mediumSpace)),
                    h2.v_2.b(d1.x(composer).f(), 0.06F),
                    h2.f0_2.b);
            o0_2 coverBoxPolicy = e0.q.d(a2.b_2.a, false);

            int coverKeyHash = Long.hashCode(composerImpl.T);
            m1_2 coverLocalMap = composerImpl.m();
            a2.p_2 coverModifier = a2.a_2.c(composedCoverModifier, composer);
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            k1.q.I(setPolicy, coverBoxPolicy, composer);
            k1.q.I(setLocalMap, coverLocalMap, composer);
            i4.b_2.t(coverKeyHash, composer, setKeyHash, composer, updateCallback);
            k1.q.I(setModifier, coverModifier, composer);

            // Draws inside the cover box node, which q(true) closes on the next line.
            TranslationHistoryScreens.drawCover(header, compact, actions, style, composer, 0);
            // This closes only the cover box; the cover-and-title row stays open so the title
            // column is placed beside the cover.
            composerImpl.q(true);

            // ---- Title column ----
            f2_2 rowScope = f2_2.a;
            // The same rowScope.a(alignmentModifier, 1.0F) call is used again for the language
            // text and the progress bar.
            a2.p_2 weightModifier = rowScope.a(alignmentModifier, 1.0F);
            e0.x_2 titleColumnPolicy = e0.w_2.a(columnArrangement, columnAlignment, composer, 0);

            int titleKeyHash = Long.hashCode(composerImpl.T);
            m1_2 titleLocalMap = composerImpl.m();
            a2.p_2 titleFillModifier = a2.a_2.c(weightModifier, composer);
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            k1.q.I(setPolicy, titleColumnPolicy, composer);
            k1.q.I(setLocalMap, titleLocalMap, composer);
            i4.b_2.t(titleKeyHash, composer, setKeyHash, composer, updateCallback);
            k1.q.I(setModifier, titleFillModifier, composer);

            m0_2 titleTextStyle = d1.z(composer).g;
            // titleWeight is reused in the progress label's style further down, so the title and
            // the count label share it.
            p3.k titleWeight = p3.k.f;
            m0_2 titleTextStyleCopy = m0_2.a(titleTextStyle, 0L, 0L, titleWeight, null, 0L, 0L, null, null,
                    16777211);
            long titleColor = d1.x(composer).f();
            i9_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    titleTextStyleCopy, composer, 0, 3072, 57338);

            TranslationHistoryScreens.drawSectionTitle(pageInfo, composer, 0);

            // smallSpace is used for this spacer, the switch row padding, the gap between icon and
            // label, and the progress bar modifier.
            float smallSpace = 4;
            e0.c_2.g(h2_2.f(alignmentModifier, smallSpace), composer);

            // ---- Language pair row ----
            a2.f_2 rowAlignment = a2.b_2.k;
            e0.e_2 languageRowArrangement = e0.i_2.g;
            // dateRowModifier and dateRowOuterModifier belong to the language-pair row; no date is
            // drawn in this row.
            a2.p_2 dateRowModifier = h2_2.d(alignmentModifier, 1.0F);
            d2_2 languageRowPolicy = b2_2.a(languageRowArrangement, rowAlignment, composer, 54);

            int languageKeyHash = Long.hashCode(composerImpl.T);
            m1_2 languageLocalMap = composerImpl.m();
            a2.p_2 dateRowOuterModifier = a2.a_2.c(dateRowModifier, composer);
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            k1.q.I(setPolicy, languageRowPolicy, composer);
            k1.q.I(setLocalMap, languageLocalMap, composer);
            i4.b_2.t(languageKeyHash, composer, setKeyHash, composer, updateCallback);
            k1.q.I(setModifier, dateRowOuterModifier, composer);

            Object[] formatArgs = new Object[2];
            // The source language is passed with true and the target with false; both results fill
            // translation_history_language_pair_format in that order.
            formatArgs[0] = TranslationHistoryScreens.languageLabel(header.sourceLang, true, composer);
            formatArgs[1] = TranslationHistoryScreens.languageLabel(header.targetLang, false, composer);
            String languagePairText = a.a_2.H(R.string.translation_history_language_pair_format, formatArgs,
                    composer);
            m0_2 languagePairStyle = d1.z(composer).j;
            // The same 0.72F factor is applied to the percent text in the progress row.
            long languagePairColor = h2.v_2.b(d1.x(composer).c(), 0.72F);
            i9_2.b(languagePairText, rowScope.a(alignmentModifier, 1.0F), languagePairColor, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, languagePairStyle, composer, 0, 0, 65528);

            // ---- "Switch language" action ----
            a2.p_2 showMenuModifier = e2.h_2.b(alignmentModifier, n0.f_2.a(mediumSpace));
            AppHomeState host = this.host;
            // A new HubMenuActions is built and handed to o0 only when g(host) reports true or R()
            // returns k1.j.a. Otherwise the object from R() is reused, so calls with the same host
            // keep the same action object.
            boolean hostChanged = composerImpl.g(host);
            Object menuAction = composerImpl.R();
            if (hostChanged || menuAction == k1.j.a) {
                menuAction = new HubMenuActions(host, 16);
                composerImpl.o0(menuAction);
            }
            // menuAction is cast to Function0 here, so whatever R() returns must implement
            // Function0 or the cast throws at runtime.
            a2.p_2 switchModifier = e0.c_2.B(y.n_2.l(showMenuModifier, false, null, (Function0) menuAction, 15), 6,
                    smallSpace);
            // Opened while the language row is still open, so the switch row nests inside it.
            d2_2 switchRowPolicy = b2_2.a(e0.i_2.a, rowAlignment, composer, 48);

            int switchKeyHash = Long.hashCode(composerImpl.T);
            m1_2 switchLocalMap = composerImpl.m();
            a2.p_2 switchFinalModifier = a2.a_2.c(switchModifier, composer);
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            k1.q.I(setPolicy, switchRowPolicy, composer);
            k1.q.I(setLocalMap, switchLocalMap, composer);
            i4.b_2.t(switchKeyHash, composer, setKeyHash, composer, updateCallback);
            k1.q.I(setModifier, switchFinalModifier, composer);

            n2.f_2 switchIcon = vh.c_2.u();
            long iconTint = d1.x(composer).g();
            g3_2.b(switchIcon, null, h2_2.l(alignmentModifier, 16), iconTint, composer, 432, 0);

            e0.c_2.g(h2_2.o(alignmentModifier, smallSpace), composer);

            String switchLabel = a.a_2.I(composer, R.string.translation_detail_switch_language);
            m0_2 switchTextStyle = d1.z(composer).l;
            long switchTextColor = d1.x(composer).g();
            // switchWeight is reused in the percent text style of the progress row.
            p3.k switchWeight = p3.k.e;
            i9_2.b(switchLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    m0_2.a(switchTextStyle, switchTextColor, 0L, switchWeight, null, 0L, 0L, null, null, 16777210),
                    composer, 0, 0, 65534);

            // The first q(true) closes the switch row and the second closes the language row; the
            // title column stays open for the progress row and the dates.
            composerImpl.q(true);
            composerImpl.q(true);

            e0.c_2.g(h2_2.f(alignmentModifier, cardPadding), composer);

            // ---- Progress row ----
            d2_2 progressRowPolicy = b2_2.a(e0.i_2.g(mediumSpace), rowAlignment, composer, 54);

            int progressKeyHash = Long.hashCode(composerImpl.T);
            m1_2 progressLocalMap = composerImpl.m();
            a2.p_2 progressModifier = a2.a_2.c(alignmentModifier, composer);
            composerImpl.h0();

            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            k1.q.I(setPolicy, progressRowPolicy, composer);
            k1.q.I(setLocalMap, progressLocalMap, composer);
            i4.b_2.t(progressKeyHash, composer, setKeyHash, composer, updateCallback);
            k1.q.I(setModifier, progressModifier, composer);

            Object[] progressLabelArgs = new Object[2];
            // Both values come from header, while the bar uses the progress field and the percent
            // text uses the pageCount field.
            progressLabelArgs[0] = header.completedCount;
            progressLabelArgs[1] = header.pageCount;
            i9_2.b(a.a_2.H(R.string.translation_history_progress_label, progressLabelArgs, composer), null, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    m0_2.a(d1.z(composer).l, d1.x(composer).g(), 0L, titleWeight, null, 0L, 0L, null, null,
                            16777210),
                    composer, 0, 0, 65534);

            a2.p_2 progressBarModifier = e2.h_2.b(h2_2.f(rowScope.a(alignmentModifier, 1.0F), smallSpace),
                    n0.f_2.a(99));
            c5_2.c(progress, progressBarModifier, 0L, 0L, composer, 0, 28);

            String progressPercentageText = a.a_2.H(R.string.translation_history_progress_percent,
                    new Object[]{pageCount}, composer);
            m0_2 percentTextStyle = m0_2.a(d1.z(composer).l, 0L, 0L, switchWeight, null, 0L, 0L, null, null,
                    16777211);
            i9_2.b(progressPercentageText, null, h2.v_2.b(d1.x(composer).c(), 0.72F), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, percentTextStyle, composer, 0, 0, 65530);

            // Closes only the progress row, which returns the dates to the title column.
            composerImpl.q(true);

            e0.c_2.g(h2_2.f(alignmentModifier, mediumSpace), composer);

            // ---- First translated / last updated lines ----
            Object[] firstTimeFormatArgs = new Object[1];
            Date firstTimeDate = new Date(firstTime);
            DateFormat format = dateFormat;
            // The formatted string is stored in firstTimeFormatArgs[0] and checked in the same
            // expression; a null would throw before the label is built.
            Intrinsics.checkNotNullExpressionValue(firstTimeFormatArgs[0] = format.format(firstTimeDate),
                    "format(...)");
            String firstTranslatedLabel = a.a_2.H(R.string.translation_detail_first_translated, firstTimeFormatArgs,
                    composer);
            m0_2 firstTranslatedTextStyle = d1.z(composer).l;
            i9_2.b(firstTranslatedLabel, null, h2.v_2.b(d1.x(composer).c(), 0.5F), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, firstTranslatedTextStyle, composer, 0, 0, 65530);

            // The same SimpleDateFormat instance formats both dates. SimpleDateFormat holds
            // mutable state, so this shared dateFormat must not be used from several threads at
            // once.
            String lastTimeFormatted = format.format(new Date(lastTime));
            Intrinsics.checkNotNullExpressionValue(lastTimeFormatted, "format(...)");
            String lastUpdatedLabel = a.a_2.H(R.string.translation_detail_last_updated_line,
                    new Object[]{lastTimeFormatted}, composer);
            m0_2 lastUpdatedTextStyle = d1.z(composer).l;
            long lastUpdatedTextColor = h2.v_2.b(d1.x(composer).c(), 0.5F);
            i9_2.b(lastUpdatedLabel, e0.c_2.E(alignmentModifier, 0.0F, 2, 0.0F, 0.0F, 13), lastUpdatedTextColor, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lastUpdatedTextStyle, composer, 48, 0,
                    65528);

            // At this point three nodes opened above have had no closing call of their own: the
            // title column, the cover-and-title row and the outer column.
            p8.a_2.v(composerImpl, true, true, true);
        } else {
            // This path emits nothing; it is the counterpart of the U check above.
            composerImpl.X();
        }

        return Unit.INSTANCE;
    }
}
