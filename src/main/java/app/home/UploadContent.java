/*
 * Draws one of two composable contents, chosen by which constructor built the object. Kind 0 shows
 * the server list, and kind 1 calls d1.o with a ButtonClickAction as its click callback. Most
 * fields hold a different value per kind and are named for both roles; for example, itemsOrContext
 * holds the operations List for kind 0 and the Context for kind 1. invoke casts each field back
 * according to kind. Each callback is cached and rebuilt only when a composer check is true or R
 * returns k1.j.a.
 */
package app.home;

import app.ui.d1;

import android.content.Context;

import app.addserver.ServerViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.ui.layout.LibraryLayoutSpec;

import auth.ButtonClickAction;
import auth.ComposableLambdas;
import auth.RemoteLibraryViewModel;

import app.insets.h2_2;
import app.insets.x1_2;

import h0.v_2;

import h2.f0_2;
import h2.r0_2;

import java.util.List;

import k1.h0_2;
import k1.o2_2;
import k1.y0_2;

import net.fenriria.app.model.FileObject;

import uj.y_2;

/* Composable content: either the server list, shown as a grid or as a single column
   depending on the layout's column count, or a button that runs a click action. */
public final class UploadContent implements ij.e_2 {
    /**
     * Set by the constructor, not passed in: 1 for the Context constructor and 0 for the List one.
     * invoke treats any value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * The operations List for kind 0; the Context for kind 1.
     */
    public final Object itemsOrContext;
    /**
     * The LibraryLayoutSpec for kind 0; the ij.c_2 callback for kind 1.
     */
    public final Object layoutOrCallback;
    /**
     * The grid state v_2 for kind 0; the app.reader2 ReaderViewModel for kind 1.
     */
    public final Object gridStateOrReader;
    public final y_2 s;
    public final RemoteLibraryViewModel uploadItem;
    public final ReaderViewModel editorComponent;
    public final AppHomeState errorHandler;
    /**
     * The content padding x1_2 for kind 0; the first text String for kind 1.
     */
    public final Object paddingOrFirstText;
    /**
     * The o2_2 state for kind 0; the second text String for kind 1.
     */
    public final Object stateOrSecondText;
    /**
     * The ServerViewModel for kind 0; the FileObject for kind 1.
     */
    public final Object viewModelOrFile;
    /**
     * Passed to EmptyServerState when kind 0 has no operations, and to ButtonClickAction for kind
     * 1.
     */
    public final y0_2 primaryState;
    /**
     * Captured by ListItemsBuilder for kind 0 and by ButtonClickAction for kind 1.
     */
    public final y0_2 secondaryState;
    /**
     * The g0.y_2 list state for kind 0; the third y0_2 state for kind 1.
     */
    public final Object listStateOrState;
    /**
     * The y1.o_2 server list for kind 0; the fourth y0_2 state for kind 1.
     */
    public final Object itemsOrState;

    /**
     * Builds the kind-1 content. Each argument lands in the field whose cast in the default branch
     * of invoke expects that exact type, so moving a value to another field breaks the cast.
     */
    public UploadContent(Context context, RemoteLibraryViewModel remoteLibraryViewModel, AppHomeState errorHandler,
            ij.c_2 callback, String firstText, String secondText, y0_2 primaryState, y0_2 secondaryState,
            y0_2 thirdState, y0_2 fourthState, app.reader2.ReaderViewModel readerViewModel, FileObject fileObject,
            ReaderViewModel editorComponent, y_2 coroutineScope) {
        kind = 1;
        this.itemsOrContext = context;
        this.layoutOrCallback = callback;
        this.gridStateOrReader = readerViewModel;
        s = coroutineScope;
        uploadItem = remoteLibraryViewModel;
        this.editorComponent = editorComponent;
        this.errorHandler = errorHandler;
        paddingOrFirstText = firstText;
        stateOrSecondText = secondText;
        this.viewModelOrFile = fileObject;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.listStateOrState = thirdState;
        this.itemsOrState = fourthState;
    }

