/*
 * Compose restart lambda for WorkDetailScreenKt.WorkDetailContent. It stores every argument of
 * that call: the work, the local context, the resource summary, the no-argument and one-argument
 * callbacks, two booleans, the padding and two changed masks. On recomposition it replays the call
 * with those values.
 */
package app.workdetail;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderScreenAction implements Function2 {
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onFavorite;
    public final Function0 onLongPress;
    public final Function0 onMore;
    public final Function0 onOpen;
    public final Function0 onRead;
    public final Function0 onRetry;
    public final Function0 onSave;
    public final Function0 onShare;
    public final PaddingValues theme;
    public final boolean enabled;
    public final boolean hasMenu;
    public final int flags;
    public final int mask;
    public final Function1 onPageChange;
    public final Function0 onSelect;
    public final Function1 onSwipe;
    public final Function1 onTabChange;
    public final WorkDetailDto workRef;
    public final WorkDetailLocalContext localContext;
    public final WorkDetailResourceSummary uiState;

    /**
     * Constructor parameters arrive in WorkDetailContent's argument order, not in field order.
     * Each one must land in the field that invoke passes in the matching position.
     */
    public ReaderScreenAction(WorkDetailDto workDetailDto, WorkDetailLocalContext workDetailLocalContext, boolean z, WorkDetailResourceSummary workDetailResourceSummary, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function1 function12, Function0 function010, Function1 function13, Function0 function011, boolean z2, Function1 function14, PaddingValues paddingValues, int i, int i2) {
        this.workRef = workDetailDto;
        this.localContext = workDetailLocalContext;
        this.enabled = z;
        this.uiState = workDetailResourceSummary;
        this.onBack = function0;
        this.onShare = function02;
        this.onOpen = function03;
        this.onRetry = function04;
        this.onSelect = function05;
        this.onLongPress = function06;
        this.onMore = function07;
        this.onRead = function08;
        this.onSave = function09;
        this.onTabChange = function12;
        this.onClose = function010;
        this.onPageChange = function13;
        this.onFavorite = function011;
        this.hasMenu = z2;
        this.onSwipe = function14;
        this.theme = paddingValues;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit of the first changed mask. The second mask is converted
        // without that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.mask);
        // Arguments are positional. Swapping two callbacks of the same type would still compile,
        // but it would wire the wrong actions to the UI.
        WorkDetailScreenKt.WorkDetailContent(this.workRef, this.localContext, this.enabled, this.uiState, this.onBack, this.onShare, this.onOpen, this.onRetry, this.onSelect, this.onLongPress, this.onMore, this.onRead, this.onSave, this.onTabChange, this.onClose, this.onPageChange, this.onFavorite, this.hasMenu, this.onSwipe, this.theme, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
