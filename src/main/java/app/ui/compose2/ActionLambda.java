/*
 * Packs several no-argument actions into one ij.a_2 implementation: kind picks the action, and
 * index and target are the data it reads. invoke casts target to the type that kind expects, so a
 * mismatched pair fails with ClassCastException when invoked, not when built. SelectedSemantics
 * builds kind 0 as the click action for one segment.
 */
package app.ui.compose2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionLambda implements ij.a_2 {
    public final int kind;
    public final int index;
    public final Object target;

    public ActionLambda(final int index, final Object target, final int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor with target first, so callers can pass either
     * (index, target) or (target, index).
     */
    public ActionLambda(final Object target, final int index, final int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 0 to 3 lands here and passes index to d on an object reached
            // through target.
            default: {
                return ((l3.j0_2)((androidx.datastore.preferences.protobuf.k)this.target).e).b.d(this.index);
            }
            case 3: {
                final zl.m0_2 source = (zl.m0_2)this.target;
                // n is index minus one, floored at zero: index 0 gives 0 and index 5 gives 4;
                // g_2.e then gets bounds 0 and n.
                final int n = Math.max(this.index - 1, 0);
                final g0.y_2 listState = ((zl.k0_2)source).a;
                final g0.o_2 h = listState.h();
                final int n2 = com.bumptech.glide.g_2.e(listState.e.b.g(), 0, n);
                final g0.p_2 lastItem = (g0.p_2)vi.m_2.n0((List)h.k);
                // true when the last visible item reaches the target and ends within the viewport
                final boolean b = lastItem != null && lastItem.a >= n && lastItem.l + lastItem.m <= h.m + 1;
                return new ui.i_2(n2, b);
            }
            case 2: {
                final Object visibleItems = ((g0.y_2)this.target).h().k;
                // An empty list skips the loop and returns false; otherwise the result is true as
                // soon as any visible item's a equals index.
                if (!((Collection)visibleItems).isEmpty()) {
                    final Iterator iterator = ((Iterable)visibleItems).iterator();
                    while (iterator.hasNext()) {
                        if (((g0.p_2)iterator.next()).a == this.index) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 1: {
                ((k1.f1_2)this.target).h(this.index);
                return ui.q.a;
            }
            case 0: {
                ((ij.c_2)((IndicatorState)this.target).color.getValue()).invoke(this.index);
                return Boolean.TRUE;
            }
        }
    }
}
