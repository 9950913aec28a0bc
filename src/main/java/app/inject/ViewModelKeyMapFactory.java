/*
 * Puts 24 entries into a builder and wraps them in qi.b_2. The 23 literal class-name keys map to
 * Boolean.TRUE. The key named by lazyClassKeyName maps to the value from KeyModule.provide().
 */
package app.inject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fenriria.app.auth.hub.HubSessionViewModel_HiltModules;
import net.fenriria.app.auth.hub.HubSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * Builds the map keyed by ViewModel class names that is used for lazy class-key lookup.
 */
public final class ViewModelKeyMapFactory extends ViewModelFactoryBase {
    public final HubApplicationComponent component;
    public final HubViewModelComponent viewModelComponent;

    public ViewModelKeyMapFactory(HubApplicationComponent hubApplicationComponent, HubViewModelComponent hubViewModelComponent) {
        this.component = hubApplicationComponent;
        this.viewModelComponent = hubViewModelComponent;
    }

    public final qi.b_2 createViewModelMap() {
        ph.b_2 mapBuilder = new ph.b_2((byte) 0, 23);
        Boolean bool = Boolean.TRUE;
        // u takes the value first and the key second.
        mapBuilder.u(bool, "nk.l");
        mapBuilder.u(bool, "nk.r");
        mapBuilder.u(bool, "gm.e0");
        mapBuilder.u(bool, "cm.p0");
        mapBuilder.u(bool, "cl.q");
        mapBuilder.u(bool, "cl.l0");
        mapBuilder.u(bool, "cl.v0");
        mapBuilder.u(bool, "cl.b1");
        mapBuilder.u(bool, "cl.l1");
        String lazyClassKeyName = HubSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName;
        // This is the only entry whose value does not come from bool; its key is read from the
        // lazyClassKeyName field.
        mapBuilder.u(HubSessionViewModel_HiltModules.KeyModule.provide(), lazyClassKeyName);
        mapBuilder.u(bool, "fl.s0");
        mapBuilder.u(bool, "em.o");
        mapBuilder.u(bool, "jl.l");
        mapBuilder.u(bool, "kl.e4");
        mapBuilder.u(bool, "am.s");
        mapBuilder.u(bool, "bm.p2");
        mapBuilder.u(bool, "il.a1");
        mapBuilder.u(bool, "dm.c0");
        mapBuilder.u(bool, "km.u");
        mapBuilder.u(bool, "jm.o");
        mapBuilder.u(bool, "km.j2");
        mapBuilder.u(bool, "km.x2");
        mapBuilder.u(bool, "jm.y1");
        mapBuilder.u(bool, "km.d3");
        // The cast requires the builder's b field to be a LinkedHashMap, so entries keep the order
        // of the u calls above.
        Map linkedHashMap = (LinkedHashMap) mapBuilder.b;
        // An empty map becomes Collections.EMPTY_MAP; otherwise an unmodifiable view is returned,
        // so callers cannot alter it through the result.
        Map map = linkedHashMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(linkedHashMap);
        return new qi.b_2(map);
    }
}
