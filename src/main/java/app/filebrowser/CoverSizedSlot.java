/*
 * Builds a Glide request during composition and returns it. It takes a Context from the composer,
 * passes width and height, and applies the stored request options. Both kind values run the same
 * steps. They differ only in the integer key passed to d0 before building; q(false) is called
 * after building. The Integer second argument is cast but its value is never read.
 */
package app.filebrowser;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class CoverSizedSlot implements ij.e_2 {
    public final int kind;
    public final h9.g_2 options;
    public final int width;
    public final int height;


    /**
     * Parameters arrive as width, height, options, kind. Kind is stored but changes nothing except
     * the d0 key.
     */
    public CoverSizedSlot(int i, int i2, h9.g_2 requestOptions, int i3) {
        this.kind = i3;
        this.width = i;
        this.height = i2;
        this.options = requestOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        com.bumptech.glide.p_2 request;
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                composerImpl.d0(856449659);
                request = ((com.bumptech.glide.p_2) com.bumptech.glide.d_2.c((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b)).l().m(this.width, this.height)).H(a9.d_2.b()).A_2(this.options);
                jj.l_2.d(request, "apply(...)");
                composerImpl.q(false);
                return request;
            default:
                k1.h0_2 composerImpl2 = (k1.h0_2) composer;
                composerImpl2.d0(-19619460);
                request = ((com.bumptech.glide.p_2) com.bumptech.glide.d_2.c((Context) composerImpl2.k(AndroidCompositionLocals_androidKt.b)).l().m(this.width, this.height)).H(a9.d_2.b()).A_2(this.options);
                jj.l_2.d(request, "apply(...)");
                composerImpl2.q(false);
                return request;
        }
    }
}
