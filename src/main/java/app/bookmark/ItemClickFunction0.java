/*
 * Wraps a click handler and one list item into a no-argument callback that hands the item to the
 * handler and returns ui.q.a. Both switch cases do the same thing, so the stored id does not
 * change the outcome.
 */
package app.bookmark;

import ui.q;

public final class ItemClickFunction0 implements ij.a_2 {
    public final int $switch_field$;
    public final ij.c_2 onItemClick;
    public final PageBookmarkListItem item;

    public ItemClickFunction0(ij.c_2 onItemClick, PageBookmarkListItem item, int id) {
        this.$switch_field$ = id;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch ($switch_field$) {
            case 0:
                {
                    this.onItemClick.invoke(this.item);
                    return q.a;
                }
            default:
                {
                    this.onItemClick.invoke(this.item);
                    return q.a;
                }
        }
    }
}
