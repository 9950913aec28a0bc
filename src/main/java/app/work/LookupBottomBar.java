/*
 * Holds the lookup bottom bar's two flags and three callbacks. When invoked with a composer and an
 * integer, it passes them to WorkCatalogUiKt.showActionButtons together with the value returned by
 * k1.q.K(385), then returns Unit.
 */
package app.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LookupBottomBar implements Function2 {
    public final int kind;
    public final boolean isFiltered;
    public final boolean isEditable;
    public final Function0 onSearch;
    public final Function0 onSelect;
    public final Function0 onClear;

    public LookupBottomBar(boolean isFiltered, boolean isEditable, Function0 onSearch, Function0 onSelect, Function0 onClear, int i, int kind) {
        this.kind = kind;
        this.isFiltered = isFiltered;
        this.isEditable = isEditable;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind value takes this single branch, so kind does not change the output. The
        // second argument is unboxed, but its value is never used.
        switch (this.kind) {
            case 0:
            default:
                k1.k composer = (k1.k) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = k1.q.K(385);
                WorkCatalogUiKt.showActionButtons(this.isFiltered, this.isEditable, this.onSearch, this.onSelect, this.onClear, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
