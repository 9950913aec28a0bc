/*
 * Composable body of an upload toast, called with a composer and a change mask. When the
 * composer's U check passes, it builds one row holding a file icon, a weighted column and a
 * clickable close icon. The column holds a text row with a label and a size in megabytes, followed
 * by a spacer and a progress bar. The label depends on whether fileName is null and whether
 * progress has reached 100. Clicking the close box runs an a0.j built from the captured scope,
 * state and onClose, and that handler is rebuilt only when scope or onClose change.
 */
package app.home3;

import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import a2.m_2;
import a2.p_2;

import a3.h_2;
import a3.p2_2;

import app.filebrowser.u1_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.i_2;
import app.insets.w_2;
import app.insets.x_2;

import java.util.Arrays;
import java.util.Locale;

import k1.h0_2;
import k1.j;
import k1.k;
import k1.m1_2;
import k1.q;
import k1.y0_2;

import app.dispatch.m0_2;

import net.fenriria.app.R;

import uj.y_2;

import app.translate.stages.n_2;

import y2.o0_2;

public final class UploadToastContent implements ij.e_2 {
    /**
     * The constructor fills all six fields, which are only read afterwards; $state$delegate
     * reaches the code only through the close handler.
     */
    public final y_2 $scope;
    public final ij.a_2 $onClose;
    public final int $progress;
    public final String $fileName;
    public final long $sizeBytes;
    public final y0_2 $state$delegate;

