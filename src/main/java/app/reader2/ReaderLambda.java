/*
 * Two-way callback whose invoke renders either the slider dialog (kind 0, first constructor) or
 * the bottom popup (kind 1, second constructor) from three stored objects and one float. The float
 * is readerScale for kind 0 and panOffset for kind 1, both kept in fontSize. The second invoke
 * argument is not read.
 */
package app.reader2;

import app.reader3.ReaderPopups;

public final class ReaderLambda implements ij.e_2 {
    public final int kind;
    public final Object first;

    public final float fontSize;
    public final Object second;
    public final Object third;

    public ReaderLambda(k1.y0_2 second, float readerScale, ij.c_2 onDismiss, uf.a_2 container, int n) {
        kind = 0;
        this.first = second;
    this.fontSize = readerScale;
        this.second = onDismiss;
        this.third = container;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // first, second and third are cast back to the types the matching constructor stored, so
        // kind and constructor must agree or the casts fail.
        switch (kind) {
            case 0: {
                k1.y0_2 fs = (k1.y0_2) first;
                ij.c_2 anchorMenuOffset = (ij.c_2) second;
                uf.a_2 snackbarState = (uf.a_2) third;
                k1.k composer = (k1.k) obj;
                int cu = k1.q.K(7);
                ReaderScreenKt.ShowSliderDialog(fs, fontSize, anchorMenuOffset, snackbarState, composer, cu);
                break;
            }
            default: {
                w.i0_2 popupState2 = (w.i0_2) first;
                a2.p_2 closePopupsOnTap = (a2.p_2) second;
                u1.d_2 measurePolicy = (u1.d_2) third;
                k1.k composer = (k1.k) obj;
                int cu = k1.q.K(1);
                ReaderPopups.BottomPopup(popupState2, closePopupsOnTap, fontSize, measurePolicy, composer, cu);
                break;
            }
        }
        return ui.q.a;
    }

    public ReaderLambda(w.i0_2 popupState, a2.p_2 closePopupsOnTap, float panOffset, u1.d_2 measurePolicy, int n) {
        kind = 1;
        this.first = popupState;
        this.second = closePopupsOnTap;
        this.fontSize = panOffset;
        this.third = measurePolicy;
    }
}
