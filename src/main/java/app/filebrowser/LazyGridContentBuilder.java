/*
 * Registers one entry per element of the list held in items with whichever scope invoke receives.
 * Branch 0 expects a j0.d_2, branch 1 an h0.g_2 and any other value a g0.h_2; the labels passed to
 * jj.l_2.e name LazyVerticalStaggeredGrid, LazyVerticalGrid and LazyColumn. Every entry renders
 * through a FileListContent built from the same captured strings, view models, state holders and
 * callbacks, so the three layouts share one item renderer. The first constructor fixes branch at
 * 0; the second takes it as its last argument.
 */
package app.filebrowser;

import android.content.Context;

import java.util.List;

import app.cover2.CoverTarget;
import app.reading.DispatchFunction;
import app.reading.ListGetCaller;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reader2.ReaderViewModel2;

public final class LazyGridContentBuilder implements ij.c_2 {
    /**
     * Chooses the scope type invoke expects. An argument of another type makes the cast in invoke
     * throw ClassCastException.
     */
    public final int branch;

    /**
     * Read with getValue on every invoke, so the registered entry count follows the list at that
     * moment rather than at construction.
     */
    public final k1.o2_2 items;

    public final String title;

    public final String subtitle;

    public final String label;

    public final RemoteLibraryViewModel pagerState;

    public final String description;

    public final String summary;

    public final String footer;

    public final ReaderViewModel2 density;

    public final CoverTarget listener;

    public final Context context;

    public final ij.c_2 content;

    public final uj.y_2 onItemClick;

    public final AppHomeState colors;

    public final k1.o2_2 headerState;

    public final y1.o_2 theme;

    public final k1.y0_2 scrollState;

    public final k1.y0_2 selection;

    public final k1.y0_2 highlight;

    public final k1.y0_2 dimension;

    public final k1.o2_2 extras;

    public final ReaderViewModel navigator;

    /**
     * Always builds the branch 0 variant. Its parameter order differs from the other constructor,
     * and several parameters share a type (the Strings and the k1.y0_2 holders), so arguments
     * swapped by position still compile.
     */
    public LazyGridContentBuilder(k1.o2_2 items, String title, String subtitle, String label, ReaderViewModel navigator, RemoteLibraryViewModel pagerState, String description, String summary, uj.y_2 onItemClick, AppHomeState colors, Context context, ReaderViewModel2 density, ij.c_2 content, k1.o2_2 headerState, k1.y0_2 scrollState, k1.y0_2 selection, k1.y0_2 highlight, y1.o_2 theme, k1.y0_2 dimension, String footer, CoverTarget listener, k1.o2_2 extras) {
        branch = 0;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.navigator = navigator;
        this.pagerState = pagerState;
        this.description = description;
        this.summary = summary;
        this.onItemClick = onItemClick;
        this.colors = colors;
        this.context = context;
        this.density = density;
        this.content = content;
        this.headerState = headerState;
        this.scrollState = scrollState;
        this.selection = selection;
        this.highlight = highlight;
        this.theme = theme;
        this.dimension = dimension;
        this.footer = footer;
        this.listener = listener;
        this.extras = extras;
    }

    /**
     * branch is stored unchecked. 0 and 1 pick the two grid paths, and every other value, negative
     * or large, picks the column path.
     */
    public LazyGridContentBuilder(k1.o2_2 items, y1.o_2 theme, AppHomeState colors, ReaderViewModel navigator, RemoteLibraryViewModel pagerState, ReaderViewModel2 density, Context context, ij.c_2 content, uj.y_2 onItemClick, String title, String subtitle, String label, String description, String summary, String footer, CoverTarget listener, k1.o2_2 headerState, k1.y0_2 scrollState, k1.y0_2 selection, k1.y0_2 highlight, k1.y0_2 dimension, k1.o2_2 extras, int branch) {
        this.branch = branch;
        this.items = items;
        this.theme = theme;
        this.colors = colors;
        this.navigator = navigator;
        this.pagerState = pagerState;
        this.density = density;
        this.context = context;
        this.content = content;
        this.onItemClick = onItemClick;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.summary = summary;
        this.footer = footer;
        this.listener = listener;
        this.headerState = headerState;
        this.scrollState = scrollState;
        this.selection = selection;
        this.highlight = highlight;
        this.dimension = dimension;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                j0.d_2 staggeredGridScope = (j0.d_2) obj;
                jj.l_2.e(staggeredGridScope, "$this$LazyVerticalStaggeredGrid");
                // FileListContent below receives this same list instance, so entries read from
                // exactly the list whose size is registered; an empty list registers zero entries.
                List list = (List) this.items.getValue();
                // The count goes to b.a directly, with DispatchFunction, ListGetCaller and the
                // wrapped FileListContent bundled into one j0.c_2; the other paths pass these
                // parts to the scope separately.
                staggeredGridScope.b.a(list.size(), new j0.c_2(new DispatchFunction(new a0.e_2(29), list, 3), new ListGetCaller(3, list), new u1.d_2(new FileListContent(list, this.title, this.subtitle, this.label, this.navigator, this.pagerState, this.description, this.summary, this.onItemClick, this.colors, this.context, this.density, this.content, this.headerState, this.scrollState, this.selection, this.highlight, this.theme, this.dimension, this.footer, this.listener, this.extras), -334987442, true)));
                return ui.q.a;
            case 1:
                h0.g_2 lazyGridScope = (h0.g_2) obj;
                jj.l_2.e(lazyGridScope, "$this$LazyVerticalGrid");
                List list2 = (List) this.items.getValue();
                // Grid path: DispatchFunction gets a ScreenActionFunction(0) and the value 4, and
                // FileListContent is built through its constructor ending in the value 1.
                lazyGridScope.q(list2.size(), new DispatchFunction(new ScreenActionFunction(0), list2, 4), new ListGetCaller(4, list2), new u1.d_2(new FileListContent(list2, this.theme, this.colors, this.navigator, this.pagerState, this.density, this.context, this.content, this.onItemClick, this.title, this.subtitle, this.label, this.description, this.summary, this.footer, this.listener, this.headerState, this.scrollState, this.selection, this.highlight, this.dimension, this.extras, 1), -1117249557, true));
                return ui.q.a;
            default:
                g0.h_2 lazyListScope = (g0.h_2) obj;
                jj.l_2.e(lazyListScope, "$this$LazyColumn");
                List list3 = (List) this.items.getValue();
                // Column path: null takes the place of the DispatchFunction, and FileListContent
                // always gets 2 here, whatever non-0, non-1 value branch holds.
                lazyListScope.r(list3.size(), null, new ListGetCaller(5, list3), new u1.d_2(new FileListContent(list3, this.theme, this.colors, this.navigator, this.pagerState, this.density, this.context, this.content, this.onItemClick, this.title, this.subtitle, this.label, this.description, this.summary, this.footer, this.listener, this.headerState, this.scrollState, this.selection, this.highlight, this.dimension, this.extras, 2), 802480018, true));
                return ui.q.a;
        }
    }
}