    public UploadToastContent(y_2 scope, ij.a_2 onClose, int progress, String fileName, long sizeBytes, y0_2 state) {
        this.$scope = scope;
        this.$onClose = onClose;
        this.$progress = progress;
        this.$fileName = fileName;
        this.$sizeBytes = sizeBytes;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        k composer = (k) o;
        int changed = (Integer) o1;
        // Only the low two bits matter: changed 2 gives dirty false and forceFlag 0, while changed
        // 3 gives dirty true and forceFlag 1.
        boolean dirty = (changed & 3) != 2;
        int forceFlag = changed & 1;
        h0_2 composerImpl = (h0_2) composer;
        p2_2 applier = composerImpl.a;
        // When U returns false, none of the layout below is built and the else branch runs X
        // instead.
        if (composerImpl.U(forceFlag, dirty)) {
            float gap = 12;
            m_2 modifier = m_2.a;
            p_2 rowModifier = e0.c_2.B(modifier, 16, gap);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.b_2 start = i_2.a;
            d2_2 rowPolicy = b2_2.a(start, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composerImpl.T);
            m1_2 rowLocals = composerImpl.m();
            p_2 rowMaterialized = a2.a_2.c(rowModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = h_2.b;
            // Every container repeats this sequence: h0, then l(nodeFactory) when S is true or r0
            // otherwise, then the measure-policy, locals, key and modifier setters in that order.
            // The row, the column, the text row and the close box each use it, and each is matched
            // by a later q(true).
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = h_2.f;
            q.I(setMeasurePolicy, rowPolicy, composer);
            a3.f_2 setLocals = h_2.e;
            q.I(setLocals, rowLocals, composer);
            Integer rowKeyBoxed = rowKey;
            a3.f_2 setKey = h_2.g;
            q.I(setKey, rowKeyBoxed, composer);
            a3.e_2 setKeyHash = h_2.h;
            q.E(composer, setKeyHash);
            a3.f_2 setModifier = h_2.d;
            q.I(setModifier, rowMaterialized, composer);
            m2.c_2 fileIcon = yh.a_2.K(R.drawable.upload_stack_file, composer, 0);
            float iconSize = 37;
            n_2.c(fileIcon, null, e0.c_2.E(h2_2.o(h2_2.f(modifier, iconSize), iconSize), 0.0F, 0.0F, gap, 0.0F, 11), null, null, 0.0F, null, composer,
                    440, 120);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 lets the column take the row space left by the icon and the close
            // box; the Float.MAX_VALUE cap leaves 1.0 unchanged.
            e0.m1_2 columnWeight = new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            x_2 columnPolicy = w_2.a(i_2.c, a2.b_2.m, composer, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            m1_2 columnLocals = composerImpl.m();
            p_2 columnMaterialized = a2.a_2.c(columnWeight, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, columnPolicy, composer);
            q.I(setLocals, columnLocals, composer);
            i4.b_2.t(columnKey, composer, setKey, composer, setKeyHash);
            q.I(setModifier, columnMaterialized, composer);
            d2_2 textRowPolicy = b2_2.a(start, centerVertically, composer, 48);
            int textRowKey = Long.hashCode(composerImpl.T);
            m1_2 textRowLocals = composerImpl.m();
            p_2 textRowMaterialized = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, textRowPolicy, composer);
            q.I(setLocals, textRowLocals, composer);
            i4.b_2.t(textRowKey, composer, setKey, composer, setKeyHash);
            q.I(setModifier, textRowMaterialized, composer);
            int progress = $progress;
            String fileName = $fileName;
            String labelText;
            if (fileName != null) {
                composerImpl.d0(331625230);
                // The label is the file name between the two escaped characters, then a space,
                // then a suffix. A progress of 100 or more picks upload_stack_uploaded_suffix, so
                // 100 reads as uploaded while 99 reads as still uploading.
                labelText = a1.d_2.n("\u300a", fileName, "\u300b ",
                        progress >= 100 ? u1_2.o(composerImpl, 331683882, R.string.upload_stack_uploaded_suffix, composer, false)
                        : u1_2.o(composerImpl, 331813865, R.string.upload_stack_uploading_suffix, composer, false));
                composerImpl.q(false);
            } else {
                // With no file name, only the upload_stack_temp_uploading string is shown,
                // whatever the progress.
                labelText = u1_2.o(composerImpl, 332027827, R.string.upload_stack_temp_uploading, composer, false);
            }
            k1.p2_2 typographyKey = k9_2.b;
            h0_2 typographyComposer = (h0_2) composer;
            m0_2 labelStyle = ((j9_2) typographyComposer.k(typographyKey)).j;
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            i9_2.b(labelText, new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532);
            long sizeBytes = $sizeBytes;
            String sizeText;
            // Size is shown in whole megabytes
            if (sizeBytes <= 0L) {
                sizeText = "0M";
            } else {
                Object[] args = new Object[1];
                Locale locale = Locale.getDefault();
                // 1.048576E06 equals 1024 × 1024. So 5,242,880 bytes gives 5.0 and prints 5M, and
                // 1,572,864 bytes gives 1.5, which %.0f rounds half up to 2M. Zero and negative
                // sizes skip formatting and show 0M, and the default locale decides the digit
                // characters.
                args[0] = sizeBytes / 1.048576E06;
                sizeText = String.format(locale, "%.0fM", Arrays.copyOf(args, 1));
            }
            m0_2 sizeStyle = ((j9_2) typographyComposer.k(typographyKey)).l;
            float smallGap = 8;
            i9_2.b(sizeText, e0.c_2.E(modifier, smallGap, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, sizeStyle, composer, 48, 0, 65532);
            // The q(true) calls close containers in reverse order of opening. This one ends the
            // text row, the next one ends the column after the progress bar, and the last two end
            // the close box and then the outer row.
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(modifier, smallGap), composer);
            // The result of g_2.e over 0 to 100 is divided by 100, so a result of 45 gives a bar
            // fraction of 0.45.
            float fraction = com.bumptech.glide.g_2.e(progress, 0, 100) / 100.0F;
            p_2 fullWidth = h2_2.d(modifier, 1.0F);
            float barHeight = 4;
            c5_2.c(fraction, e2.h_2.b(h2_2.f(fullWidth, barHeight), n0.f_2.a(barHeight)), 0L, 0L, composer, 0, 28);
            composerImpl.q(true);
            p_2 closePadding = e0.c_2.E(modifier, smallGap, 0.0F, 0.0F, 0.0F, 14);
            Object remembered = composerImpl.R();
            k1.c_2 empty = j.a;
            // The slot value is reused unless it is the j.a marker, in which case v9.a_2.l
            // supplies a new interaction source for the close box.
            c0.k interactionSource = (c0.k) (remembered == empty ? v9.a_2.l(composerImpl) : remembered);
            y_2 scope = $scope;
            boolean scopeChanged = composerImpl.i(scope);
            ij.a_2 onClose = $onClose;
            // The non-short-circuit | makes g(onClose) run even when i(scope) has already returned
            // true.
            boolean anyChanged = scopeChanged | composerImpl.g(onClose);
            Object onClick = composerImpl.R();
            // The click handler is rebuilt and stored with o0 when scope or onClose changed or the
            // slot held the j.a marker. Otherwise the stored a0.j is reused with the values it
            // captured earlier.
            if (anyChanged || onClick == empty) {
                onClick = new a0.j(scope, $state$delegate, onClose, 12);
                composerImpl.o0(onClick);
            }
            p_2 clickableModifier = n_2.k(closePadding, interactionSource, null, false, null, (ij.a_2) onClick, 28);
            o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int boxKey = Long.hashCode(composerImpl.T);
            m1_2 boxLocals = composerImpl.m();
            p_2 boxMaterialized = a2.a_2.c(clickableModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            q.I(setMeasurePolicy, boxPolicy, composer);
            q.I(setLocals, boxLocals, composer);
            i4.b_2.t(boxKey, composer, setKey, composer, setKeyHash);
            q.I(setModifier, boxMaterialized, composer);
            n_2.c(yh.a_2.K(R.drawable.upload_stack_close, composer, 0), null, null, null, null, 0.0F, null, composer, 56, 124);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
