/*
 * Serves four callbacks in one class, chosen by kind. Kinds 0, 1 and 2 treat the argument as a
 * FileObject. They open it in the ReaderViewModel as a single pair of stable storage URI and name,
 * dispatch a ScreenAction built from the second field, and navigate the home state's controller to
 * "home". Any other kind treats the argument as a ConstraintScope and links its edges to the
 * parent and to the three LayoutReference fields.
 */
package app.archive;

import e4.ConstraintScope;
import e4.DimensionSpec;
import e4.LayoutReference;
import app.home2.AppHomeState;
import app.function.Function1;
import app.ui.compose2.ScreenAction;
import j6.NavigationStoreHelper;
import jj.Intrinsics;
import net.fenriria.app.model.FileObject;
import app.inject.ReaderViewModel;
import app.bookmark2.VerticalAnchorLinks;
import uh.CollectionUtils;
import ui.Pair;
import ui.Unit;
import vh.HorizontalAnchorLinks;

public final class FileItemClickHandler implements Function1 {
    public final int kind;
    /**
     * The three untyped fields are cast per kind: view model, route string and home state for
     * kinds 0 to 2, and three layout references otherwise; a kind paired with the wrong objects
     * fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public FileItemClickHandler(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                FileObject f = (FileObject) obj;
                Intrinsics.checkNotNullParameter(f, "f");
                ReaderViewModel readerViewModel = (ReaderViewModel) first;
                String uri = f.stableStorageUri();
                String name = f.getName();
                // The list handed to openFiles always holds exactly one entry, built from this
                // file's URI and name.
                readerViewModel.openFiles(CollectionUtils.listOf(new Pair(uri, name)));
                ReaderViewModel.dispatchAction(readerViewModel, new ScreenAction((String) second));
                NavigationStoreHelper.navigate(((AppHomeState) third).navController, "home");
                return Unit.INSTANCE;
            case 1:
                FileObject f2 = (FileObject) obj;
                Intrinsics.checkNotNullParameter(f2, "f");
                ReaderViewModel readerViewModel2 = (ReaderViewModel) first;
                String uri2 = f2.stableStorageUri();
                String name2 = f2.getName();
                readerViewModel2.openFiles(CollectionUtils.listOf(new Pair(uri2, name2)));
                ReaderViewModel.dispatchAction(readerViewModel2, new ScreenAction((String) second));
                NavigationStoreHelper.navigate(((AppHomeState) third).navController, "home");
                return Unit.INSTANCE;
            case 2:
                FileObject f3 = (FileObject) obj;
                Intrinsics.checkNotNullParameter(f3, "f");
                ReaderViewModel readerViewModel3 = (ReaderViewModel) first;
                String uri3 = f3.stableStorageUri();
                String name3 = f3.getName();
                readerViewModel3.openFiles(CollectionUtils.listOf(new Pair(uri3, name3)));
                ReaderViewModel.dispatchAction(readerViewModel3, new ScreenAction((String) second));
                NavigationStoreHelper.navigate(((AppHomeState) third).navController, "home");
                return Unit.INSTANCE;
            default:
                ConstraintScope scope = (ConstraintScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
                // The bottom is linked to the parent's bottom, the start to the first reference's
                // end, the top to the second reference's bottom and the end to the third
                // reference's start.
                VerticalAnchorLinks.linkTo(scope.bottom, scope.parent.bottom, 5, 4);
                HorizontalAnchorLinks.linkTo(scope.start, ((LayoutReference) first).end, 10, 4);
                VerticalAnchorLinks.linkTo(scope.top, ((LayoutReference) second).bottom, 4, 4);
                HorizontalAnchorLinks.linkTo(scope.end, ((LayoutReference) third).start, 0.0f, 6);
                scope.setDimension(new DimensionSpec("spread"));
                return Unit.INSTANCE;
        }
    }
}
