/*
 * Fills a lazy container with one entry per file in items. The receiver's type depends on the
 * variant: a grid scope or a column scope. Both branches build a FileItemContent with the same
 * captured state and the matching variant number and register it for items.size() entries. Only
 * the grid branch supplies a key function.
 */
package app.archive;

import android.content.Context;

import java.util.ArrayList;

import app.ui2.ScreenContentLambda;
import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import keys.ItemKeyLambda;
import listing.ItemTypeLambda;
import app.inject.ReaderViewModel;

public final class FileListContent implements ij.c_2 {
    // 0 fills a LazyVerticalGrid, anything else a LazyColumn
    public final int variant;
    /**
     * The list is read for its size each time invoke runs, so items added later count only on a
     * later call.
     */
    public final ArrayList items;
    public final y1.o_2 listState;
    public final AppHomeState holder;
    public final ReaderViewModel navigator;
    public final StorageViewModel sheetState;
    public final uj.y_2 scope;
    public final Context context;
    public final String rootPath;
    public final String subtitle;
    public final String path;
    public final CoverTarget theme;
    public final String description;
    public final String secondary;
    public final DragMover state;
    public final k1.y0_2 enterTransition;
    public final k1.y0_2 exitTransition;
    public final k1.y0_2 hideTransition;
    public final k1.y0_2 showTransition;

    public FileListContent(ArrayList items, y1.o_2 listState, AppHomeState holder, ReaderViewModel navigator,
            StorageViewModel sheetState, uj.y_2 scope, Context context, String rootPath, String subtitle, String path,
            CoverTarget theme, String description, String secondary, DragMover state, k1.y0_2 enterTransition,
            k1.y0_2 exitTransition, k1.y0_2 hideTransition, k1.y0_2 showTransition, int variant) {
        this.variant = variant;
        this.items = items;
        this.listState = listState;
        this.holder = holder;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.scope = scope;
        this.context = context;
        this.rootPath = rootPath;
        this.subtitle = subtitle;
        this.path = path;
        this.theme = theme;
        this.description = description;
        this.secondary = secondary;
        this.state = state;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.hideTransition = hideTransition;
        this.showTransition = showTransition;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (variant) {
            case 0:
                {
                    h0.g_2 lazyGrid = (h0.g_2) receiver;
                    jj.l_2.e(lazyGrid, "$this$LazyVerticalGrid");
                    ScreenContentLambda screenContentLambda = new ScreenContentLambda(26);
                    ArrayList arrayList = items;
                    int size = arrayList.size();
                    // Keys for grid entries come from ItemKeyLambda over the same list, and
                    // ItemTypeLambda uses the list to give each entry its content type.
                    ItemKeyLambda keyLambda = new ItemKeyLambda(screenContentLambda, arrayList, 9);
                    ItemTypeLambda typeLambda = new ItemTypeLambda(2, arrayList);
                    FileItemContent itemContent;
                    // FileItemContent receives every captured field in the same order as this
                    // class's constructor, plus the variant, so the item and the container stay in
                    // step.
                    itemContent = new FileItemContent(arrayList, listState, holder, navigator, sheetState, scope, context,
                            rootPath, subtitle, path, theme, description, secondary, state, enterTransition,
                            exitTransition, hideTransition, showTransition, 0);
                    // The item body is wrapped in u1.d_2 with a fixed int and true, and the grid
                    // registers size entries with the key function, type function and that body.
                    lazyGrid.q(size, keyLambda, typeLambda, new u1.d_2(itemContent, -1942245546, true));
                    break;
                }
            default:
                {
                    g0.h_2 lazyColumn = (g0.h_2) receiver;
                    jj.l_2.e(lazyColumn, "$this$LazyColumn");
                    ArrayList arrayList = items;
                    int size = arrayList.size();
                    ItemTypeLambda typeLambda = new ItemTypeLambda(3, arrayList);
                    FileItemContent itemContent;
                    itemContent = new FileItemContent(arrayList, listState, holder, navigator, sheetState, scope, context,
                            rootPath, subtitle, path, theme, description, secondary, state, enterTransition,
                            exitTransition, hideTransition, showTransition, 1);
                    // Unlike the grid branch, no key function is passed (null), so column entries
                    // carry only the content type from ItemTypeLambda variant 3.
                    lazyColumn.r(size, null, typeLambda, new u1.d_2(itemContent, 2039820996, true));
                    break;
                }
        }
        return ui.q.a;
    }
}
