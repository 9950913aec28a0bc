/*
 * Content lambda for the toast's animated-visibility block. It reads a shape from
 * composerImpl.k(r5_2.a) and calls d1.d with a 0.9 fraction modifier from h2_2.d, that shape, and
 * a body that u1.e_2.e builds around a fresh UploadToastContent. That UploadToastContent receives
 * the six captured values unchanged, and the third argument is only cast and null-checked.
 */
package app.home3;

import app.ui.d1;
import app.ui.q5;
import app.ui.r5_2;

import a2.m_2;

import app.insets.h2_2;

import jj.l_2;

import k1.h0_2;
import k1.k;
import k1.p2_2;
import k1.y0_2;

import ui.q;

import uj.y_2;

import v.x_2;

public final class UploadToastVisibility implements ij.f_2 {
    public final y_2 $scope;
    public final ij.a_2 $onClose;
    public final int $progress;
    public final String $fileName;
    public final long $sizeBytes;
    public final y0_2 $state$delegate;

    public UploadToastVisibility(y_2 scope, ij.a_2 onClose, int progress, String fileName, long sizeBytes, y0_2 state) {
        this.$scope = scope;
        this.$onClose = onClose;
        this.$progress = progress;
        this.$fileName = fileName;
        this.$sizeBytes = sizeBytes;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        x_2 visibilityScope = (x_2) o;
        k composer = (k) o1;
        ((Integer) o2).getClass();
        // l_2.e receives the receiver scope together with the name $this$AnimatedVisibility.
        l_2.e(visibilityScope, "$this$AnimatedVisibility");
        p2_2 shapesKey = r5_2.a;
        h0_2 composerImpl = (h0_2) composer;
        n0.e_2 shape = ((q5) composerImpl.k(shapesKey)).c;
        // Every invocation passes the same key, 1711529149, while a new UploadToastContent is
        // created each time.
        d1.d(h2_2.d(m_2.a, 0.9F), shape, 0L, 8,
                u1.e_2.e(1711529149, new UploadToastContent($scope, $onClose, this.$progress, $fileName, $sizeBytes, $state$delegate), composerImpl),
                composerImpl, 1769478, 28);
        return q.a;
    }
}