    /**
     * Builds the kind-0 content. The assignments mirror the casts in case 0 of invoke, so every
     * field must keep the type that case expects.
     */
    public UploadContent(List operations, y0_2 primaryState, LibraryLayoutSpec layoutSpec, v_2 gridState,
            x1_2 contentPadding, o2_2 state, y0_2 secondaryState, RemoteLibraryViewModel remoteLibraryViewModel,
            y_2 coroutineScope, AppHomeState errorHandler, ReaderViewModel editorComponent,
            ServerViewModel onLibrarySync, g0.y_2 listState, y1.o_2 serverList) {
        kind = 0;
        this.itemsOrContext = operations;
        this.primaryState = primaryState;
        this.layoutOrCallback = layoutSpec;
        this.gridStateOrReader = gridState;
        paddingOrFirstText = contentPadding;
        stateOrSecondText = state;
        this.secondaryState = secondaryState;
        uploadItem = remoteLibraryViewModel;
        s = coroutineScope;
        this.errorHandler = errorHandler;
        this.editorComponent = editorComponent;
        this.viewModelOrFile = onLibrarySync;
        this.listStateOrState = listState;
        this.itemsOrState = serverList;
    }

    /**
     * Returns ui.q.a in every branch. The second argument must be an Integer whose low two bits
     * become the changed and skip values given to U.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    List operations = (List) this.itemsOrContext;
                    LibraryLayoutSpec layoutSpec = (LibraryLayoutSpec) this.layoutOrCallback;
                    v_2 gridState = (v_2) this.gridStateOrReader;
                    x1_2 contentPadding = (x1_2) paddingOrFirstText;
                    o2_2 state = (o2_2) stateOrSecondText;
                    ServerViewModel onLibrarySync = (ServerViewModel) this.viewModelOrFile;
                    g0.y_2 listState = (g0.y_2) this.listStateOrState;
                    y1.o_2 serverList = (y1.o_2) this.itemsOrState;
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    // skipped when nothing changed
                    if (composerImpl.U(skipFlag, changed)) {
                        // An empty operations list shows HomeContent.EmptyServerState with
                        // primaryState, and neither the grid nor the list is built.
                        if (operations.isEmpty()) {
                            composerImpl.d0(281778533);
                            HomeContent.EmptyServerState(this.primaryState, composer, 0);
                            composerImpl.q(false);
                        } else {
                            // Worked case: listGridColumns 3 makes a 3-column grid, while 1, 0 or
                            // any negative value falls to the single-column list.
                            int columns = layoutSpec.listGridColumns;
                            r0_2 shape = f0_2.b;
                            y0_2 secondaryState = this.secondaryState;
                            RemoteLibraryViewModel remoteLibraryViewModel = uploadItem;
                            y_2 coroutineScope = s;
                            AppHomeState errorHandler = this.errorHandler;
                            ReaderViewModel repository = editorComponent;
                            k1.c_2 empty = k1.j.a;
                            if (columns > 1) {
                                composerImpl.d0(281971136);
                                // The column count is read again from layoutSpec for the grid
                                // cells, and 8 is used for both the row and the column spacing.
                                h0.a_2 gridCells = new h0.a_2(layoutSpec.listGridColumns);
                                float spacing = 8;
                                e0.g_2 rowSpacing = e0.i_2.g(spacing);
                                e0.g_2 columnSpacing = e0.i_2.g(spacing);
                                a2.p_2 modifier = y.n_2.f(h2_2.c, h2.v_2.l, shape);
                                // These checks decide whether a new ListItemsBuilder replaces the
                                // one returned by R. A builder kept from an earlier pass still
                                // holds the values it was built with.
                                boolean invalid = composerImpl.i(operations) | composerImpl.g(state)
                                        | composerImpl.g(secondaryState) | composerImpl.i(remoteLibraryViewModel)
                                        | composerImpl.i(coroutineScope) | composerImpl.g(errorHandler)
                                        | composerImpl.i(repository) | composerImpl.i(onLibrarySync);
                                Object content = composerImpl.R();
                                if (invalid || content == empty) {
                                    // The grid uses ListItemsBuilder kind 0 and the list below
                                    // uses kind 1. Both builders capture the same ten values.
                                    ListItemsBuilder builder = new ListItemsBuilder(operations, serverList,
                                            secondaryState, remoteLibraryViewModel, coroutineScope, errorHandler,
                                            repository, onLibrarySync, state, 0);
                                    composerImpl.o0(builder);
                                    content = builder;
                                }
                                // The grid uses gridState while the list branch uses listState;
                                // contentPadding is shared by both.
                                kn.h_2.b(gridCells, modifier, gridState, contentPadding, columnSpacing, rowSpacing,
                                        null, false, null, (ij.c_2) content, composer, 1769520, 912);
                                composerImpl.q(false);
                            } else {
                                composerImpl.d0(284206887);
                                // The list branch uses e0.i_2.c as its arrangement instead of the
                                // fixed spacing of 8 used by the grid.
                                e0.d_2 arrangement = e0.i_2.c;
                                a2.p_2 modifier = y.n_2.f(h2_2.c, h2.v_2.l, shape);
                                boolean invalid = composerImpl.i(operations) | composerImpl.g(state)
                                        | composerImpl.g(secondaryState) | composerImpl.i(remoteLibraryViewModel)
                                        | composerImpl.i(coroutineScope) | composerImpl.g(errorHandler)
                                        | composerImpl.i(repository) | composerImpl.i(onLibrarySync);
                                Object content = composerImpl.R();
                                if (invalid || content == empty) {
                                    ListItemsBuilder builder = new ListItemsBuilder(operations, serverList,
                                            secondaryState, remoteLibraryViewModel, coroutineScope, errorHandler,
                                            repository, onLibrarySync, state, 1);
                                    composerImpl.o0(builder);
                                    content = builder;
                                }
                                lj.a_2.a(modifier, listState, contentPadding, arrangement, null, null, false, null,
                                        (ij.c_2) content, composer, 24582, 488);
                                composerImpl.q(false);
                            }
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    // Each dual field is cast to its second role. Because kind is fixed by the
                    // constructor, these casts only meet values from the Context constructor.
                    Context context = (Context) this.itemsOrContext;
                    ij.c_2 callback = (ij.c_2) this.layoutOrCallback;
                    app.reader2.ReaderViewModel readerViewModel = (app.reader2.ReaderViewModel) this.gridStateOrReader;
                    String firstText = (String) paddingOrFirstText;
                    String secondText = (String) stateOrSecondText;
                    FileObject fileObject = (FileObject) this.viewModelOrFile;
                    y0_2 thirdState = (y0_2) this.listStateOrState;
                    y0_2 fourthState = (y0_2) this.itemsOrState;
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // The checks cover context, callback, readerViewModel, the scope, both
                        // view models, errorHandler, the two texts and fileObject. When one of
                        // them is true, or R returns k1.j.a, a new ButtonClickAction replaces the
                        // stored one.
                        boolean invalid = composerImpl.i(context) | composerImpl.g(callback)
                                | composerImpl.i(readerViewModel);
                        y_2 coroutineScope = s;
                        boolean invalid2 = invalid | composerImpl.i(coroutineScope);
                        RemoteLibraryViewModel remoteLibraryViewModel = uploadItem;
                        boolean invalid3 = invalid2 | composerImpl.i(remoteLibraryViewModel);
                        ReaderViewModel repository = editorComponent;
                        boolean invalid4 = invalid3 | composerImpl.i(repository);
                        AppHomeState errorHandler = this.errorHandler;
                        boolean invalid5 = invalid4 | composerImpl.g(errorHandler) | composerImpl.g(firstText)
                                | composerImpl.g(secondText) | composerImpl.i(fileObject);
                        Object onClick = composerImpl.R();
                        if (invalid5 || onClick == k1.j.a) {
                            // ButtonClickAction receives all fourteen captured values, including
                            // the four y0_2 states, in the same order as this class's Context
                            // constructor takes them.
                            ButtonClickAction action = new ButtonClickAction(context, remoteLibraryViewModel,
                                    errorHandler, callback, firstText, secondText, this.primaryState,
                                    this.secondaryState, thirdState, fourthState, readerViewModel, fileObject,
                                    repository, coroutineScope);
                            composerImpl.o0(action);
                            onClick = action;
                        }
                        // The stored action is cast to ij.a_2 for d1.o, with
                        // ComposableLambdas.buttonContent passed as the content.
                        d1.o((ij.a_2) onClick, null, false, null, ComposableLambdas.buttonContent, composer,
                                805306368, 510);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
