/*
 * Packs the arguments of one of three composable calls into a two-argument function object, then
 * replays that call when it is invoked with a composer and an Integer. Each constructor fixes kind
 * at 0, 1 or 2 and fills the shared value, amount, callback and count slots. invoke casts those
 * slots back according to kind: kind 0 calls HomeScreenKt.showImageDialog, kind 1 calls
 * WorkDetailKt.StatRow and kind 2 calls ReaderSettingsKt.selectionList.
 */
package app.home3;

import a2.p_2;

import app.model.ListItemData;
import app.reader3.ReaderSettingsKt;
import app.workdetail.WorkDetailKt;

import java.util.List;

import k1.k;
import k1.q;

// 按 kind 分派到三个可组合函数调用的 Function2
public final class ContentLambda implements ij.e_2 {
    /**
     * Only the constructors set this, to 0, 1 or 2, so the default branch in invoke handles kind
     * 2.
     */
    public final int kind;
    public final Object value;
    public final long amount;
    /**
     * Holds an ij.a_2 for kind 0, a ListItemData for kind 1 and an ij.c_2 for kind 2, and invoke
     * casts it back the same way.
     */
    public final Object callback;
    /**
     * Kinds 0 and 2 pass this as a plain argument, while kind 1 ORs it with 1 and hands the result
     * to q.K as the changed flags.
     */
    public final int count;

    public ContentLambda(String value, long amount, int count, ij.a_2 callback, int changed) {
        this.kind = 0;
        this.value = value;
        this.amount = amount;
        this.count = count;
        this.callback = callback;
    }

    public ContentLambda(p_2 modifier, long amount, ListItemData listItemData, int count) {
        this.kind = 1;
        this.value = modifier;
        this.amount = amount;
        this.callback = listItemData;
        this.count = count;
    }

    public ContentLambda(List list, int count, long amount, ij.c_2 callback, int changed) {
        this.kind = 2;
        this.value = list;
        this.count = count;
        this.amount = amount;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.value;
                    ij.a_2 onDismiss = (ij.a_2) this.callback;
                    // The second argument is cast to Integer and then getClass is called on it, so
                    // null or any non-Integer throws; its value is not used after that.
                    k composer = (k) obj;
                    ((Integer) obj2).getClass();
                    int changed = q.K(1);
                    HomeScreenKt.showImageDialog(text, this.amount, this.count, onDismiss, composer, changed);
                    break;
                }
            case 1:
                {
                    p_2 modifier = (p_2) this.value;
                    ListItemData listItemData = (ListItemData) this.callback;
                    k composer = (k) obj;
                    ((Integer) obj2).getClass();
                    int changed2 = q.K(this.count | 1);
                    WorkDetailKt.StatRow(modifier, this.amount, listItemData, composer, changed2);
                    break;
                }
            default:
                {
                    List list = (List) this.value;
                    ij.c_2 onSelect = (ij.c_2) this.callback;
                    k composer = (k) obj;
                    ((Integer) obj2).getClass();
                    int changed3 = q.K(1);
                    ReaderSettingsKt.selectionList(list, this.count, this.amount, onSelect, composer, changed3);
                    break;
                }
        }
        return ui.q.a;
    }
}
