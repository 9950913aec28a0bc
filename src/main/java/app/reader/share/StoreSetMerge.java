/*
 * Two-argument suspend block that edits the set stored under
 * SettingsReader.localLibraryHiddenUrisKey using the uris collection captured at construction.
 * create copies uris and kind into a new instance tied to the store object, invoke runs that
 * instance at once, and invokeSuspend reads the set and writes back its combination with the uris.
 * kind 0 combines with vi.c0_2.Q and writes with f; any other kind uses P and e.
 */
package app.reader.share;

import java.util.Collection;
import java.util.Set;

public final class StoreSetMerge extends aj.i_2 implements ij.e_2 {
    public Object store;
    public final int kind;
    public final Collection uris;

    public StoreSetMerge(Collection collection, yi.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.uris = collection;
    }

    /**
     * A new instance is made for each call, so the store argument is held per run, and this
     * instance's own store field is never set here.
     */
    @Override
    public final yi.c_2 create(Object obj, yi.c_2 continuation) {
        switch (this.kind) {
            case 0:
                StoreSetMerge storeSetMerge = new StoreSetMerge(this.uris, continuation, 0);
                storeSetMerge.store = obj;
                return storeSetMerge;
            default:
                StoreSetMerge storeSetMerge2 = new StoreSetMerge(this.uris, continuation, 1);
                storeSetMerge2.store = obj;
                return storeSetMerge2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((StoreSetMerge) create((s5.a_2) obj, (yi.c_2) obj2)).invokeSuspend(ui.q.a);
            default:
                return ((StoreSetMerge) create((s5.a_2) obj, (yi.c_2) obj2)).invokeSuspend(ui.q.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ui.q unit = ui.q.a;
                zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                s5.a_2 mutablePreferences = (s5.a_2) this.store;
                s5.d_2 setKey = SettingsReader.localLibraryHiddenUrisKey;
                Set set = (Set) mutablePreferences.c(setKey);
                // When c finds nothing under the key it returns null, and vi.v_2.a is combined
                // instead.
                if (set == null) {
                    set = vi.v_2.a;
                }
                mutablePreferences.f(setKey, vi.c0_2.Q(set, (Iterable) vi.m_2.C0((Iterable) this.uris)));
                return unit;
            default:
                ui.q unit2 = ui.q.a;
                zi.a_2 coroutineSingletons2 = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                s5.a_2 mutablePreferences2 = (s5.a_2) this.store;
                s5.d_2 setKey2 = SettingsReader.localLibraryHiddenUrisKey;
                Set set2 = (Set) mutablePreferences2.c(setKey2);
                if (set2 == null) {
                    set2 = vi.v_2.a;
                }
                mutablePreferences2.e(setKey2, vi.c0_2.P(set2, (Iterable) vi.m_2.C0((Iterable) this.uris)));
                return unit2;
        }
    }
}
