/*
 * Draws the block-puzzle captcha dialog in two layers of one class. Mode 0 wraps a mode 1 copy,
 * with every field carried across, inside a1.d1.m, and mode 1 lays out the body. The body is a
 * column with a title and then exactly one of four states, in priority order: loading, load
 * failed, bitmaps missing, or the puzzle. In the puzzle state, ViewFactoryLambda creates an
 * embedded view and a CaptchaViewUpdater drives it. The updater is handed the bitmaps, payload,
 * scope, interactor and the same isSubmitting, errorMessage and reloadCounter holders this code
 * reads.
 */
package app.hub;

import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import a3.p2_2;

import android.content.Context;
import android.graphics.Bitmap;

import app.captcha.CaptchaViewUpdater;
import app.common.LayoutHelpers;
import app.common.ViewFactoryLambda;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.BlockPuzzlePayload;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;

public final class HubCaptchaContent implements ij.e_2 {
    // 0 renders the surrounding card, any other value renders the captcha body
    public final int mode;
    public final k1.y0_2 isLoading;
    public final k1.y0_2 loadFailed;
    public final k1.f1_2 reloadCounter;
    public final k1.y0_2 backgroundImage;
    public final k1.y0_2 pieceImage;
    public final k1.y0_2 payload;
    public final uj.y_2 scope;
    public final HubBlockCaptchaInteractor interactor;
    public final ij.c_2 onResult;
    public final Context context;
    public final k1.y0_2 isSubmitting;
    public final k1.y0_2 errorMessage;
    public final ij.a_2 onCancel;

    public HubCaptchaContent(k1.y0_2 isLoading, k1.y0_2 loadFailed, k1.f1_2 reloadCounter, k1.y0_2 backgroundImage, k1.y0_2 pieceImage, k1.y0_2 payload, uj.y_2 scope, HubBlockCaptchaInteractor interactor, ij.c_2 onResult, Context context, k1.y0_2 isSubmitting, k1.y0_2 errorMessage, ij.a_2 onCancel, int mode) {
        this.mode = mode;
        this.isLoading = isLoading;
        this.loadFailed = loadFailed;
        this.reloadCounter = reloadCounter;
        this.backgroundImage = backgroundImage;
        this.pieceImage = pieceImage;
        this.payload = payload;
        this.scope = scope;
        this.interactor = interactor;
        this.onResult = onResult;
        this.context = context;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
        this.onCancel = onCancel;
    }

