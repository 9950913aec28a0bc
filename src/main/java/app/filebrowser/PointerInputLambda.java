/*
 * Supplies a pointer input handler whose gesture setup depends on the constructor used. Branch 0
 * runs a PressStateCoroutine through a0.f4_2.d. Branch 1 wraps a ContentQuery and a
 * StateSetterLambda in an a0.y3_2 passed to uj.b0_2.h. file and fileState are typed Object so both
 * constructors can share them, and invoke casts them back.
 */
package app.filebrowser;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import net.fenriria.app.model.FileObject;

import app.database.query.ContentQuery;
import app.addserver.StateSetterLambda;

public final class PointerInputLambda implements PointerInputEventHandler {

    public final int branch;

    public final Object file;

    public final Object fileState;

    public final k1.y0_2 scope;

    public final c0.k navigator;

    public PointerInputLambda(c0.k navigator, ij.c_2 file, FileObject fileState, k1.y0_2 scope) {
        branch = 0;
        this.navigator = navigator;
        this.file = file;
        this.fileState = fileState;
        this.scope = scope;
    }

    /**
     * Here fileState must be a k1.y0_2, since invoke hands it to StateSetterLambda with 13; the
     * branch 0 constructor stores a FileObject in the same field.
     */
    public PointerInputLambda(uj.y_2 file, k1.y0_2 scope, c0.k navigator, k1.y0_2 fileState) {
        branch = 1;
        this.file = file;
        this.scope = scope;
        this.navigator = navigator;
        this.fileState = fileState;
    }

    @Override
    public final Object invoke(u2.x_2 pointerScope, yi.c_2 continuation) {
        switch (branch) {
            case 0:
                Object o = a0.f4_2.d(pointerScope, new PressStateCoroutine(this.navigator, (ij.c_2) this.file, (FileObject) this.fileState, this.scope), null, continuation, 11);
                // A suspension marker is returned as is so the caller's coroutine can resume
                // later; any other result is replaced by ui.q.a.
                if (o == zi.a_2.COROUTINE_SUSPENDED) {
                    return o;
                }
                return ui.q.a;
            default:
                a0.w0_2 defaultGesture = a0.f4_2.a;
                Object h = uj.b0_2.h(new a0.y3_2(pointerScope, new ContentQuery((uj.y_2) this.file, this.scope, this.navigator, null), new StateSetterLambda((k1.y0_2) this.fileState, 13), new a0.m2_2(pointerScope), null, 0), continuation);
                // Non-suspended results are collapsed to ui.q.a first, so the check below returns
                // early only on suspension.
                if (h != zi.a_2.COROUTINE_SUSPENDED) {
                    h = ui.q.a;
                }
                if (h == zi.a_2.COROUTINE_SUSPENDED) {
                    return h;
                }
                return ui.q.a;
        }
    }
}
