/*
 * Renders one entry of a list at a fixed index: invoke reads the x7_2 there, wraps it in a0.d0_2,
 * and passes a modifier built from it to a8_2.a.b.
 */
package app.ui;

import app.ui.a8_2;
import app.ui.x7_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ListItemLambda implements Function3 {
    public final int index;

    public ListItemLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        List list = (List) first;
        k1.k composer = (k1.k) second;
        a8_2 separators = a8_2.a;
        // list.get throws when index is outside the list passed first; the third invoke argument
        // is not read.
        x7_2 item = (x7_2) list.get(this.index);
        a0.d0_2 itemLambda = new a0.d0_2(1, item);
        separators.b(a2.a_2.a(a2.m_2.a, itemLambda), 0.0F, 0L, composer, 3072);
        return Unit.INSTANCE;
    }
}