    @Override // ij.e_2
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                {
                    k1.k composer = (k1.k) o;
                    int changed = (Integer) o1;
                    // Both modes use the same test: shouldCompose is false only when the low two
                    // bits of changed are exactly 2, as in 2 or 6. Values 0, 1 and 3 give true.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        // Every pass builds a new mode 1 instance with all fields copied, so the
                        // body gets the same holders this card was given. 1474125911 is the key
                        // passed with it to u1.e_2.e.
                        a1.d1.m(null, n0.f_2.a(16), 0L, 0L, null, 8, u1.e_2.e(1474125911, new HubCaptchaContent(this.isLoading, this.loadFailed, this.reloadCounter, this.backgroundImage, this.pieceImage, this.payload, this.scope, this.interactor, this.onResult, this.context, this.isSubmitting, this.errorMessage, this.onCancel, 1), composer), composer, 1769472, 29);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    k1.k composer = (k1.k) o;
                    int changed = (Integer) o1;
                    a2.g_2 center = a2.b_2.e;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    p2_2 applier = composerImpl.a;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        a2.m_2 modifier = a2.m_2.a;
                        a2.p_2 paddedModifier = e0.c_2.A(modifier, 20);
                        e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                        int keyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap = composerImpl.m();
                        a2.p_2 columnModifier = a2.a_2.c(paddedModifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        // The column opened here uses the node sequence repeated for every node in
                        // this branch. The q(true) after the four-way branch closes it.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 setMeasurePolicy = a3.h_2.f;
                        k1.q.I(setMeasurePolicy, columnPolicy, composer);
                        a3.f_2 setLocalMap = a3.h_2.e;
                        k1.q.I(setLocalMap, localMap, composer);
                        a3.f_2 setKeyHash = a3.h_2.g;
                        k1.q.I(setKeyHash, Integer.valueOf(keyHash), composer);
                        a3.e_2 applyKeyHash = a3.h_2.h;
                        k1.q.E(composer, applyKeyHash);
                        a3.f_2 setModifier = a3.h_2.d;
                        k1.q.I(setModifier, columnModifier, composer);
                        // The title comes from resources and uses the f style of the typography
                        // read from k9_2.b, which the drag hint and error text below also read.
                        String title = a.a_2.I(composer, R.string.hub_captcha_title);
                        k1.p2_2 typographyLocal = k9_2.b;
                        i9_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.k(typographyLocal)).f, composer, 0, 0, 65534);
                        e0.c_2.g(h2_2.f(modifier, 12), composer);
                        k1.c_2 empty = k1.j.a;
                        // isLoading is checked first, so when it and loadFailed are both true only
                        // the loading box shows. Each branch starts a group with its own d0 key
                        // and ends it with q(false), so the groups stay balanced whichever branch
                        // runs.
                        if (((Boolean) this.isLoading.getValue()).booleanValue()) {
                            composerImpl.d0(-10454463);
                            a2.p_2 boxModifier = h2_2.f(h2_2.d(modifier, 1.0f), 200);
                            // The box lines its content up with center, and c5_2.a is its only
                            // child.
                            y2.o0_2 boxPolicy = e0.q.d(center, false);
                            int boxKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 boxLocalMap = composerImpl.m();
                            a2.p_2 boxNodeModifier = a2.a_2.c(boxModifier, composer);
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(setMeasurePolicy, boxPolicy, composer);
                            k1.q.I(setLocalMap, boxLocalMap, composer);
                            i4.b_2.t(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            k1.q.I(setModifier, boxNodeModifier, composer);
                            c5_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                            // q(true) ends the box node opened above, and q(false) ends the group
                            // started by d0(-10454463).
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else if (((Boolean) this.loadFailed.getValue()).booleanValue()) {
                            composerImpl.d0(-10047185);
                            i9_2.b(a.a_2.I(composer, R.string.hub_captcha_load_failed), null, ((a1.z0_2) composerImpl.k(a1.a1_2.a)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.k(typographyLocal)).j, composer, 0, 0, 65530);
                            e0.c_2.g(h2_2.f(modifier, 8), composer);
                            // The retry action is created once and kept in its slot. It gets
                            // reloadCounter with 0, while the refresh button further down gets
                            // reloadCounter with 1.
                            Object retryAction = composerImpl.R();
                            if (retryAction == empty) {
                                retryAction = new CaptchaReloadAction(this.reloadCounter, 0);
                                composerImpl.o0(retryAction);
                            }
                            a1.d1.o((ij.a_2) retryAction, null, false, null, HubScreens.retryButtonContent, composer, 805306374, 510);
                            composerImpl.q(false);
                        } else if (((Bitmap) this.backgroundImage.getValue()) == null || ((Bitmap) this.pieceImage.getValue()) == null) {
                            composerImpl.d0(-5708363);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-9373214);
                            Bitmap background = (Bitmap) this.backgroundImage.getValue();
                            // payload is not part of the branch test, which looks only at the two
                            // bitmaps. All three values go through jj.l_2.b before use.
                            jj.l_2.b(background);
                            Bitmap piece = (Bitmap) this.pieceImage.getValue();
                            jj.l_2.b(piece);
                            BlockPuzzlePayload puzzlePayload = (BlockPuzzlePayload) this.payload.getValue();
                            jj.l_2.b(puzzlePayload);
                            String dragHint = a.a_2.I(composer, R.string.hub_captcha_drag_hint);
                            l3.m0_2 hintStyle = ((j9_2) composerImpl.k(typographyLocal)).l;
                            long hintColor = h2.f0_2.d(4287665049L);
                            // This spacing of 8 is passed into the hint and error text modifiers,
                            // the row modifier and the spacer between the two buttons.
                            float spacing = 8;
                            i9_2.b(dragHint, e0.c_2.E(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 432, 0, 65528);
                            a2.p_2 puzzleBoxModifier = h2_2.d(modifier, 1.0f);
                            y2.o0_2 puzzleBoxPolicy = e0.q.d(a2.b_2.a, false);
                            int puzzleKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 puzzleLocalMap = composerImpl.m();
                            a2.p_2 puzzleNodeModifier = a2.a_2.c(puzzleBoxModifier, composer);
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(setMeasurePolicy, puzzleBoxPolicy, composer);
                            k1.q.I(setLocalMap, puzzleLocalMap, composer);
                            i4.b_2.t(puzzleKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            k1.q.I(setModifier, puzzleNodeModifier, composer);
                            // The view factory is built once and reused on every later pass,
                            // unlike the updater below, which can be replaced.
                            Object viewFactory = composerImpl.R();
                            if (viewFactory == empty) {
                                viewFactory = new ViewFactoryLambda(3);
                                composerImpl.o0(viewFactory);
                            }
                            a2.p_2 viewModifier = h2_2.d(modifier, 1.0f);
                            // Single | makes every comparison run on each pass, so the number of i
                            // and g calls never varies. A change in scope, interactor, payload,
                            // onResult, context or either bitmap replaces the stored
                            // CaptchaViewUpdater. isSubmitting, errorMessage and reloadCounter are
                            // not compared, so new holders for those alone keep the old updater.
                            boolean inputsChanged = composerImpl.i(this.scope) | composerImpl.i(this.interactor) | composerImpl.g(puzzlePayload) | composerImpl.g(this.onResult) | composerImpl.i(this.context) | composerImpl.i(background) | composerImpl.i(piece);
                            Object viewUpdater = composerImpl.R();
                            if (inputsChanged || viewUpdater == empty) {
                                viewUpdater = new CaptchaViewUpdater(background, piece, puzzlePayload, this.scope, this.interactor, this.isSubmitting, this.errorMessage, this.onResult, this.context, this.reloadCounter);
                                composerImpl.o0(viewUpdater);
                            }
                            b4.l_2.b((ij.c_2) viewFactory, viewModifier, (ij.c_2) viewUpdater, composer, 54, 0);
                            // The indicator is emitted before q(true) closes the puzzle box, so it
                            // is a child of that box and is aligned with center over the embedded
                            // view. When not submitting, only an empty group is recorded.
                            if (((Boolean) this.isSubmitting.getValue()).booleanValue()) {
                                composerImpl.d0(-1613481044);
                                c5_2.a(h2_2.l(e0.u_2.a.a(modifier, center), 48), 0L, 2, 0L, 0, composer, 384, 26);
                                composerImpl.q(false);
                            } else {
                                composerImpl.d0(-1613139889);
                                composerImpl.q(false);
                            }
                            composerImpl.q(true);
                            // errorMessage is read after the puzzle box closes, so a message comes
                            // next in the column. A null message records only an empty group.
                            String error = (String) this.errorMessage.getValue();
                            if (error == null) {
                                composerImpl.d0(-7000661);
                                composerImpl.q(false);
                            } else {
                                composerImpl.d0(-7000660);
                                long errorColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).b();
                                l3.m0_2 errorStyle = ((j9_2) composerImpl.k(typographyLocal)).l;
                                i9_2.b(error, e0.c_2.E(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65528);
                                composerImpl.q(false);
                            }
                            // Builds the button row: refresh, a spacer, then cancel. Both buttons
                            // read isSubmitting on the same pass and are enabled only while it is
                            // false.
                            a2.p_2 rowModifier = LayoutHelpers.spacedModifier(modifier, spacing, composer, modifier, 1.0f);
                            d2_2 rowPolicy = b2_2.a(e0.i_2.b, a2.b_2.j, composer, 6);
                            int rowKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 rowLocalMap = composerImpl.m();
                            a2.p_2 rowNodeModifier = a2.a_2.c(rowModifier, composer);
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(setMeasurePolicy, rowPolicy, composer);
                            k1.q.I(setLocalMap, rowLocalMap, composer);
                            i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            k1.q.I(setModifier, rowNodeModifier, composer);
                            Object refreshAction = composerImpl.R();
                            if (refreshAction == empty) {
                                refreshAction = new CaptchaReloadAction(this.reloadCounter, 1);
                                composerImpl.o0(refreshAction);
                            }
                            a1.d1.o((ij.a_2) refreshAction, null, !((Boolean) this.isSubmitting.getValue()).booleanValue(), null, HubScreens.refreshButtonContent, composer, 805306374, 506);
                            e0.c_2.g(h2_2.o(modifier, spacing), composer);
                            boolean enabled = !((Boolean) this.isSubmitting.getValue()).booleanValue();
                            u1.d_2 cancelContent = HubScreens.cancelButtonContent;
                            a1.d1.o(this.onCancel, null, enabled, null, cancelContent, composer, 805306368, 506);
                            // q(true) ends the row node, and q(false) ends the puzzle group
                            // started by d0(-9373214).
                            composerImpl.q(true);
                            composerImpl.q(false);
                        }
                        // Ends the column opened at the start of this branch, whichever of the
                        // four states was drawn.
                        composerImpl.q(true);
                    } else {
                        // When U returns false, nothing in the body is emitted and X is called
                        // instead.
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
