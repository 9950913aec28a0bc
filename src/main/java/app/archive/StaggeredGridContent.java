/*
 * Fills the j0.d_2 scope given to invoke with one entry per element of the captured items list.
 * The constructor stores the list, the selection set, the drag mover, view models, the scope, the
 * context, strings, callbacks and four state objects. invoke forwards all of them to a
 * FileItemRow2, which is registered as the entry content together with two lambdas built over the
 * same list.
 */
package app.archive;

import android.content.Context;

import app.covers.FolderCoverActions;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import java.util.ArrayList;
import java.util.Set;

public final class StaggeredGridContent implements ij.c_2 {
    public final AppHomeState $gridAppHomeState;
    public final uj.y_2 $gridScope;
    public final k1.y0_2 $pageState;
    public final String $readingMessage;
    public final String $readingTitle;
    public final DragMover $actions;
    public final ReaderViewModel $listViewModel;
    public final StorageViewModel $gridNavState;
    public final Set $selection;
    public final String $pendingPath;
    public final boolean $isSelectionMode;
    public final ArrayList $items;
    public final Context $gridContext;
    public final y1.o_2 $deletedRoutes;
    public final String $deleteFailedText;
    public final FolderCoverActions $folderCoverActions;
    public final String $deleteSuccessText;
    public final k1.y0_2 $titleState;
    public final k1.y0_2 $errorState;
    public final k1.y0_2 $selectedState;

    public StaggeredGridContent(ArrayList items, Set selection, DragMover dragMover, ReaderViewModel readerViewModel,
            boolean isSelectionMode, StorageViewModel storageViewModel, uj.y_2 coroutineScope, Context context,
            String readingTitle, String readingMessage, AppHomeState appHomeState, y1.o_2 deletedRoutes,
            String deleteFailedText, FolderCoverActions folderCoverActions, String deleteSuccessText,
            String pendingPath, k1.y0_2 titleState, k1.y0_2 pageState, k1.y0_2 errorState, k1.y0_2 selectedState) {
        this.$items = items;
        this.$selection = selection;
        this.$actions = dragMover;
        this.$listViewModel = readerViewModel;
        this.$isSelectionMode = isSelectionMode;
        this.$gridNavState = storageViewModel;
        this.$gridScope = coroutineScope;
        this.$gridContext = context;
        this.$readingTitle = readingTitle;
        this.$readingMessage = readingMessage;
        this.$gridAppHomeState = appHomeState;
        this.$deletedRoutes = deletedRoutes;
        this.$deleteFailedText = deleteFailedText;
        this.$folderCoverActions = folderCoverActions;
        this.$deleteSuccessText = deleteSuccessText;
        this.$pendingPath = pendingPath;
        this.$titleState = titleState;
        this.$pageState = pageState;
        this.$errorState = errorState;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        j0.d_2 lazyStaggeredGridScope = (j0.d_2) obj;
        f1.g_2 itemLambda = new f1.g_2(1);
        ArrayList items = this.$items;
        // size is read when invoke runs, so the count registered matches the list at that moment.
        // The same list object is shared with every lambda below.
        int size = items.size();
        // am.o_2 receives f1.g_2 built with 1 plus the list, and e1.f_2 receives the list
        // directly.
        am.o_2 indexedLambda = new am.o_2(itemLambda, items, 8);
        e1.f_2 itemsLambda = new e1.f_2(1, items);
        // Every captured field is passed through unchanged, so the entry content shares the
        // caller's state objects and selection set.
        FileItemRow2 fileItemRow = new FileItemRow2(items, this.$selection, this.$actions, this.$listViewModel,
                this.$isSelectionMode, this.$gridNavState, this.$gridScope, this.$gridContext, this.$readingTitle,
                this.$readingMessage, this.$gridAppHomeState, this.$deletedRoutes, this.$deleteFailedText,
                this.$folderCoverActions, this.$deleteSuccessText, this.$pendingPath, this.$titleState,
                this.$pageState, this.$errorState, this.$selectedState);
        // FileItemRow2 is wrapped in u1.d_2 with a fixed integer and true before registration.
        u1.d_2 composableLambda = new u1.d_2(fileItemRow, -334987442, true);
        // One call through the scope's b field registers all size entries at once, bundling the
        // two list lambdas and the content wrapper in a j0.c_2. An empty list registers a count of
        // 0.
        lazyStaggeredGridScope.b.a(size, new j0.c_2(indexedLambda, itemsLambda, composableLambda));
        return ui.q.a;
    }
}
