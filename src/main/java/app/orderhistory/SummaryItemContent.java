/*
 * Captures one summary row's icon, colour, label and value. When invoked with a composer, it calls
 * OrderHistoryUi.OrderSummaryRow with them and replaces the incoming flags with
 * updateChangedFlags(49).
 */
package app.orderhistory;

import app.runtime.ComposerUtils;
import app.runtime.Composer;

import app.vector.ToolbarState;

import ui.Unit;

import app.function.Function2;

public final class SummaryItemContent implements Function2 {
    public final ToolbarState icon;
    public final long color;
    public final String label;
    public final String value;

    /**
     * The trailing int is accepted but not stored; only the four row values are kept.
     */
    public SummaryItemContent(ToolbarState toolbarState, long color, String label, String value, int i) {
        this.icon = toolbarState;
        this.color = color;
        this.label = label;
        this.value = value;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(49);
        OrderHistoryUi.OrderSummaryRow(this.icon, this.color, this.label, this.value, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
