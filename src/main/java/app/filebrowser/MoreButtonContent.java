/*
 * Composable body that draws the more icon and then calls a1.h0_2.a. That call receives the
 * expanded flag, a dismiss action and a content block: an AppViewModelScope built from the same
 * listener, callbacks, file, view model and divider flag. Compose calls invoke with the Composer
 * and an int of change bits; when the test on those bits fails, the body only calls X.
 */
package app.filebrowser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import app.inject.ReaderViewModel;
import app.state.StateUpdateAction;
import crashreport.event.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

public final class MoreButtonContent implements Function2 {
    /**
     * Read for its boolean value and also passed on, so the content block and the dismiss action
     * act on this same state object.
     */
    public final MutableState expanded;
    public final ReaderViewModel viewModel;
    public final FileObject file;
    public final ResourceReference callbacks;
    public final boolean showDivider;
    public final FileActionListener actions;

    public MoreButtonContent(FileActionListener fileActionListener, ResourceReference resourceReference, MutableState mutableState, FileObject fileObject, ReaderViewModel readerViewModel, boolean z) {
        this.expanded = mutableState;
        this.viewModel = readerViewModel;
        this.file = fileObject;
        this.callbacks = resourceReference;
        this.showDivider = z;
        this.actions = fileActionListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The test uses bit 0 and whether the low two bits equal 2. For change bits 2 the second
        // argument is false; for 0, 1 or 3 it is true.
        if (composerImpl.U(iIntValue & 1, (iIntValue & 3) != 2)) {
            Painter painterK = AppContext.loadPainter(R.drawable.more, composer, 0);
            k1.p2_2 colorsLocal = a1.a1_2.a;
            long tint = ((a1.z0_2) composerImpl.k(colorsLocal)).f();
            y.n_2.c(painterK, "more button", null, null, null, 0.0f, new h2.n_2(tint, 5), composer, 56, 60);
            MutableState mutableState = this.expanded;
            // Reading the state during composition means a later change to expanded makes this
            // body run again with the new value.
            boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            boolean zChanged = composerImpl.g(mutableState);
            Object objR = composerImpl.R();
            // Reuse the remembered dismiss action unless the state changed.
            if (zChanged || objR == k1.j.a) {
                // A StateUpdateAction with mode 2 on the same state serves as the dismiss
                // callback.
                objR = new StateUpdateAction(mutableState, 2);
                composerImpl.o0(objR);
            }
            Function0 dismissAction = (Function0) objR;
            MutableState mutableState2 = this.expanded;
            FileActionListener fileActionListener = this.actions;
            ResourceReference resourceReference = this.callbacks;
            FileObject fileObject = this.file;
            ReaderViewModel readerViewModel = this.viewModel;
            boolean z = this.showDivider;
            a1.h0_2.a(zBooleanValue, dismissAction, null, 0L, null, new c4.i0_2(31), u1.e_2.e(2137035206, new AppViewModelScope(fileActionListener, resourceReference, mutableState2, fileObject, readerViewModel, z), composer), composer, 1769472, 28);
        } else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
