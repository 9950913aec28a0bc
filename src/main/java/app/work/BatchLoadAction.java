/*
 * Callback that, when invoked with a Composer as its first argument, renders LookupUi.ResultsPager
 * from the items, keyword, author, pager state and modifier captured at construction. The second
 * argument is not read.
 */
package app.work;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BatchLoadAction implements Function2 {

    public final int kind;
    public final k0.c0_2 pagerState;
    public final Modifier modifier;
    public final List items;
    public final String keyword;
    public final String author;

    public BatchLoadAction(List list, String str, String str2, k0.c0_2 pagerState, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.keyword = str;
        this.author = str2;
        this.pagerState = pagerState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both branches make the same ResultsPager call, so the value of kind does not change what
        // is rendered.
        switch (this.kind) {
            case 0:
                LookupUi.ResultsPager(this.items, this.keyword, this.author, this.pagerState, this.modifier, composer, k1.q.K(1));
                return Unit.INSTANCE;
            default:
                LookupUi.ResultsPager(this.items, this.keyword, this.author, this.pagerState, this.modifier, composer, k1.q.K(1));
                return Unit.INSTANCE;
        }
    }
}
