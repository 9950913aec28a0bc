/*
 * Renders one row of a lazy list. Given a scope and an index, it reads the book summary at that
 * index from items and passes it to TranslationHistoryItem. Two ActionRunner callbacks are
 * remembered in the composer. The first is built from the summary, repository and expanded state,
 * and the second from the scope, navigator and summary. Each is rebuilt only when one of its own
 * inputs reports a change, or when its slot is still empty.
 */
package app.history.ui;

import java.util.List;

import app.bookmark2.ComicTranslationBookSummary;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reader.ComposeScope;
import app.ui.compose.ActionRunner;
import app.function.Function0;
import app.function.Function4;
import concurrent.CoroutineScope;
import core.Unit;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;

public final class ListItemContent implements Function4 {
    public final ComicTranslationHistoryViewModel navigator;
    public final List items;
    public final AppHomeState repository;
    public final ReaderViewModel settings;
    public final CoroutineScope scope;
    public final MutableState expanded;

    public ListItemContent(List items, AppHomeState repository, ReaderViewModel settings, ComicTranslationHistoryViewModel navigator, CoroutineScope scope, MutableState expanded) {
        this.items = items;
        this.repository = repository;
        this.settings = settings;
        this.navigator = navigator;
        this.scope = scope;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ComposeScope composeScope = (ComposeScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Builds the changed mask. When bits 1 and 2 of the caller flags are unset, 4 marks a
        // changed scope and 2 an unchanged one. When bits 4 and 5 are unset, 32 or 16 do the same
        // for the index.
        if ((6 & intValue2) == 0) {
            i = (((ComposerImpl) composer).changed(composeScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((48 & intValue2) == 0) {
            i |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // If the caller passes flags 128 and nothing changed, i becomes 146 and (i & 147) == 146,
        // so the second argument is false. Caller flags 0 give i 18, and the argument is true.
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            // get(intValue) throws if the index is outside items.
            ComicTranslationBookSummary comicTranslationBookSummary = (ComicTranslationBookSummary) this.items.get(intValue);
            composerImpl.startReplaceableGroup(-584432633);
            MutableState mutableState = this.expanded;
            // Every row reads the same expanded state, so z is true only when it holds exactly 1.
            // A value of 0 or 2 gives false.
            boolean z = ((Number) mutableState.getValue()).intValue() == 1;
            boolean changed = composerImpl.changed(comicTranslationBookSummary) | composerImpl.changed(this.repository);
            AppHomeState appHomeState = this.repository;
            // The two rememberedValue reads are matched by position within the group started
            // above, so they must stay in this order.
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (changed || rememberedValue == empty) {
                rememberedValue = new ActionRunner(comicTranslationBookSummary, appHomeState, mutableState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean changed2 = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.navigator) | composerImpl.changed(comicTranslationBookSummary);
            ComicTranslationHistoryViewModel comicTranslationHistoryViewModel = this.navigator;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ActionRunner(this.scope, comicTranslationHistoryViewModel, comicTranslationBookSummary, 2);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            TranslationHistoryComposablesKt.TranslationHistoryItem(comicTranslationBookSummary, appHomeState, this.settings, comicTranslationHistoryViewModel, this.scope, z, function0, (Function0) rememberedValue2, composer, 0);
            // Closes the replaceable group opened with the fixed key above.
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
