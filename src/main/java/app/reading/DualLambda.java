/*
 * Renders one of two lists in the UI composer, chosen by kind: kind 0 draws ReadingRecordList and
 * any other kind draws WorkDetailContent2.TagRow, each with the stored items and modifier.
 */
package app.reading;

import app.function.Function2;
import app.lang.UnitValue;
import app.modifier.Modifier;
import app.runtime.ComposerUtils;
import app.runtime.UiComposer;
import app.workdetail.WorkDetailContent2;

import java.util.List;

public final class DualLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;

    public DualLambda(List list, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Only the first argument is read, as the composer. The intKey value passed along differs
        // per branch: 49 for the record list and 1 for the tag row.
        UiComposer composer = (UiComposer) obj;
        switch (kind) {
            case 0:
                ReadingRecordScreensKt.ReadingRecordList(this.items, this.modifier, composer, ComposerUtils.intKey(49));
                break;
            default:
                WorkDetailContent2.TagRow(this.items, this.modifier, composer, ComposerUtils.intKey(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
