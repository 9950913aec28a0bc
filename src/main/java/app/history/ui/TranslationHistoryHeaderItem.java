/*
 * Draws the header entry of the history list. When header is non-null it forwards the captured
 * values and the composer to TranslationHistoryScreens.drawHistoryEntry. When it is null it emits
 * nothing between the opening and closing calls. The composer is driven the same way in both
 * branches, with only the key constant differing.
 */
package app.history.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bookmark2.ComicTranslationBookSummary;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Header item of the translation history list; draws the book summary
 * entry when a header is present.
 */
public final class TranslationHistoryHeaderItem implements Function3 {

    public final ComicTranslationBookSummary header;
    public final String comicKey;
    public final boolean compact;
    public final ReaderViewModel actions;
    public final AppHomeState host;
    public final ComicTranslationHistoryViewModel style;
    public final SimpleDateFormat dateFormat;
    public final long firstTime;
    public final long lastTime;
    public final float scale;
    public final int pageCount;

    public TranslationHistoryHeaderItem(
            ComicTranslationBookSummary header,
            String comicKey,
            boolean compact,
            ReaderViewModel actions,
            AppHomeState host,
            ComicTranslationHistoryViewModel style,
            SimpleDateFormat dateFormat,
            long firstTime,
            long lastTime,
            float scale,
            int pageCount) {
        this.header = header;
        this.comicKey = comicKey;
        this.compact = compact;
        this.actions = actions;
        this.host = host;
        this.style = style;
        this.dateFormat = dateFormat;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.scale = scale;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        g0.c_2 itemScope = (g0.c_2) o1;
        Composer composer = (Composer) o2;
        int changedBits = (Integer) o3;
        // Throws if the item scope is null, before any composer call.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");

        // Bits 0 and 4 of the flags are tested: 16 gives false, while 0, 1 or 17 give true.
        // changedBit keeps bit 0 only.
        boolean changed = (changedBits & 0x11) != 16;
        int changedBit = changedBits & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When U returns false, neither branch runs and only X() is called.
        if (composerImpl.U(changedBit, changed)) {
            ComicTranslationBookSummary header = this.header;
            if (header != null) {
                // Each branch calls d0 with its own constant and ends with q(false), so both paths
                // make the same pair of calls and differ only in the constant passed to d0.
                composerImpl.d0(-1047700938);
                TranslationHistoryScreens.drawHistoryEntry(
                        header,
                        comicKey,
                        compact,
                        actions,
                        host,
                        style,
                        dateFormat,
                        firstTime,
                        lastTime,
                        scale,
                        pageCount,
                        composer,
                        0);
                composerImpl.q(false);
            } else {
                // With no header, nothing is drawn between d0 and q(false), so the list shows no
                // header entry.
                composerImpl.d0(-1047018628);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }

        return Unit.INSTANCE;
    }
}
