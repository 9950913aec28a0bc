/*
 * Keeps two untyped slots, names and values, whose contents depend on the constructor used, and
 * serves several unrelated roles over them: collecting encoded name/value pairs, posting network
 * callbacks to an executor, relaying Glide fetch results for the current load, keeping a
 * synchronized registry of named lists searched by class compatibility, and writing a top or
 * bottom anchor into an i4 container. Each method casts the slots to the types its role needs, so
 * it works only on an instance built by the matching constructor; otherwise the cast throws
 * ClassCastException.
 */
package app.bookmark2;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class FormBuilder implements io.g_2, com.bumptech.glide.load.data.c_2 {
    public Object names;
    public Object values;

    /**
     * The first argument goes to values and the second to names, the reverse of the three-argument
     * constructor.
     */
    public FormBuilder(Object obj, Object obj2) {
        this.values = obj;
        this.names = obj2;
    }

    /**
     * Only bit 1 of verticalPosition is kept: 2 or 3 turns the margin into 0, while 0 or 1 uses
     * the given margin; the gone margin is always 0. For verticalPosition 3, 3 & 2 = 2, so
     * writeAnchor gets 0 and 0.
     */
    public static void writeAnchorWithDefault(final FormBuilder formBuilder, final e4.c_2 anchor, final float margin, int verticalPosition) {
        verticalPosition &= 0x2;
        float resolvedMargin;
        if (verticalPosition != 0) {
            resolvedMargin = 0;
        }
        else {
            resolvedMargin = margin;
        }
        final float goneMargin = 0;
        formBuilder.writeAnchor(anchor, resolvedMargin, goneMargin);
    }

    /**
     * Name and value go through the same on.a_2.b call with the same character set and flags, and
     * both are appended together, so the two lists stay index-aligned for build.
     */
    public void addEncodedPair(final String name, final String value) {
        ((ArrayList) (this.names)).add(on.a_2.b(name, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
        ((ArrayList)this.values).add(on.a_2.b(value, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
    }

    public zm.o_2 build() {
        return new zm.o_2((ArrayList)this.names, (ArrayList)this.values
        );
    }

    @Override
    public void c(final io.d_2 call, final Throwable throwable) {
        // values must be an io.l_2 whose executor runs the task, and names holds the callback; a
        // failure is posted with 2, while e posts a response with 1.
        Executor executor = ((io.l_2)this.values).a;
        io.g_2 callback = (io.g_2) this.names;
        executor.execute(new androidx.fragment.app.k(this, callback, throwable, 2));
    }

    @Override
    public void d(final Exception exception) {
        final r8.e0_2 generator = (r8.e0_2)this.values;
        final v8.q loadData = (v8.q)this.names;
        // Compares by reference with the generator's current load data, so when current is null or
        // is another load, the failure is dropped.
        final v8.q current = generator.f;
        // Only the load that is still current may report back.
        if (current != null && current == loadData) {
            final r8.e0_2 currentGenerator = (r8.e0_2)this.values;
            final v8.q currentLoadData = (v8.q)this.names;
            final r8.j callback = currentGenerator.b;
            final r8.e_2 originalKey = currentGenerator.g;
            final com.bumptech.glide.load.data.d_2 fetcher = currentLoadData.c;
            callback.b(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public void e(final io.d_2 call, final io.o0_2 response) {
        Executor executor = ((io.l_2)this.values).a;
        io.g_2 callback = (io.g_2) this.names;
        executor.execute(new androidx.fragment.app.k(this, callback, response, 1));
    }

    @Override
    public void f(final Object data) {
        final r8.e0_2 generator = (r8.e0_2)this.values;
        final v8.q loadData = (v8.q)this.names;
        final v8.q current = generator.f;
        // Only the load that is still current may report back.
        if (current != null && current == loadData) {
            final r8.e0_2 currentGenerator = (r8.e0_2)this.values;
            final v8.q currentLoadData = (v8.q)this.names;
            final r8.l_2 cacheStrategy = currentGenerator.a.p;
            // Non-null data whose source the cache strategy accepts is kept in the generator and
            // signalled with n(2) instead of being passed on; null data always takes the direct
            // path below.
            if (data != null && cacheStrategy.a(currentLoadData.c.getDataSource())) {
                currentGenerator.e = data;
                currentGenerator.b.n(2);
                return;
            }
            final r8.j callback = currentGenerator.b;
            final p8.f_2 sourceKey = currentLoadData.a;
            final com.bumptech.glide.load.data.d_2 fetcher = currentLoadData.c;
            callback.c(sourceKey, data, fetcher, fetcher.getDataSource(), currentGenerator.g);
        }
    }

    /**
     * Both registry methods synchronize on this. A key joins names only on its first request, when
     * its empty list is also created; later calls return that same list.
     */
    public synchronized List getOrAddList(final String key) {
        if (!((ArrayList)this.names).contains(key)) {
            ((ArrayList)this.names).add(key);
        }
        List list;
        if ((list = (List)((HashMap)this.values).get(key)) == null) {
            list = new ArrayList();
            ((HashMap)this.values).put(key, list);
        }
        return list;
    }

    /**
     * Walks keys in first-request order and their entries in list order. An entry matches when its
     * a accepts dataClass and resourceClass accepts its b, so an a of Object matches any
     * dataClass; list.contains keeps each b once.
     */
    public synchronized ArrayList findMatchingTypes(final Class dataClass, final Class resourceClass) {
        final ArrayList list = new ArrayList();
        for (final Object name : (ArrayList)this.names) {
            final List entries = (List)((HashMap)this.values).get((String) name);
            if (entries == null) {
                continue;
            }
            for (final g9.c_2 entry : (List<g9.c_2>) entries) {
                boolean matches = false;
                if (entry.a.isAssignableFrom(dataClass)) {
                    matches = resourceClass.isAssignableFrom(entry.b);
                }
                if (!matches || list.contains(entry.b)) {
                    continue;
                }
                list.add(entry.b);
            }
        }
        return list;
    }

    public FormBuilder() {
    }

    public void writeAnchor(final e4.c_2 anchor, final float margin, final float goneMargin) {
        int index = anchor.b;
        // Index 0 is the top anchor, 1 the bottom one.
        String side = "top";
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            }
            else {
                side = "bottom";
            }
        }
        // Array order is anchor id, side, margin, gone margin; names must be the i4.h_2 container
        // and values the side string set by the index constructor.
        final i4.c_2 array = new i4.a_2(new char[0]);
        array.i(i4.j.i(anchor.a.toString()));
        array.i(i4.j.i(side));
        array.i(new i4.f_2(margin));
        array.i(new i4.f_2(goneMargin));
        ((i4.h_2) this.names).y((String) this.values, array);
    }

    public FormBuilder(final Object names, final Object values, final boolean flag) {
        this.names = names;
        this.values = values;
    }

    /**
     * Kind 7 fills the slots with fb.b_2 and r6.c1; any other kind gives the ArrayList and HashMap
     * pair that getOrAddList and findMatchingTypes need.
     */
    public FormBuilder(final int kind, final boolean flag) {
        switch (kind) {
            case 7: {
                this.names = new fb.b_2();
                this.values = new r6.c1(16);
                break;
            }
            default: {
                this.names = new ArrayList();
                this.values = new HashMap();
                break;
            }
        }
    }

    /**
     * Two ArrayLists, the form addEncodedPair and build need.
     */
    public FormBuilder(final int kind) {
        this.names = new ArrayList();
        this.values = new ArrayList();
    }

    /**
     * Keeps the container in names and, in values, the side derived from index, with the same
     * mapping writeAnchor uses.
     */
    public FormBuilder(final int index, final i4.h_2 container) {
        this.names = container;
        String side = "top";
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            }
            else {
                side = "bottom";
            }
        }
        this.values = side;
    }
}
