/*
 * Function1 that runs one of four bodies picked by kind, using the target and flag captured at
 * construction. Kinds 0 and 1 push flag into a StopCallbackHolder or BackCallbackHandler and
 * return a DisableAction of the same kind that later sets it back to false; kind 2 returns an
 * updated SearchingState; other kinds set a ComposeActivityHelperOwner active and return a p2_2
 * wrapping it.
 */
package backhandler;

import app.ui.p2_2;

import androidx.fragment.app.t0_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.function.Function1;

import jj.Intrinsics;

import app.work.WorkCatalogEntry;
import app.work.WorkLookupResult;
import app.work.SearchingState;

import k1.DisposableEffectScope;

import vi.y_2;

import app.reader3.ComposeActivityHelperOwner;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchFunction(Object obj, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Used for the SearchingState update, hence kind 2.
     */
    public DispatchFunction(boolean z, WorkCatalogEntry wce) {
        this.kind = 2;
        this.flag = z;
        this.target = wce;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = this.flag;
        Object obj2 = this.target;
        // kind selects which merged lambda body runs
        switch (this.kind) {
            case 0:
                d6.e_2 scope = (d6.e_2)obj;
                StopCallbackHolder scbh = (StopCallbackHolder) obj2;
                t0_2 controller = (t0_2) scbh.a;
                controller.e(z);
                ((d.a_2) scbh.b).f(z);
                return new DisableAction(scope, scbh, 0);
            case 1:
                BackCallbackHandler bcs = (BackCallbackHandler) obj2;
                d6.e_2 backScope = (d6.e_2) obj;
                bcs.setEnabled(z);
                return new DisableAction(backScope, bcs, 1);
            case 2:
                SearchingState searchingState = (SearchingState) obj;
                WorkCatalogEntry targetWord = (WorkCatalogEntry) obj2;
                Intrinsics.e(searchingState, "state");
                Map map = searchingState.batches;
                // LinkedHashMap keeps the batches in their original iteration order.
                LinkedHashMap newMap = new LinkedHashMap(y_2.K(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    WorkCatalogEntry entryKey = (WorkCatalogEntry) entry.getKey();
                    WorkLookupResult value = (WorkLookupResult) entry.getValue();

                    // Keys are matched by identity, not equals, so only the very entry object
                    // passed in gets copy(value, true, 11); every other value is carried over
                    // unchanged.
                    if (entryKey == targetWord) {
                        value = WorkLookupResult.copy(value, true, 11);
                    }
                    newMap.put(key, value);
                }
                // The flag from construction goes into the copied state alongside the rebuilt map.
                return SearchingState.copy(searchingState, null, newMap, z, 7);
            default:
                ComposeActivityHelperOwner helper_owner = (ComposeActivityHelperOwner) obj2;
                Intrinsics.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                helper_owner.setActive(z);
                return new p2_2(19, helper_owner);
        }
    }

}
