/*
 * Builds the body placed inside a BoxWithConstraints. It derives a LibraryLayoutSpec from the
 * receiver's b() value, turns the current visible value into a refresh state with qb.a_2.w, and
 * passes that state to qb.a_2.e together with a remembered LambdaAction and an UploadContent body.
 * Every other captured field is handed on unchanged to UploadContent, and scope and shape also go
 * to LambdaAction. The class holds only these references and keeps no state of its own.
 */
package app.home;

import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.addserver.ServerViewModel;
import app.inject.ReaderViewModel;
import app.ui.LambdaAction;
import app.ui.layout.LibraryLayoutKt;
import app.ui.layout.LibraryLayoutSpec;

import app.insets.h2_2;
import app.insets.x1_2;

import h0.v_2;

import k1.h0_2;
import k1.o2_2;
import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import uj.y_2;

import java.util.List;

public final class BoxWithConstraintsContent implements Function3 {
    public final y_2 scope;
    public final ServerViewModel shape;
    public final o2_2 visible;
    public final List items;
    public final y0_2 expanded;
    public final v_2 theme;
    public final x1_2 style;
    public final o2_2 onClick;
    public final y0_2 onLongClick;
    public final RemoteLibraryViewModel title;
    public final AppHomeState navigator;
    public final ReaderViewModel viewModel;
    public final g0.y_2 colors;
    public final y1.o_2 density;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.v_2 BoxWithConstraints = (e0.v_2) obj;
        k1.k composer = (k1.k) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When bits 1 and 2 of the mask are clear, the receiver's change status is not recorded
        // yet. The code ORs in 4 if g reports a change and 2 otherwise. For example, mask 0 with g
        // true becomes 4.
        if ((intValue & 6) == 0) {
            intValue |= ((h0_2) composer).g(BoxWithConstraints) ? 4 : 2;
        }
        // The second argument is false only when the masked value equals exactly 18. With mask 4
        // from the example, 4 & 19 is 4, so the argument is true.
        if (((h0_2) composer).U(intValue & 1, (intValue & 19) != 18)) {
            // The spec is rebuilt from b() on each run of this body, so it follows the box's
            // current constraints.
            LibraryLayoutSpec resolveLayoutSpec = LibraryLayoutKt.resolveLayoutSpec(new y3.f_2(BoxWithConstraints.b()), composer);
            // The cast requires visible to hold a Boolean.
            sc.n_2 rememberRefreshState = qb.a_2.w((Boolean) this.visible.getValue(), composer);
            x1_2 textStyleDefaults = new x1_2(0, 0, 0, 0);
            e0.h0_2 scopeHolder = h2_2.c;
            h0_2 composerImpl = (h0_2) composer;
            // The code uses the non-short-circuit | operator, so i runs on both scope and shape
            // every pass, even when the first check already reports a change.
            boolean changedInstance = composerImpl.i(this.scope) | composerImpl.i(this.shape);
            Object rememberedValue = composerImpl.R();
            // A new LambdaAction in mode 1 is built only when scope or shape changed, or when the
            // slot read by R still holds k1.j.a. Otherwise the stored action is reused, so the
            // callback keeps the same instance across passes.
            if (changedInstance || rememberedValue == k1.j.a) {
                rememberedValue = new LambdaAction(this.scope, this.shape, 1);
                composerImpl.o0(rememberedValue);
            }
            // UploadContent takes the resolved layout spec between expanded and theme, and scope
            // and shape appear again later in its argument list. Its constructor order must match
            // this call exactly.
            qb.a_2.e(rememberRefreshState, (Function0) rememberedValue, scopeHolder, false, 0.0f, null, textStyleDefaults, null, false, u1.e_2.e(1902764597, new UploadContent(this.items, this.expanded, resolveLayoutSpec, this.theme, this.style, this.onClick, this.onLongClick, this.title, this.scope, this.navigator, this.viewModel, this.shape, this.colors, this.density), composer), composer, 907542912, 184);
        } else {
            ((h0_2) composer).X();
        }
        return Unit.INSTANCE;
    }

    public BoxWithConstraintsContent(y_2 coroutineScope, ServerViewModel serverViewModel, y0_2 captchaResult, List list, y0_2 mutableState, v_2 themeValues, x1_2 textStyleDefaults, y0_2 captchaResult2, y0_2 mutableState2, RemoteLibraryViewModel remoteLibraryViewModel, AppHomeState appHomeState, ReaderViewModel readerViewModel, g0.y_2 pageState, y1.o_2 mutableList) {
        this.scope = coroutineScope;
        this.shape = serverViewModel;
        this.visible = captchaResult;
        this.items = list;
        this.expanded = mutableState;
        this.theme = themeValues;
        this.style = textStyleDefaults;
        this.onClick = captchaResult2;
        this.onLongClick = mutableState2;
        this.title = remoteLibraryViewModel;
        this.navigator = appHomeState;
        this.viewModel = readerViewModel;
        this.colors = pageState;
        this.density = mutableList;
    }
}
