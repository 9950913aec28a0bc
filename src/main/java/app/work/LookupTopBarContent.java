/*
 * Top-bar content that builds or reuses a WorkTitleSaveAction of kind 0 over the view model and
 * both search values. When its run is not skipped, it hands that action, the isFiltered flag and
 * WorkCatalogUiKt.lambdaActionConfirm to d3.a; otherwise it only calls X.
 */
package app.work;

import app.ui.d3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LookupTopBarContent implements Function3 {
    public final WorkLookupViewModel $batchSource;
    public final boolean $isFiltered;
    public final k1.y0_2 $searchText$delegate;
    public final k1.y0_2 $searchTitle$delegate;

    public LookupTopBarContent(WorkLookupViewModel batchSource, k1.y0_2 searchTitle, k1.y0_2 searchText, boolean isFiltered) {
        this.$batchSource = batchSource;
        this.$searchTitle$delegate = searchTitle;
        this.$searchText$delegate = searchText;
        this.$isFiltered = isFiltered;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k1.k composer = (k1.k) obj2;
        int changed = (Integer) obj3;
        // shouldRun is false only when changed masked with 0x11 equals 16. For example, changed 16
        // gives false, while 0 or 17 gives true; bit 0 is passed separately to U as force.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        k1.h0_2 impl = (k1.h0_2) composer;
        if (impl.U(force, shouldRun)) {
            WorkLookupViewModel batchSource = this.$batchSource;
            boolean changedInstance = impl.i(batchSource);
            k1.y0_2 searchTitle = this.$searchTitle$delegate;
            boolean changed1 = changedInstance | impl.g(searchTitle);
            k1.y0_2 searchText = this.$searchText$delegate;
            boolean changed2 = changed1 | impl.g(searchText);
            // The stored value comes from the R() call. A new save action is built and passed to
            // o0 when the view model or either search value reports changed, or when that stored
            // value equals k1.j.a.
            Object rememberedValue = net.fenriria.app.R();
            if (changed2 || rememberedValue == k1.j.a) {
                rememberedValue = new WorkTitleSaveAction(batchSource, searchTitle, searchText, 0);
                impl.o0(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            u1.d_2 content = WorkCatalogUiKt.lambdaActionConfirm;
            d3.a(onClick, null, this.$isFiltered, content, composer, 24576, 10);
        } else {
            impl.X();
        }
        return Unit.INSTANCE;
    }
}
