/*
 * A callback with three behaviours chosen by kind, all sharing one state holder and onSelect. Kind
 * 0 adds the list held in state to a LazyColumn. Kind 1 stores the received l3.j0_2 in state and
 * passes it to onSelect. Any other kind reads that stored value back and passes
 * lastFont.b.g(sizedItem.a) to onSelect.
 */
package app.addserver;

import app.reading.ListGetCaller;
import java.util.List;

/**
 * <p>kind 0：向 LazyColumn 添加服务器列表项；kind 1：保存结果并回调；其余：用保存的结果换算点击位置后回调。</p>
 */
public final class ServerListLambda implements ij.c_2 {

    public final int kind;
    public final k1.y0_2 state;
    public final ij.c_2 onSelect;

    public ServerListLambda(k1.y0_2 state, ij.c_2 onSelect, int kind) {
        this.kind = kind;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 0: {
                g0.h_2 lazyList = (g0.h_2) item;
                jj.l_2.e(lazyList, "$this$LazyColumn");
                Object x = state.getValue();
                List pageItems = (List) x;
                // The row count, the ListGetCaller keys (kind 13) and the PageItemContent renderer
                // (kind 0, with onSelect) all use the list read from state in this call.
                int n = pageItems.size();
                ListGetCaller itemKeyGetter = new ListGetCaller(13, pageItems);
                PageItemContent itemRenderer = new PageItemContent(pageItems, onSelect, 0);
                lazyList.r(n, null, itemKeyGetter, new u1.d_2(itemRenderer, 802480018, true));
                break;
            }
            case 1: {
                l3.j0_2 nodeNumber = (l3.j0_2) item;
                state.setValue(nodeNumber);
                onSelect.invoke(nodeNumber);
                break;
            }
            default: {
                g2.b_2 sizedItem = (g2.b_2) item;
                Object x = state.getValue();
                l3.j0_2 lastFont = (l3.j0_2) x;
                // Until something of type l3.j0_2 has been stored in state, this kind forwards
                // nothing.
                if (lastFont != null) {
                    Integer offset = lastFont.b.g(sizedItem.a);
                    onSelect.invoke(offset);
                    break;
                }
                break;
            }
        }
        return ui.q.a;
    }
}
