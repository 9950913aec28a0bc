/*
 * Renders the reading-continue card for a remote library item. Each call of invoke first keeps or
 * rebuilds three callbacks: a FileClickAction for clicks, a ValueSetter on targetState, and an
 * ItemClickLambda for item clicks. It then passes them, with the captured screen state, to
 * RemoteLibraryScreenKt.ReadingContinueCard. A callback is kept from the previous call unless one
 * of its checked inputs is flagged, or the stored slot still equals k1.j.a. The two switch
 * branches are identical except for the variant numbers they hand to those three callback classes.
 */
package app.filebrowser;

import android.content.Context;

import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.ui.compose.ValueSetter;
import net.fenriria.app.model.FileObject;

/**
 * Only invoke's composerObject is used; the scopeObject and changedObject arguments are ignored in
 * both branches.
 */
public final class AnimatedVisibilityContent
        implements ij.f_2 {
    /**
     * Only a value of 0 takes the first branch, and any other value takes the default. For
     * example, variant 0 builds FileClickAction 2, ValueSetter 2 and ItemClickLambda 0, while
     * variant 5 builds 3, 3 and 1.
     */
    public final int variant;
    public final AppHomeState homeState;
    public final FileObject file;
    public final ReaderViewModel viewModel;
    public final RemoteLibraryViewModel repository;
    public final y1.o_2 listState;
    public final kl.e4_2 hostState;
    public final Context context;
    public final ij.c_2 callback;
    public final uj.y_2 scope;
    public final String clickText;
    public final String clickDetail;
    public final String itemText;
    public final String itemDetail;
    public final String cardText;
    public final String cardDetail;
    public final CoverTarget coverTarget;
    /**
     * Read through RemoteLibraryScreenKt.readFlag on every call; the negated result reaches the
     * card as notRead.
     */
    public final k1.o2_2 readState;
    /**
     * This and the next two states go into FileClickAction but are not among its change checks, so
     * a kept action still holds the states it was built with.
     */
    public final k1.y0_2 firstClickState;
    public final k1.y0_2 secondClickState;
    public final k1.y0_2 thirdClickState;
    /**
     * Captured by the ValueSetter the first time its slot is empty; later calls never replace it,
     * even if a different state object is passed in.
     */
    public final k1.y0_2 targetState;
    /**
     * Must hold a Number, because it is cast and converted to long on each call; any other value
     * type throws ClassCastException.
     */
    public final k1.o2_2 sessionIdState;

    /**
     * The variant comes last in the parameter list but is stored first; the order of these
     * assignments has no effect.
     */
    public AnimatedVisibilityContent(AppHomeState homeState, FileObject file, ReaderViewModel viewModel, RemoteLibraryViewModel repository, y1.o_2 listState, kl.e4_2 hostState, Context context, ij.c_2 callback,
            uj.y_2 scope, String clickText, String clickDetail, String itemText, String itemDetail, String cardText, String cardDetail, CoverTarget coverTarget, k1.o2_2 readState,
            k1.y0_2 firstClickState, k1.y0_2 secondClickState, k1.y0_2 thirdClickState, k1.y0_2 targetState, k1.o2_2 sessionIdState, int variant) {
        this.variant = variant;
        this.homeState = homeState;
        this.file = file;
        this.viewModel = viewModel;
        this.repository = repository;
        this.listState = listState;
        this.hostState = hostState;
        this.context = context;
        this.callback = callback;
        this.scope = scope;
        this.clickText = clickText;
        this.clickDetail = clickDetail;
        this.itemText = itemText;
        this.itemDetail = itemDetail;
        this.cardText = cardText;
        this.cardDetail = cardDetail;
        this.coverTarget = coverTarget;
        this.readState = readState;
        this.firstClickState = firstClickState;
        this.secondClickState = secondClickState;
        this.thirdClickState = thirdClickState;
        this.targetState = targetState;
        this.sessionIdState = sessionIdState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    k1.k composer = (k1.k) composerObject;
                    // Recomputed on every invoke rather than remembered, so the card always sees
                    // the current read flag.
                    boolean notRead = !RemoteLibraryScreenKt.readFlag(readState);
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    Context context = this.context;
                    // The checks are joined with a non-short-circuit |, so every check runs on
                    // every pass in the same order, even after one has already returned true.
                    boolean changed = composerImpl.i(context) | composerImpl.g(this.callback);
                    kl.e4_2 hostState = this.hostState;
                    boolean changed2 = changed | composerImpl.i(hostState) | composerImpl.i(scope);
                    RemoteLibraryViewModel repository = this.repository;
                    boolean changed3 = changed2 | composerImpl.i(repository);
                    ReaderViewModel viewModel = this.viewModel;
                    boolean changed4 = changed3 | composerImpl.i(viewModel) | composerImpl.g(homeState) | composerImpl.g(clickText) | composerImpl.g(clickDetail);
                    Object rememberedValue = net.fenriria.app.R();
                    k1.c_2 empty = k1.j.a;
                    // The action is rebuilt when any of its nine checked inputs is flagged or the
                    // slot is still k1.j.a. Those inputs are context, callback, hostState, scope,
                    // repository, viewModel, homeState, clickText and clickDetail. The new object
                    // is handed to o0 so that the next call reads it back.
                    if (changed4 || rememberedValue == empty) {
                        rememberedValue = new FileClickAction(this.context, this.callback, hostState, scope, this.viewModel, this.repository, homeState, clickText, clickDetail, firstClickState, secondClickState, thirdClickState, 2);
                        composerImpl.o0(rememberedValue);
                    }
                    ij.c_2 onClick = (ij.c_2) rememberedValue;
                    Object rememberedValue2 = net.fenriria.app.R();
                    // No input is checked here, so the setter is created once and reused for as
                    // long as its slot holds a value.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ValueSetter(targetState, 2);
                        composerImpl.o0(rememberedValue2);
                    }
                    ij.c_2 onValue = (ij.c_2) rememberedValue2;
                    // The item-click callback depends on only four inputs: repository, viewModel,
                    // itemText and itemDetail.
                    boolean changed5 = composerImpl.i(repository) | composerImpl.i(viewModel);
                    String itemText = this.itemText;
                    boolean changed6 = changed5 | composerImpl.g(itemText);
                    String itemDetail = this.itemDetail;
                    boolean changed7 = changed6 | composerImpl.g(itemDetail);
                    Object rememberedValue3 = net.fenriria.app.R();
                    if (changed7 || rememberedValue3 == empty) {
                        // The new lambda is passed to o0 before it is assigned to
                        // rememberedValue3, so both end up referring to the same object.
                        ItemClickLambda itemClickLambda = new ItemClickLambda(repository, viewModel, itemText, itemDetail, 0);
                        composerImpl.o0(itemClickLambda);
                        rememberedValue3 = itemClickLambda;
                    }
                    ij.c_2 onItemClick = (ij.c_2) rememberedValue3;
                    long longValue = ((Number) sessionIdState.getValue()).longValue();
                    // $stable is shifted three bits left and ORed with a fixed constant, so it
                    // lands above the three lowest bits of the flags.
                    int flags = FileObject.$stable << 3 | 0x207200;
                    RemoteLibraryScreenKt.ReadingContinueCard(homeState, file, this.viewModel, this.repository, listState, notRead, hostState, context, this.callback, onClick, onValue, onItemClick, cardText, cardDetail, coverTarget, longValue, composer, flags);
                    // Returns the shared ui.q.a instance once the card call completes.
                    return ui.q.a;
                }
            // Mirrors case 0 step for step; only the variant arguments differ, at 3, 3 and 1.
            default:
                {
                    k1.k composer = (k1.k) composerObject;
                    boolean notRead = !RemoteLibraryScreenKt.readFlag(readState);
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    Context context = this.context;
                    boolean changed = composerImpl.i(context) | composerImpl.g(this.callback);
                    kl.e4_2 hostState = this.hostState;
                    boolean changed2 = changed | composerImpl.i(hostState) | composerImpl.i(scope);
                    RemoteLibraryViewModel repository = this.repository;
                    boolean changed3 = changed2 | composerImpl.i(repository);
                    ReaderViewModel viewModel = this.viewModel;
                    boolean changed4 = changed3 | composerImpl.i(viewModel) | composerImpl.g(homeState) | composerImpl.g(clickText) | composerImpl.g(clickDetail);
                    Object rememberedValue = net.fenriria.app.R();
                    k1.c_2 empty = k1.j.a;
                    if (changed4 || rememberedValue == empty) {
                        // Variant 3 here, against 2 in the first branch; everything else in this
                        // construction is the same.
                        rememberedValue = new FileClickAction(this.context, this.callback, hostState, scope, this.viewModel, this.repository, homeState, clickText, clickDetail, firstClickState, secondClickState, thirdClickState, 3);
                        composerImpl.o0(rememberedValue);
                    }
                    ij.c_2 onClick = (ij.c_2) rememberedValue;
                    Object rememberedValue2 = net.fenriria.app.R();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ValueSetter(targetState, 3);
                        composerImpl.o0(rememberedValue2);
                    }
                    ij.c_2 onValue = (ij.c_2) rememberedValue2;
                    boolean changed5 = composerImpl.i(repository) | composerImpl.i(viewModel);
                    String itemText = this.itemText;
                    boolean changed6 = changed5 | composerImpl.g(itemText);
                    String itemDetail = this.itemDetail;
                    boolean changed7 = changed6 | composerImpl.g(itemDetail);
                    Object rememberedValue3 = net.fenriria.app.R();
                    if (changed7 || rememberedValue3 == empty) {
                        // Variant 1 here, against 0 in the first branch.
                        ItemClickLambda itemClickLambda = new ItemClickLambda(repository, viewModel, itemText, itemDetail, 1);
                        composerImpl.o0(itemClickLambda);
                        rememberedValue3 = itemClickLambda;
                    }
                    ij.c_2 onItemClick = (ij.c_2) rememberedValue3;
                    long longValue = ((Number) sessionIdState.getValue()).longValue();
                    int flags = FileObject.$stable << 3 | 0x207200;
                    RemoteLibraryScreenKt.ReadingContinueCard(homeState, file, this.viewModel, this.repository, listState, notRead, hostState, context, this.callback, onClick, onValue, onItemClick, cardText, cardDetail, coverTarget, longValue, composer, flags);
                    return ui.q.a;
                }
        }
    }
}
